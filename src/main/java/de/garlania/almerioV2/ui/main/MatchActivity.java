/*
 * Shows a match layer for one Darling passed through the intent as JSON: start serialises it, and
 * onCreate parses it back and binds the nickname text and avatar. openChat fetches the one-to-one
 * chat, closes this layer and opens the chat. The layer slides up when started and slides down
 * when closed.
 */
package de.garlania.almerioV2.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.Darling;
import de.garlania.almerio.api.model.UserMini;
import de.garlania.almerio.api.model.UserType;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.yocutiegoogle.R;

import app.databinding.MatchBinding;

import app.core.Analytics;

import network.ApiRequest;

public class MatchActivity extends BaseActivity {

    private Darling matchedDarling;
    private UserMini matchedUser;
    private MatchBinding binding;

    public static void start(Activity context, Darling darling) {
        Intent starter = new Intent(context, MatchActivity.class);
        // The Darling travels as a Gson string under "match", which onCreate reads back.
        starter.putExtra("match", new Gson().toJson(darling));
        context.startActivity(starter);
        context.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    private void bindDarling(Darling darling) {
        matchedDarling = darling;
        // Without a nickname, the subtitle keeps its layout text.
        if (darling.getDarling().getNickname() != null) {
            binding.subtitle.setText(getString(R.string.match_description_part_1) +
                    darling.getDarling().getNickname() +
                    getString(R.string.match_description_part_2));
        }

        bindUser(darling.getDarling());
    }

    public void close() {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    public void openChat() {
        // Only success is handled; this screen finishes before the chat starts, so back from the
        // chat skips the match layer.
        new ApiRequest<Chat>().execute(AlmeRioApp.getApi().getChat(matchedDarling.getLinks().getOneToOneChat().getHref()), new ApiRequest.ApiCallback<Chat>() {
            @Override
            public void onSuccess(Chat chat) {
                finish();
                overridePendingTransition(R.anim.stay,R.anim.stay);
                ChatActivity.start(MatchActivity.this, chat);
            }
        }, this);
    }

    public void bindUser(UserMini user) {
        matchedUser = user;
        user.getGender().getValue().equals(UserType.GenderEnum.FEMALE.getValue());
        // The small picture link is used when present; a missing picture or link falls back to the
        // profile icon, which also serves as the placeholder while loading.
        if (user.getMainPicture() != null) {
            String href = user.getMainPicture().getLinks().getPictureSmall().getHref();
            if (href == null) {
                Picasso.get().load(R.drawable.profile_icon).into(binding.avatar);
            } else {
                Picasso.get().load(href).placeholder(R.drawable.profile_icon).into(binding.avatar);
            }
        } else {
            Picasso.get().load(R.drawable.profile_icon).into(binding.avatar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match);
        binding.setActivity(this);

        initWindow();
        Gson gson = new Gson();
        // Parsing needs the "match" extra that start supplies.
        bindDarling(gson.fromJson(getIntent().getStringExtra("match"), Darling.class));

        Analytics.getInstance().logEvent(R.string.event_match_layer_shown);
    }
}
