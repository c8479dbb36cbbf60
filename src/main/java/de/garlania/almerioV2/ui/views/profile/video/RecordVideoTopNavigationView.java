/*
 * Inflates the recording screen's toolbar and wires its back button to close the activity that
 * hosts the view. The binding holds this view and calls onBackClick.
 */
package de.garlania.almerioV2.ui.views.profile.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractRecordVideoNavBinding;
import de.garlania.almerioV2.ui.views.BaseView;
import de.garlania.yocutiegoogle.R;

/**
 * Toolbar over the video recorder; back leaves the recording screen.
 */
public class RecordVideoTopNavigationView extends BaseView<Void> {

    /**
     * This constructor takes attributes, so the view can be inflated from a layout file.
     */
    public RecordVideoTopNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AbstractRecordVideoNavBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_record_video_toolbar, this, true);
        // Hands the view to the binding so the layout's back button can call onBackClick.
        binding.setNavigationView(this);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public void onBackClick() {
        ((Activity) getContext()).finish();
    }
}
