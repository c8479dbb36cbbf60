package snooze;

import de.garlania.almerio.api.model.ChatMessage;
import de.garlania.almerioV2.ui.adapters.model.SnoozeTypePicker;
import de.garlania.almerioV2.ui.base.BaseActivity;

/**
 * The banner's snooze command: opens the snooze picker for the message's kind of notification.
 */
public class SnoozeAction {

    private final BaseActivity activity;
    private final ChatMessage message;

    public SnoozeAction(BaseActivity activity, ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    public void execute() {
        new SnoozeTypePicker(activity, message).open();
    }
}
