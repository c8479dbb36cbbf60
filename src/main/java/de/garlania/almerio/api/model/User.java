/*
 * Maps a user object from JSON through Gson into fields named by their @SerializedName keys, then
 * hands them out through getters. Setters exist only for gender, birthdate, body type, height,
 * here-for, job, location, looking-for, the four lifestyle flags and premium. The remaining fields
 * change only through deserialization. Nested objects (links, pictures, position, videos, main
 * picture, embedded yo pair) come as their own model types. Getters for the list and map fields
 * return the very objects held here, so changes made through them change this user.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class User {
    @SerializedName("id")
    private String id;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Gson maps only "male" and "female" into GenderEnum; body type, here-for and looking-for stay
     * plain strings.
     */
    @SerializedName("gender")
    private GenderEnum gender;
    @SerializedName("birthdate")
    private Date birthdate;
    @SerializedName("age")
    private Integer age;
    @SerializedName("body_type")
    private String bodyType;
    @SerializedName("created_at")
    private Date createdAt;
    /**
     * A boxed Float, so it is null whenever the JSON has no distance.
     */
    @SerializedName("distance")
    private Float distance;
    @SerializedName("height")
    private Integer height;
    @SerializedName("here_for")
    private String hereFor;
    /**
     * Free-form key/value pairs exactly as the JSON object gives them.
     */
    @SerializedName("info")
    private Map<String,String> info;
    @SerializedName("job")
    private String job;
    @SerializedName("_links")
    private UserLinks links;
    @SerializedName("location")
    private String location;
    @SerializedName("looking_for")
    private String lookingFor;
    /**
     * Null when the JSON has no pictures array, so callers iterating it must check first.
     */
    @SerializedName("pictures")
    private List<Picture> pictures;
    @SerializedName("position")
    private GeoLocation position;
    @SerializedName("third_party_id")
    private String thirdPartyId;
    @SerializedName("verification_status")
    private String verificationStatus;
    @SerializedName("video")
    private List<Video> video;
    /**
     * The Boolean flags from here down are boxed: a missing JSON key leaves them null, and
     * unboxing one in a condition then throws a NullPointerException.
     */
    @SerializedName("alcohol")
    private Boolean alcohol;
    @SerializedName("animal_lover")
    private Boolean animalLover;
    @SerializedName("children")
    private Boolean children;
    @SerializedName("cigarettes")
    private Boolean cigarettes;
    @SerializedName("is_active")
    private Boolean isActive;
    /**
     * Unlike the other flags this one is a primitive, so a missing key leaves it false and
     * isPremium never returns null.
     */
    @SerializedName("premium")
    private boolean premium;
    @SerializedName("verified")
    private Boolean verified;
    @SerializedName("main_picture")
    private Picture mainPicture;
    /**
     * Holds the yo pair from the JSON "_embedded" object; null if the response has none.
     */
    @SerializedName("_embedded")
    private Embedded embedded;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public GenderEnum getGender() {
        return gender;
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public Integer getAge() {
        return age;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Float getDistance() {
        return distance;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getHereFor() {
        return hereFor;
    }

    public void setHereFor(String hereFor) {
        this.hereFor = hereFor;
    }

    public Map<String,String> getInfo() {
        return info;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public UserLinks getLinks() {
        return links;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLookingFor() {
        return lookingFor;
    }

    public void setLookingFor(String lookingFor) {
        this.lookingFor = lookingFor;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public GeoLocation getPosition() {
        return position;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public String getVerificationStatus() {
        return verificationStatus;
    }

    public List<Video> getVideo() {
        return video;
    }

    /**
     * Returns the boxed value, null when the JSON had no alcohol key.
     */
    public Boolean isAlcohol() {
        return alcohol;
    }

    public void setAlcohol(Boolean alcohol) {
        this.alcohol = alcohol;
    }

    public Boolean isAnimalLover() {
        return animalLover;
    }

    public void setAnimalLover(Boolean animalLover) {
        this.animalLover = animalLover;
    }

    public Boolean isChildren() {
        return children;
    }

    public void setChildren(Boolean children) {
        this.children = children;
    }

    public Boolean isCigarettes() {
        return cigarettes;
    }

    public void setCigarettes(Boolean cigarettes) {
        this.cigarettes = cigarettes;
    }

    /**
     * The getter name keeps the "is" prefix twice because the field itself is named isActive; it
     * can return null.
     */
    public Boolean isIsActive() {
        return isActive;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public Boolean isVerified() {
        return verified;
    }

    public Picture getMainPicture() {
        return mainPicture;
    }

    public Embedded getEmbedded() {
        return embedded;
    }

    public enum GenderEnum {
        @SerializedName("male") MALE("male"),
        @SerializedName("female") FEMALE("female");

        private final String value;

        GenderEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The viewer's yo to this user (darling) and this user's yo to the viewer (darled). */
    public static class Embedded {
        @SerializedName("darling")
        private Darling darling;
        @SerializedName("darled")
        private Darling darled;

        /**
         * Either getter returns null when the "_embedded" object lacks that key.
         */
        public Darling getDarling() {
            return darling;
        }

        public Darling getDarled() {
            return darled;
        }
    }
}
