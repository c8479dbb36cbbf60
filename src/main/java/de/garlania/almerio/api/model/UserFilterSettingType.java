/*
 * Holds a user's filter settings as an object that Gson maps to and from JSON: a distance, an age
 * range and three Boolean flags, each bound to the JSON key named in its annotation. Every field
 * starts null, and a key missing from parsed JSON leaves its field null, so null means "not set"
 * and is distinct from false or zero. Each field can be written either through a chaining method
 * that returns this or through a void setter; both write the same field. equals, hashCode and
 * toString all cover the same five fields.
 */
package de.garlania.almerio.api.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class UserFilterSettingType {
    @SerializedName(value = "distance")
    private Integer distance = null;
    @SerializedName(value = "age")
    private AgeRangeType age = null;
    @SerializedName(value = "smoker")
    private Boolean smoker = null;
    @SerializedName(value = "active")
    private Boolean active = null;
    @SerializedName(value = "children")
    private Boolean children = null;


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of any subclass never equals a
        // UserFilterSettingType, even when all five fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserFilterSettingType userFilterSettingType = (UserFilterSettingType) o;
        // Objects.equals treats two nulls as equal, so two freshly built instances with nothing
        // set compare equal.
        return Objects.equals(this.distance, userFilterSettingType.distance) &&
                Objects.equals(this.age, userFilterSettingType.age) &&
                Objects.equals(this.smoker, userFilterSettingType.smoker) &&
                Objects.equals(this.active, userFilterSettingType.active) &&
                Objects.equals(this.children, userFilterSettingType.children);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserFilterSettingType {\n");

        sb.append("    distance: ").append(toIndentedString(distance)).append("\n");
        sb.append("    age: ").append(toIndentedString(age)).append("\n");
        sb.append("    smoker: ").append(toIndentedString(smoker)).append("\n");
        sb.append("    active: ").append(toIndentedString(active)).append("\n");
        sb.append("    children: ").append(toIndentedString(children)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null instead of throwing, which matters because every
        // field starts out null.
        if (o == null) {
            return "null";
        }
        // Indents each line after the first by four spaces so that a multi-line nested value, such
        // as the age range, lines up under its label; "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }


    public UserFilterSettingType active(Boolean active) {
        this.active = active;
        return this;
    }

    public UserFilterSettingType age(AgeRangeType age) {
        this.age = age;
        return this;
    }

    public UserFilterSettingType children(Boolean children) {
        this.children = children;
        return this;
    }

    public UserFilterSettingType distance(Integer distance) {
        this.distance = distance;
        return this;
    }


    public AgeRangeType getAge() {
        return age;
    }


    public Integer getDistance() {
        return distance;
    }


    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, keeping the two consistent; changing a
        // field after the object is placed in a hashed collection changes its hash and strands the
        // entry.
        return Objects.hash(distance, age, smoker, active, children);
    }


    /**
     * Returns the boxed Boolean, which may be null; unboxing it straight into a boolean throws
     * NullPointerException when the flag was never set.
     */
    public Boolean isActive() {
        return active;
    }


    public Boolean isChildren() {
        return children;
    }


    public Boolean isSmoker() {
        return smoker;
    }


    public void setActive(Boolean active) {
        this.active = active;
    }


    public void setAge(AgeRangeType age) {
        this.age = age;
    }


    public void setChildren(Boolean children) {
        this.children = children;
    }


    public void setDistance(Integer distance) {
        this.distance = distance;
    }


    public void setSmoker(Boolean smoker) {
        this.smoker = smoker;
    }

    public UserFilterSettingType smoker(Boolean smoker) {
        this.smoker = smoker;
        return this;
    }

}
