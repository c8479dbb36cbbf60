/*
 * Lists the five registration screens in their declared order.
 */
package registration.steps;

public enum RegistrationStep {
    EMAIL_FRAGMENT,
    PASSWORD_FRAGMENT,
    NICKNAME_FRAGMENT,
    GENDER_FRAGMENT,
    BIRTHDATE_FRAGMENT,
}
