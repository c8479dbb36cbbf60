/*
 * Has no layout of its own. On first creation it makes a temp .mp4 file in the app's external
 * movies folder and starts the camera app's video capture, writing into that file through a
 * FileProvider Uri. A successful capture is handed on as a file Uri to
 * ProfileWaitingVideoActivity. Whatever the camera returns, this screen then closes. videoFile
 * survives recreation through the instance state.
 */
package de.garlania.almerioV2.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import de.garlania.almerioV2.ui.base.BaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * Records a profile video with the device's camera app into a file of the app, then hands the
 * file to ProfileWaitingVideoActivity, which uploads it.
 */
public class VideoRecordingActivity extends BaseActivity {

    private static final int REQUEST_RECORD = 1;

    private File videoFile;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, VideoRecordingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the capture is already running, so only the file is restored; starting a
        // second capture here would open the camera again.
        if (savedInstanceState != null) {
            videoFile = (File) savedInstanceState.getSerializable("videoFile");
            return;
        }
        try {
            videoFile = File.createTempFile("VIDEO_", ".mp4", getExternalFilesDir(Environment.DIRECTORY_MOVIES));
        } catch (IOException e) {
            // If the file cannot be created, the screen closes without recording.
            finish();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "de.garlania.yocutiegoogle.provider", videoFile));
        startActivityForResult(intent, REQUEST_RECORD);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so it can be stored directly in the Bundle.
        outState.putSerializable("videoFile", videoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK) {
            // A file Uri is enough here because the next screen opens the file inside the app.
            ProfileWaitingVideoActivity.launch(this, Uri.fromFile(videoFile));
        }
        // finish() runs after a cancel too, so this screen never stays visible.
        finish();
    }
}
