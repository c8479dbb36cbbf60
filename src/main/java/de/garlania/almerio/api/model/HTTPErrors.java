package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * An error body of the form {"error": {"message", "error_codes"}}.
 */
public class HTTPErrors {
    @SerializedName("error")
    private JMSErrorsError error;

    public JMSErrorsError getError() {
        return error;
    }
}
