/*
 * Lists five optional profile fields and picks one from a given list uniformly at random.
 */
package de.garlania.almerio.api.utils;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum OptionalFieldsPicker {
  ABOUT_ME, JOB, HEIGHT, BODY_TYPE, SNOOZE_TYPE;

  public static OptionalFieldsPicker pickRandom(List<OptionalFieldsPicker> optFields) {
    List<OptionalFieldsPicker> items = Collections.unmodifiableList(optFields);
    int size = items.size();
    Random random = new Random();
    // For an empty list, nextInt(0) throws IllegalArgumentException.
    return items.get(random.nextInt(size));
  }
}
