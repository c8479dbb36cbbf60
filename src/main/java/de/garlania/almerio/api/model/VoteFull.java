package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A vote with the whole voting user.
 */
public class VoteFull {
    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private User user;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }
}
