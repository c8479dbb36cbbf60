/*
 * Declares a nested enum of twenty-two constants, and the outer class has no other members.
 */
package de.garlania.almerioV2.ui.adapters.model;

public class ProfileAttributeEdit {

  public enum EditType {
    ABOUT,
    BIRTH_DATE,
    GENDER,
    LOOKING_FOR,
    HERE_FOR,
    CITY,
    HEIGHT,
    BODY_TYPE,
    JOB,
    SMOKER,
    ALCOHOL,
    CHILDREN,
    ANIMAL_LOVER,
    INTERESTS,
    SPORT,
    MOVIES,
    TELEVISION,
    BOOKS,
    MUSIC,
    GAMES,
    ACCOUNT_VERIFIED,
    FOOD
  }
}
