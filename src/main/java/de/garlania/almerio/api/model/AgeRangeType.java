/*
 * Same from/to JSON shape as AgeRange, but the bounds are BigDecimal, so decimal values are kept
 * exactly. A missing bound stays null.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

public class AgeRangeType {
    @SerializedName("from")
    private BigDecimal from;
    @SerializedName("to")
    private BigDecimal to;

    public BigDecimal getFrom() {
        return from;
    }

    public void setFrom(BigDecimal from) {
        this.from = from;
    }

    public BigDecimal getTo() {
        return to;
    }

    public void setTo(BigDecimal to) {
        this.to = to;
    }
}
