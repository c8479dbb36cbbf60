package de.garlania.almerioV2.ui.views.main;

/**
 * Receives the yo button's taps with the state the button was in.
 */
public interface YoNavigator {
    void onStateChanged(YoView.YoState state);
}
