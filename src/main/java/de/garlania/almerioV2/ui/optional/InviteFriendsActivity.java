package de.garlania.almerioV2.ui.optional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.InviteFriendsBinding;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

/**
 * Asks the user once to invite friends: either button opens Android's share sheet with a link to
 * the app, back goes on without sharing.
 */
public class InviteFriendsActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InviteFriendsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friends);
        binding.setActivity(this);
        binding.inviteButton.setOnClickListener(v -> invite());
        binding.shareButton.setOnClickListener(v -> invite());
        // Shown once, whether the user shares or not.
        AlmeRioApp.getSession().markInviteFriends();
    }

    private void invite() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_friends_text, getPackageName()));
        startActivity(Intent.createChooser(share, getString(R.string.invite_friends_title)));
        OnboardingSteps.next(this, false);
    }

    @Override
    public void onBackPressed() {
        OnboardingSteps.next(this, false);
    }
}
