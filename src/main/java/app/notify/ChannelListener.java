/*
 * Callback contract for reacting when a notification channel is selected, deselected or reset.
 */
package app.notify;

public interface ChannelListener {
    void onChannelSelected(NotifyChannel channel);
    void onChannelDeselected(NotifyChannel channel);
    void onChannelReset(NotifyChannel channel);
}
