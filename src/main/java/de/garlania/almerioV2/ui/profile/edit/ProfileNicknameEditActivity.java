/*
 * Editor for the nickname. launchNickname starts it for request code 2 with the current value.
 * submitNickname checks the length with RegistrationValidator: it either returns the text with
 * RESULT_OK, or shows the validator's errors and stays open. Focus works as in the other edit
 * screens: the input starts unfocusable, a touch on it enables focus, and a touch elsewhere while
 * it is focused closes the keyboard and disables focus again.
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
import app.core.RegistrationValidator;
import app.databinding.NicknameEditBinding;

public class ProfileNicknameEditActivity extends BaseProfileEditActivity implements View.OnTouchListener {

    private NicknameEditBinding binding;

    /**
     * The context must be an Activity. Request code 2 is the one ProfileEditActivity handles as a
     * nickname.
     */
    public static void launchNickname(Context context, String value) {
        Intent intent = new Intent(context, ProfileNicknameEditActivity.class);
        intent.putExtra("value", value);
        final Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 2);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    /**
     * Only the length is checked. The inherited position is never set in this class, so it stays
     * 0; the caller reads only the value for this request.
     */
    public void submitNickname() {
        String value = binding.nicknameInput.getText().toString();
        RegistrationValidator registrationValidator = new RegistrationValidator(this);
        if (registrationValidator.validateLength(value)) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("value", value);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            registrationValidator.showErrors();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_nickname);
        binding.setActivity(this);
        binding.getRoot().setOnTouchListener(this);
        attachTouchListener();
        disableTextFocus();
        prepareInputScreen();
        // Only the value extra is read here; the title comes from the layout rather than the
        // intent.
        value = getIntent().getStringExtra("value");
        binding.nicknameInput.setText(value);
        setupTextInput(binding.nicknameInput);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == binding.nicknameInput) {
            binding.nicknameInput.setFocusableInTouchMode(true);
        } else if (binding.nicknameInput.hasFocus()) {
            KeyboardUtils.closeKeyboard(this);
            disableTextFocus();
        }
        // Returning false leaves the touch unconsumed, so the input still handles it normally.
        return false;
    }

    private void disableTextFocus() {
        binding.nicknameInput.setFocusable(false);
    }

    private void attachTouchListener() {
        binding.nicknameInput.setOnTouchListener(this);
    }
}
