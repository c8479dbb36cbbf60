/*
 * Onboarding step for the location permission. Allowing continues at once if the permission is
 * already held; otherwise it asks the system and continues with the result. Location is skipped
 * unless the answer is GRANTED. "Not now" continues with location skipped. The system's permission
 * answer is handed to the LocationPermissions helper so the request callback can run.
 */
package de.garlania.almerioV2.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.core.OnboardingFlow;
import app.databinding.LocationPermissionBinding;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;
import location.LocationPermissions;

/**
 * Onboarding step that asks for the location permission. Allowing asks the system; either answer,
 * or "not now", goes on with the flow, which skips location when it wasn't granted.
 */
public class LocationPermissionActivity extends BaseActivity {

    private LocationPermissions permissions;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LocationPermissionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationPermissionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_location_permission);
        binding.setActivity(this);
        permissions = LocationPermissions.forActivity(this);
    }

    public void onFirstButtonClick() {
        if (permissions.hasLocationPermission()) {
            // Already granted means there is nothing to ask, so location is not skipped.
            continueFlow(false);
        } else {
            // Any result other than GRANTED, such as a denial, sets skipLocation to true.
            permissions.requestLocation(result -> continueFlow(result != LocationPermissions.PermissionResult.GRANTED));
        }
    }

    public void onSecondButtonClick() {
        continueFlow(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answer is passed on to the helper that made the request.
        this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Each call builds a new OnboardingFlow. finish is passed as its callback, so this screen
     * closes when the flow moves on.
     */
    private void continueFlow(boolean skipLocation) {
        OnboardingFlow flow = new OnboardingFlow(this);
        flow.setSkipLocation(skipLocation);
        flow.continueFlow(this::finish);
    }
}
