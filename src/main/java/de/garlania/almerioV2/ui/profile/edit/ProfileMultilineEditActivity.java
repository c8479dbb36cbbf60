/*
 * Full-screen editor for one multi-line profile field. launchMultiline passes a title, position
 * and value and starts it for request code 1. submitMultiline returns that position and the edited
 * text with RESULT_OK. The text field starts unfocusable. onTouch enables focus when the field
 * itself is touched, and closes the keyboard and disables focus when anything else is touched
 * while the field has focus.
 */
package de.garlania.almerioV2.ui.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import de.garlania.yocutiegoogle.R;

import app.core.KeyboardUtils;
import app.databinding.AbstractProfileMultilineEditBinding;

public class ProfileMultilineEditActivity extends BaseProfileEditActivity implements View.OnTouchListener {

    private AbstractProfileMultilineEditBinding binding;

    /**
     * The context must be an Activity, because the cast is needed to start for a result; the
     * slide-in transition is set right after.
     */
    public static void launchMultiline(Context context, int title, int position, String value) {
        Intent intent = new Intent(context, ProfileMultilineEditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        intent.putExtra("value", value);
        final Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    /**
     * Returns the position received at launch, so the caller updates the same row.
     */
    public void submitMultiline() {
        String value = binding.txtEdit.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("value", value);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_multiline);
        binding.setEditActivity(this);
        binding.getRoot().setOnTouchListener(this);
        attachTouchListener();
        // Starts unfocusable so the keyboard stays closed until the user touches the field.
        disableTextFocus();
        title = getIntent().getIntExtra("title", 0);
        position = getIntent().getIntExtra("position", 0);
        value = getIntent().getStringExtra("value");
        // The title must be a string resource id; a missing extra gives 0, which getText cannot
        // resolve and throws on.
        binding.txtTitle.setText(getText(title));
        binding.txtEdit.setText(value);
        setupTextInput(binding.txtEdit);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == binding.txtEdit) {
            binding.txtEdit.setFocusableInTouchMode(true);
        } else if (binding.txtEdit.hasFocus()) {
            KeyboardUtils.closeKeyboard(this);
            disableTextFocus();
        }
        // Returning false leaves the touch unconsumed, so the field still handles it normally, for
        // example to place the cursor.
        return false;
    }

    private void disableTextFocus() {
        binding.txtEdit.setFocusable(false);
    }

    private void attachTouchListener() {
        binding.txtEdit.setOnTouchListener(this);
    }
}
