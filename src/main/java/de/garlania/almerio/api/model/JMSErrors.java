package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A form error body: a message and the errors of the form and of each child field.
 */
public class JMSErrors {
    @SerializedName("message")
    private String message;
    @SerializedName("errors")
    private JMSErrorsError errors;

    public String getMessage() {
        return message;
    }

    public JMSErrorsError getErrors() {
        return errors;
    }
}
