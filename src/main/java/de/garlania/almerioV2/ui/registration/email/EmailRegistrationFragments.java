package de.garlania.almerioV2.ui.registration.email;

/**
 * Enum defines the different fragments in email registration
 */
public enum EmailRegistrationFragments
{
    /**
     * One constant per screen of the email registration flow.
     */
    EMAIL_FRAGMENT,
    PASSWORD_FRAGMENT,
    NICKNAME_FRAGMENT,
    GENDER_FRAGMENT,
    BIRTHDATE_FRAGMENT;
}
