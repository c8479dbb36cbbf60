/*
 * Holds a user's free-text profile sections as nine String fields, each bound by Gson to the
 * snake_case JSON key in its annotation. Every field starts null and stays null when its key is
 * absent from parsed JSON, so callers must tell an unset section apart from an empty string. Each
 * section can be set with a chaining method that returns this, for example new
 * UserInfoType().aboutMe(a).music(b), or with a void setter; both write the same field. equals,
 * hashCode and toString all walk the same nine fields in declaration order.
 */
package de.garlania.almerio.api.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class UserInfoType {
    /**
     * The JSON key about_me differs from the field name aboutMe; the annotation bridges the two,
     * so renaming the Java field leaves the wire format unchanged.
     */
    @SerializedName(value = "about_me")
    private String aboutMe = null;
    @SerializedName(value = "interests")
    private String interests = null;
    @SerializedName(value = "sports")
    private String sports = null;
    @SerializedName(value = "movies")
    private String movies = null;
    @SerializedName(value = "television")
    private String television = null;
    @SerializedName(value = "music")
    private String music = null;
    @SerializedName(value = "games")
    private String games = null;
    @SerializedName(value = "books")
    private String books = null;
    /**
     * Same bridging as above: the JSON key food_preferences fills the field foodPreferences.
     */
    @SerializedName(value = "food_preferences")
    private String foodPreferences = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps equals symmetric: a subclass
        // instance is never equal to a plain UserInfoType.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserInfoType userInfoType = (UserInfoType) o;
        // Every one of the nine sections must match for equality, and Objects.equals counts two
        // nulls as a match, so two instances with all sections unset are equal.
        return Objects.equals(this.aboutMe, userInfoType.aboutMe) &&
                Objects.equals(this.interests, userInfoType.interests) &&
                Objects.equals(this.sports, userInfoType.sports) &&
                Objects.equals(this.movies, userInfoType.movies) &&
                Objects.equals(this.television, userInfoType.television) &&
                Objects.equals(this.music, userInfoType.music) &&
                Objects.equals(this.games, userInfoType.games) &&
                Objects.equals(this.books, userInfoType.books) &&
                Objects.equals(this.foodPreferences, userInfoType.foodPreferences);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserInfoType {\n");

        // Labels use the Java field names, not the JSON keys, so this output shows aboutMe where
        // the JSON carries about_me.
        sb.append("    aboutMe: ").append(toIndentedString(aboutMe)).append("\n");
        sb.append("    interests: ").append(toIndentedString(interests)).append("\n");
        sb.append("    sports: ").append(toIndentedString(sports)).append("\n");
        sb.append("    movies: ").append(toIndentedString(movies)).append("\n");
        sb.append("    television: ").append(toIndentedString(television)).append("\n");
        sb.append("    music: ").append(toIndentedString(music)).append("\n");
        sb.append("    games: ").append(toIndentedString(games)).append("\n");
        sb.append("    books: ").append(toIndentedString(books)).append("\n");
        sb.append("    foodPreferences: ").append(toIndentedString(foodPreferences)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Unset sections are printed as null rather than causing a NullPointerException.
        if (o == null) {
            return "null";
        }
        // Free text may contain line breaks; each one gets four extra spaces so continuation lines
        // stay indented under the label, e.g. "Hi\nthere" prints as "Hi\n    there".
        return o.toString().replace("\n", "\n    ");
    }


    /**
     * Chaining form of setAboutMe; passing null clears the section again.
     */
    public UserInfoType aboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
        return this;
    }


    public UserInfoType books(String books) {
        this.books = books;
        return this;
    }


    public UserInfoType foodPreferences(String foodPreferences) {
        this.foodPreferences = foodPreferences;
        return this;
    }


    public UserInfoType games(String games) {
        this.games = games;
        return this;
    }


    /**
     * Returns null when the about_me key was absent or never set.
     */
    public String getAboutMe() {
        return aboutMe;
    }


    public String getBooks() {
        return books;
    }


    public String getFoodPreferences() {
        return foodPreferences;
    }


    public String getGames() {
        return games;
    }


    public String getInterests() {
        return interests;
    }


    public String getMovies() {
        return movies;
    }


    public String getMusic() {
        return music;
    }


    public String getSports() {
        return sports;
    }


    public String getTelevision() {
        return television;
    }


    @Override
    public int hashCode() {
        // Uses the same nine fields as equals so equal objects always hash alike; mutating a field
        // while the object sits in a HashSet or as a HashMap key makes it unreachable there.
        return Objects.hash(aboutMe, interests, sports, movies, television, music, games, books, foodPreferences);
    }


    public UserInfoType interests(String interests) {
        this.interests = interests;
        return this;
    }


    public UserInfoType movies(String movies) {
        this.movies = movies;
        return this;
    }


    public UserInfoType music(String music) {
        this.music = music;
        return this;
    }


    /**
     * Void counterpart of the chaining aboutMe method; both write the same field.
     */
    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }


    public void setBooks(String books) {
        this.books = books;
    }


    public void setFoodPreferences(String foodPreferences) {
        this.foodPreferences = foodPreferences;
    }


    public void setGames(String games) {
        this.games = games;
    }


    public void setInterests(String interests) {
        this.interests = interests;
    }


    public void setMovies(String movies) {
        this.movies = movies;
    }


    public void setMusic(String music) {
        this.music = music;
    }


    public void setSports(String sports) {
        this.sports = sports;
    }


    public void setTelevision(String television) {
        this.television = television;
    }


    public UserInfoType sports(String sports) {
        this.sports = sports;
        return this;
    }


    /**
     * Last of the chaining methods; like the others it returns this so further calls can follow in
     * the same expression.
     */
    public UserInfoType television(String television) {
        this.television = television;
        return this;
    }

}
