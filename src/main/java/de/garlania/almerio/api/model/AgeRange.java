/*
 * Age range read from and written to JSON under "from" and "to". Both bounds are Integer, so a
 * missing bound stays null rather than becoming 0.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

public class AgeRange {
    @SerializedName("from")
    private Integer from;
    @SerializedName("to")
    private Integer to;

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }
}
