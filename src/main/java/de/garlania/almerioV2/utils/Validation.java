package de.garlania.almerioV2.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import de.garlania.yocutiegoogle.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class helps to validate inputs on Edit text fields on Activities. <BR><BR>
 * - You can call for which Edit Text Fields you want to enable validation<br>
 * - Then you can get all the errors in this class<br>
 * - The errors can also be shown in a dialog<br>
 *<pre>
 * <code>
 * if(validation.isValidEmail(email))
 * {
 *  // No validation issues, do some logic
 * }
 * else
 * {
 * // Display errors
 * validation.showErrors();
 * }
 * </code>
 *
 * </pre>
 */

public class Validation
{
    // Save all the errors in a list
    private List<ValidationErrors> errors;
    private Context context;

    /**
     * Errors accumulate over every check on this instance and are never cleared, so use a new
     * instance per validation round.
     */
    public Validation(Context context) {
        this.context = context;
        this.errors = new ArrayList<>();
    }

    /**
     * Returns true if none of the fields is null or empty,
     * otherwise records a required field error.
     *
     * @param fields - The fields with requested input.
     */
    public boolean requireNonEmpty(String... fields) {
        // Stops at the first null or empty field, so each call adds at most one REQUIRED_FIELD
        // error.
        for (String field : fields) {
            if (field == null || field.length() == 0) {
                errors.add(ValidationErrors.REQUIRED_FIELD);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true if the field value does not contain only whitespaces.
     */
    public boolean requireNotBlank(String... fields) {
        for (String field : fields) {
            // Whitespace-only input fails, e.g. "  ". " a " passes, since only the trimmed length
            // is checked.
            if (field == null || field.trim().length() == 0) {
                errors.add(ValidationErrors.NOT_EMPTY);
                return false;
            }
        }
        return true;
    }


    /**
     * Returns true if the specified email matches {@code Patterns.EMAIL_ADDRESS}
     */
    public boolean isValidEmail(String email) {
        // Null and empty input are rejected before the pattern is applied.
        if (TextUtils.isEmpty(email)
                || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errors.add(ValidationErrors.EMAIL_NOT_VALID);
            return false;
        }

        return true;
    }

    /**
     * Returns true if the specified age is at least 18
     */
    public boolean isAdult(int age) {
        // 18 passes and 17 fails.
        if (age < 18) {
            errors.add(ValidationErrors.AGE_NOT_VALID);
            return false;
        }

        return true;
    }


    /**
     * Returns true if string length is 2 - 16
     */
    public boolean isValidLength(String field) {
        // Bounds are inclusive: 2 and 16 characters pass, 1 and 17 fail. The field must not be
        // null.
        if (field.length() < 2 || field.length() > 16) {
            errors.add(ValidationErrors.LENGTH_NOT_VALID);
            return false;
        }

        return true;
    }

    /**
     * Check if a validation map has a certain key which needs to contain string.
     */
    public static boolean hasValue(String key, Map<String, String> map) {
        boolean hasValue = false;

        // True only when the key is present and its value has at least one character.
        if (map.containsKey(key)) {
            if (map.get(key).length() > 0) {
                hasValue = true;
            }
        }
        return hasValue;
    }

    // -------------------------------------------------------
    // ------------------------ Errors -----------------------
    // -------------------------------------------------------

    /**
    * Show the error message. Error messages are collected during
    * the validation process
    */
    public void showErrors() {
        DialogUtils.show(
                new DialogOptions(context, getErrorMessage())
        );
    }

    public String getErrorMessage() {
        String errorMessages = "";

        // Messages are joined with no separator, in the order the failed checks ran.
        for (ValidationErrors error : errors) {
            errorMessages += context.getString(error.getMessageRes());
        }

        return errorMessages;
    }

    // -------------------------------------------------------
    // ------------------------ Enum -------------------------
    // -------------------------------------------------------

    private enum ValidationErrors
    {
        EMAIL_NOT_VALID(R.string.input_validation_email),
        REQUIRED_FIELD(R.string.input_validation_required),
        AGE_NOT_VALID(R.string.input_validation_age),
        LENGTH_NOT_VALID(R.string.input_validation_length),
        NOT_EMPTY(R.string.can_not_be_empty);

        private int messageRes;

        ValidationErrors(int messageRes) {
            this.messageRes = messageRes;
        }

        public int getMessageRes() {
            return messageRes;
        }


    }


    // ---------------------------------------------------------
    // ----------------------- Interface ------------------
    // ---------------------------------------------------------

    public interface ValidationListener
    {
        void onValidationResponse(Boolean valid);
    }


}
