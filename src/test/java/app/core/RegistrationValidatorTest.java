/*
 * Checks that each RegistrationValidator check returns a boolean and also records its failure.
 * After four failed checks, buildErrorMessage gives four lines, each ending in a newline, in the
 * order the checks failed; passed checks add nothing. showErrors puts the same text into a dialog.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationValidatorTest {

    @Test
    public void collectsEveryFailedCheckIntoOneDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RegistrationValidator validator = new RegistrationValidator(activity);
        assertTrue(validator.validateEmail("anna@example.com"));
        assertFalse(validator.validateEmail("anna@"));
        // Two characters pass the length check and one fails; 18 passes the age check and 17
        // fails.
        assertTrue(validator.validateLength("Jo"));
        assertFalse(validator.validateLength("a"));
        assertTrue(validator.validateAge(18));
        assertFalse(validator.validateAge(17));
        // An empty value fails validateRequired.
        assertFalse(validator.validateRequired("x", ""));

        validator.showErrors();
        String expected = "Please enter a valid email address.\nThe text is too short or too long.\n"
                + "You must be at least 18 years old.\nThis field is required.\n";
        assertEquals(expected, validator.buildErrorMessage());
        assertEquals(expected, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
