/*
 * Enumerates view states and events, each with a fixed integer value, plus a mutable tag and
 * MainActivity reference attached to the constant itself.
 */
package de.garlania.almerioV2.utils.rx;

import de.garlania.almerioV2.ui.main.MainActivity;

public enum ViewState {

    OnCreate(0),
    OnWorking(1),
    OnStop(2),
    OnEvent(3),
    OnChatListShouldRefresh(4),
    OnCutiesListShouldRefresh(5),
    OnTopUserIconShouldRefresh(6),
    OnInAppNotificationReceived(7),
    OnBrowseShouldRefresh(8),
    OnBrowseSwipeLeft(9),
    OnBrowseSwipeRight(10),
    OnPreloadBrowseNativeAds(11);

    private final int value;
    public String tag;
    private MainActivity activity;

    ViewState(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Enum constants are single shared instances, so this tag replaces any earlier one for every
     * holder of the constant; returning this allows chaining.
     */
    public ViewState withTag(String _tag) {
        this.tag = _tag;
        return this;
    }

    public String getTag() {
        return this.tag;
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    public MainActivity getActivity() {
        return this.activity;
    }
}
