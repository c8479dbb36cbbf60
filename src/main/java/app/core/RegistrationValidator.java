/*
 * Checks registration input and records one ValidationError for each failed check, so showErrors
 * can report them together in one alert. Errors are never cleared: a reused instance keeps earlier
 * failures, and a check that fails twice is listed twice.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegistrationValidator {

    private List<ValidationError> errors;

    private Context c;

    public RegistrationValidator(Context c) {
        this.c = c;

        errors = new ArrayList<>();
    }

    /**
     * Joins the messages in the order the checks failed, with no separator; the result is empty
     * when nothing failed.
     */
    public String buildErrorMessage() {
        String message = "";
        for (ValidationError error : errors) {
            message += c.getString(error.getMessageRes());
        }

        return message;
    }

    public boolean validateEmail(String email) {
        boolean isValid = !TextUtils.isEmpty(email)
                && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (!isValid) {
            errors.add(ValidationError.EMAIL_NOT_VALID);
        }

        return isValid;
    }

    /**
     * Accepts 2 to 16 characters inclusive: "ab" passes and a 17-character string fails. Null is
     * not accepted.
     */
    public boolean validateLength(String data) {
        boolean isValid = (data.length() >= 2) && (data.length() <= 16);
        if (!isValid) {
            errors.add(ValidationError.LENGTH_NOT_VALID);
        }

        return isValid;
    }

    /**
     * Stops at the first null or empty value and records a single error for the whole call.
     * Whitespace-only values pass here but fail validateNotEmpty.
     */
    public boolean validateRequired(String... data) {
        for (String aData : data) {
            if (aData == null || aData.length() == 0) {
                errors.add(ValidationError.REQUIRED_FIELD);
                return false;
            }
        }

        return true;
    }

    public boolean validateNotEmpty(String... data) {
        for (String aData : data) {
            if (aData == null || aData.trim().length() == 0) {
                errors.add(ValidationError.NOT_EMPTY);
                return false;
            }
        }

        return true;
    }

    /**
     * Static and records no error; a missing key gives false.
     */
    public static boolean hasNonEmptyValue(String key, Map<String, String> map) {
        return map.containsKey(key) && map.get(key).length() > 0;
    }

    /**
     * 18 is the lowest age that passes.
     */
    public boolean validateAge(int age) {
        boolean isValid = age >= 18;

        if (!isValid) {
            errors.add(ValidationError.AGE_NOT_VALID);
        }

        return isValid;
    }

    public void showErrors() {
        DialogUtils.showAlert(new DialogParams(c, buildErrorMessage()));
    }

    private enum ValidationError {
        EMAIL_NOT_VALID(R.string.input_validation_email),
        REQUIRED_FIELD(R.string.input_validation_required),
        AGE_NOT_VALID(R.string.input_validation_age),
        LENGTH_NOT_VALID(R.string.input_validation_length),
        NOT_EMPTY(R.string.can_not_be_empty);

        private int messageRes;

        ValidationError(int messageRes) {
            this.messageRes = messageRes;
        }

        public int getMessageRes() {
            return messageRes;
        }
    }

    public interface ValidationCallback {
        void onResult(Boolean isValid);
    }

}
