package de.garlania.almerioV2.ui.views.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.YoViewBinding;
import de.garlania.almerio.api.model.Darling;
import de.garlania.almerio.api.model.User;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

/**
 * The yo button of the menu. Its state follows the profile on screen, and a tap hands that state to
 * the navigator.
 */
public class YoView extends BaseView<YoNavigator> {

    public enum YoState {
        /** No profile to send a yo to. */
        YO_INACTIVE,
        /** A yo can be sent. */
        YO_ACTIVE,
        /** The other user sent a yo first; ours makes a match. */
        YO_BACK,
        /** Our yo is sent and waits for an answer. */
        YO_SENT,
        /** Both sent a yo; a tap opens the chat. */
        YO_MATCH
    }

    private YoViewBinding binding;
    private YoState state = YoState.YO_INACTIVE;

    public YoView(Context context) {
        super(context);
        init();
    }

    public YoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_yo, this, true);
        binding.setView(this);
        setState(YoState.YO_INACTIVE);
    }

    /** The state for a user and the yo sent to them, if any. */
    public static YoState stateFor(Darling darling, User user) {
        if (user == null) {
            return YoState.YO_INACTIVE;
        }
        if (darling != null) {
            return darling.getMatchedAt() != null ? YoState.YO_MATCH : YoState.YO_SENT;
        }
        if (user.getEmbedded() != null && user.getEmbedded().getDarled() != null) {
            return YoState.YO_BACK;
        }
        return YoState.YO_ACTIVE;
    }

    public YoState getState() {
        return state;
    }

    public void setState(YoState state) {
        this.state = state;
        boolean enabled = state != YoState.YO_INACTIVE && state != YoState.YO_SENT;
        binding.button.setEnabled(enabled);
        binding.button.setAlpha(enabled ? 1f : 0.4f);
        binding.button.setImageResource(state == YoState.YO_BACK ? R.drawable.yo_back
                : state == YoState.YO_MATCH ? R.drawable.yo_active_heart : R.drawable.yo_active);
    }

    /** Tap on the button (bound in the layout). */
    public void notifyStateChanged() {
        if (getNavigator() != null && binding.button.isEnabled()) {
            getNavigator().onStateChanged(state);
        }
    }
}
