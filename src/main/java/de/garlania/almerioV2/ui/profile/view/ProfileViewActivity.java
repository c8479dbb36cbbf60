/*
 * Shows another user's profile, or the user's own, from the user passed as JSON, plus an optional
 * darling. It inflates the profile layout into the container, and for the own profile it hides the
 * yo button and the report view. It then loads the full user from the server, and show() fills the
 * top bar, the info and the attributes, and sets the yo button's state from the darling. YoView
 * calls back onStateChanged: the active and back states send a yo, and the match state opens the
 * one-to-one chat. The user and darling fields are replaced with the loaded and returned values,
 * so later calls use the newest links.
 */
package de.garlania.almerioV2.ui.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import app.databinding.ActivityIsolatedProfileBinding;
import app.databinding.ProfileBindingBase;
import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.Darling;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.UserMini;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.ui.main.MatchActivity;
import de.garlania.almerioV2.ui.views.main.YoNavigator;
import de.garlania.almerioV2.ui.views.main.YoView;
import de.garlania.yocutiegoogle.R;
import network.ApiRequest;
import profile.info.ProfileInfoBuilder;

/**
 * One user's whole profile: pictures, info, videos and report, with the yo button; after a match
 * the button opens the chat. The user comes as JSON under "user", the title as a string resource
 * under "title" and, after a yo, the darling under "darling". The full user is loaded from the
 * server.
 */
public class ProfileViewActivity extends BaseActivity implements YoNavigator {

    private ActivityIsolatedProfileBinding binding;
    private ProfileBindingBase profileBinding;
    private User user;
    private Darling darling;
    private boolean ownProfile;

    public static void start(Activity activity, UserMini user, int titleRes, Darling darling) {
        // A UserMini is written under "user" and later read as a User. Gson matches fields by
        // name, so fields that UserMini lacks stay unset until the server load. A null darling
        // puts a null string, which Gson decodes back to null.
        activity.startActivity(intent(activity, new Gson().toJson(user), titleRes)
                .putExtra("darling", darling == null ? null : new Gson().toJson(darling)));
    }

    public static void start(Activity activity, User user, int titleRes) {
        activity.startActivity(intent(activity, new Gson().toJson(user), titleRes));
    }

    public static void launch(Activity activity, User user, int titleRes) {
        // Does the same as start with a User.
        start(activity, user, titleRes);
    }

    private static Intent intent(Activity activity, String userJson, int titleRes) {
        return new Intent(activity, ProfileViewActivity.class).putExtra("user", userJson).putExtra("title", titleRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_isolated_profile);
        // Passing true attaches the inflated item layout to profileContainer right away.
        profileBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_isolated_profile, binding.profileContainer, true);
        initWindow();

        Gson gson = new Gson();
        user = gson.fromJson(getIntent().getStringExtra("user"), User.class);
        darling = gson.fromJson(getIntent().getStringExtra("darling"), Darling.class);
        // Without a "user" extra, Gson returns null and the screen closes before any field is
        // used.
        if (user == null) {
            finish();
            return;
        }
        // The own profile is detected by comparing ids with the session user.
        ownProfile = user.getId().equals(AlmeRioApp.getSession().getUser().getId());
        binding.yoView.setNavigator(this);
        binding.yoView.setVisibility(ownProfile ? View.GONE : View.VISIBLE);
        profileBinding.reportView.setVisibility(ownProfile ? View.GONE : View.VISIBLE);
        // The yo goes by the screen's own yo button; the card's yes and no are browse's.
        profileBinding.infoView.hideVoteButtons();

        // Only success is handled here; the profile first shows the data from the intent until the
        // loaded user replaces it.
        new ApiRequest<User>().execute(AlmeRioApp.getApi().getUser(user.getId()), new ApiRequest.ApiCallback<User>() {
            @Override
            public void onSuccess(User loaded) {
                show(loaded);
            }
        }, this);
    }

    private void show(User shown) {
        user = shown;
        // R.string.title_cuties is used when the caller passed no title.
        binding.topNavigation.setUser(shown, getIntent().getIntExtra("title", R.string.title_cuties), ownProfile);
        ProfileInfoBuilder profile = new ProfileInfoBuilder(shown);
        profileBinding.setProfile(profile);
        profileBinding.viewProfileAttributes.setProfile(profile);
        // Without a darling from the caller, the viewer's yo that the server embeds in the user.
        if (darling == null && shown.getEmbedded() != null) {
            darling = shown.getEmbedded().getDarling();
        }
        // YoView.stateFor works out the button state from the darling, which may be null, and the
        // shown user.
        binding.yoView.setState(YoView.stateFor(darling, shown));
    }

    @Override
    public void onStateChanged(YoView.YoState state) {
        // States other than these three cause no request.
        switch (state) {
            case YO_ACTIVE:
            case YO_BACK:
                sendYo();
                break;
            case YO_MATCH:
                openChat();
                break;
        }
    }

    private void sendYo() {
        // The yo is sent through the user's yo link, and the Darling in the response replaces the
        // field and the button state.
        new ApiRequest<Darling>().execute(AlmeRioApp.getApi().getMatch(user.getLinks().getYo().getHref()), new ApiRequest.ApiCallback<Darling>() {
            @Override
            public void onSuccess(Darling sent) {
                darling = sent;
                binding.yoView.setState(YoView.stateFor(sent, user));
                // A matchedAt value means this yo completed a match, so the match screen opens on
                // top.
                if (sent.getMatchedAt() != null) {
                    MatchActivity.start(ProfileViewActivity.this, sent);
                }
            }
        }, this);
    }

    private void openChat() {
        // The chat is fetched through the darling's one-to-one chat link and then opened.
        new ApiRequest<Chat>().execute(AlmeRioApp.getApi().getChat(darling.getLinks().getOneToOneChat().getHref()), new ApiRequest.ApiCallback<Chat>() {
            @Override
            public void onSuccess(Chat chat) {
                ChatActivity.start(ProfileViewActivity.this, chat);
            }
        }, this);
    }
}
