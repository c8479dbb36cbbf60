package de.garlania.almerioV2.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.SwipeImageBinding;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

/**
 * The swipe tutorial (activity_swipe_tutorial) over the first browse: once shown it is marked in
 * the session, and a tap closes it.
 */
public class SwipeTutorialActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SwipeTutorialActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeImageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_swipe_tutorial);
        AlmeRioApp.getSession().markSwipeTutorialShown();
        binding.container.setOnClickListener(view -> finish());
    }
}
