/*
 * Lets the user choose a picture source in a dialog, asks for the matching permission through
 * CameraPermissionHelper, and then starts either the gallery chooser (request code 4) or the
 * camera (request code 3). The camera writes into a temp file that is shared through a
 * FileProvider URI. The hosting activity must forward onActivityResult to this object; after that,
 * getPhotoUri gives the gallery content URI or the camera output URI. photoFile and photoUri live
 * on this instance, so the same picker that started a request must receive its result.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import de.garlania.yocutiegoogle.R;

import location.CameraPermissionHelper;

import de.garlania.almerioV2.ui.optional.UploadPictureOptions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lets the user pick a profile picture from the camera or the gallery.
 */
public class ProfilePhotoPicker {

    private Activity activity;
    /**
     * Must match a FileProvider authority the app declares, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static String authority = "de.garlania.yocutiegoogle.provider";
    private File photoFile;
    private Uri photoUri;

    public ProfilePhotoPicker(Activity activity) {
        this.activity = activity;
    }

    private File createImageFile() throws IOException {
        // The timestamp is to the second, and createTempFile adds its own unique suffix, so two
        // captures in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(imageFileName, ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    private void startGalleryPick() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 4);
    }

    private void startCameraCapture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture starts only if some app can handle the camera intent; otherwise nothing
        // happens and the user sees no message.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                // On IOException, photoFile keeps its earlier value, so a file from a previous
                // capture may be reused; the capture is skipped only when no file was ever
                // created.
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                // photoUri is set before the camera starts and onActivityResult leaves it alone
                // for code 3, so getPhotoUri returns it even if the capture is cancelled.
                photoUri = FileProvider.getUriForFile(activity, authority, photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                activity.startActivityForResult(takePictureIntent, 3);
            }
        }
    }

    private void onOptionSelected(String[] options, DialogInterface clickDialog, int which) {

        String option = options[which];

        // Any option that maps to neither ALBUM nor CAMERA does nothing here, and the dialog
        // closes.
        switch (UploadPictureOptions.fromLabel(option, activity)) {
            case ALBUM: {
                CameraPermissionHelper.requestGallery(activity, new CameraPermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startGalleryPick();
                    }
                });
                break;
            }
            case CAMERA: {
                CameraPermissionHelper.requestCamera(activity, new CameraPermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startCameraCapture();
                    }
                });
                break;
            }
        }
    }

    public void showUploadOptions() {
        String[] options = activity.getResources().getStringArray(R.array.profile_image_upload_options);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle(activity.getResources().getString(R.string.profile_image_upload_title));
        builder.setItems(options, (clickDialog, which) -> onOptionSelected(options, clickDialog, which));
        builder.show();
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a RESULT_OK from the gallery request replaces photoUri, taken from data.getData();
        // the other request codes and results leave it as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                photoUri = data.getData();
            }
        }
    }
}
