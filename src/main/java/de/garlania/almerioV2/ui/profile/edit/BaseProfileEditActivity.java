/*
 * Base for the profile field edit screens: it holds the title, position and value that each
 * subclass reads from its launching intent, plus shared helpers for closing with a slide-down
 * animation and for keyboard setup.
 */
package de.garlania.almerioV2.ui.profile.edit;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

public class BaseProfileEditActivity extends BaseActivity {

    public int title;
    public int position;
    public String value;

    public void finishWithTransition() {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    public void setupTextInput(AppCompatEditText editText) {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }
}
