/*
 * Mutable filter model: every field has a getter and a setter, so a filter can be read from the
 * API, edited and sent back under the same key names. The is-getters return Boolean, so unboxing
 * one into a boolean throws NullPointerException when the value is null.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The search filter as the API returns it; null means not given.
 */
public class FilterSetting {
    /**
     * age nests an AgeRange, so in JSON the age filter is an object with "from" and "to".
     */
    @SerializedName("age")
    private AgeRange age;
    @SerializedName("distance")
    private Integer distance;
    @SerializedName("active")
    private Boolean active;
    @SerializedName("children")
    private Boolean children;
    @SerializedName("smoker")
    private Boolean smoker;

    public AgeRange getAge() {
        return age;
    }

    public void setAge(AgeRange age) {
        this.age = age;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Boolean isActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean isChildren() {
        return children;
    }

    public void setChildren(Boolean children) {
        this.children = children;
    }

    public Boolean isSmoker() {
        return smoker;
    }

    public void setSmoker(Boolean smoker) {
        this.smoker = smoker;
    }
}
