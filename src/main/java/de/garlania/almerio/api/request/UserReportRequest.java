/*
 * Report body naming a kind and an optional description.
 */
package de.garlania.almerio.api.request;

public class UserReportRequest {
    private String kind;
    private String description;

    public UserReportRequest(String kind, String description) {
        this.kind = kind;
        this.description = description;
    }

    /**
     * The description stays null when only the kind is given.
     */
    public UserReportRequest(String kind) {
        this.kind = kind;
    }
}
