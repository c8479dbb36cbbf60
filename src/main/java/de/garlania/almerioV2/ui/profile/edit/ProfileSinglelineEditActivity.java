/*
 * Full-screen editor for one single-line profile field. launchSingleline passes a title, position
 * and value and starts it for request code 1, the same code the multi-line editor uses.
 * submitSingleline sends back the position with the edited text under RESULT_OK. The field starts
 * unfocusable. onTouch enables focus when the field is touched, and closes the keyboard and
 * disables focus when another view is touched while the field has focus.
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
import app.databinding.SinglelineEditBinding;

public class ProfileSinglelineEditActivity extends BaseProfileEditActivity implements View.OnTouchListener {

    private SinglelineEditBinding binding;

    /**
     * The context must be an Activity for the cast and the result request; the caller cannot tell
     * this editor's results from the multi-line one's.
     */
    public static void launchSingleline(Context context, int title, int position, String value) {
        Intent intent = new Intent(context, ProfileSinglelineEditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        intent.putExtra("value", value);
        final Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    /**
     * Echoes the launch position so the caller writes the value into the row that opened this
     * screen.
     */
    public void submitSingleline() {
        String value = binding.editText.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("value", value);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_singleline);
        binding.setActivity(this);
        binding.getRoot().setOnTouchListener(this);
        attachTouchListener();
        // Starts unfocusable so the keyboard opens only after the user touches the field.
        disableTextFocus();
        title = getIntent().getIntExtra("title", 0);
        position = getIntent().getIntExtra("position", 0);
        value = getIntent().getStringExtra("value");
        // The title must be a valid string resource id; the default of 0 from a missing extra
        // cannot be resolved by getText.
        binding.titleText.setText(getText(title));
        binding.editText.setText(value);
        setupTextInput(binding.editText);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == binding.editText) {
            binding.editText.setFocusableInTouchMode(true);
        } else if (binding.editText.hasFocus()) {
            KeyboardUtils.closeKeyboard(this);
            disableTextFocus();
        }
        // Returning false keeps the touch unconsumed, so normal text handling still runs.
        return false;
    }

    private void disableTextFocus() {
        binding.editText.setFocusable(false);
    }

    private void attachTouchListener() {
        binding.editText.setOnTouchListener(this);
    }
}
