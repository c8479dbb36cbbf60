/*
 * Holds list items for a multi-type adapter. Each item has a title, a value, a label resource and
 * a kind. Static factories are the only way to build one, and the kind they set becomes the
 * adapter's view type.
 */
package de.garlania.almerioV2.data.model.local;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProfileAttribute implements MultiItemEntity {

  private ProfileAttribute() {
  }

  public static ProfileAttribute createDefault(String title, String value, int labelRes) {
    ProfileAttribute result = new ProfileAttribute();
    result.title = title;
    result.value = value;
    result.labelRes = labelRes;
    result.type = Type.DEFAULT;
    return result;
  }

  /**
   * Only this overload sets hintRes. Items built by the other factories keep the int default of 0.
   */
  public static ProfileAttribute createDefault(String title, String value, int labelRes, int hintRes) {
    ProfileAttribute result = new ProfileAttribute();
    result.title = title;
    result.value = value;
    result.labelRes = labelRes;
    result.hintRes = hintRes;
    result.type = Type.DEFAULT;
    return result;
  }

  public static ProfileAttribute createOptional(String title, String value, int labelRes) {
    ProfileAttribute result = new ProfileAttribute();
    result.title = title;
    result.value = value;
    result.labelRes = labelRes;
    result.type = Type.OPTIONAL;
    return result;
  }

  @Override
  public int getItemType() {
    // The view type is the enum position: DEFAULT gives 0 and OPTIONAL gives 1, so reordering Type
    // changes the numbers the adapter sees.
    return type.ordinal();
  }

  public Type type;

  public String title;
  public String value;
  public int labelRes;
  public int hintRes;

  public enum Type {
    DEFAULT, OPTIONAL
  }
}
