/*
 * One node of an error tree: its own message, error strings and error codes, plus children keyed
 * by name, and each child is again this type. Nested errors are therefore read by walking children
 * recursively. A list or map is null when its key is missing.
 */
package de.garlania.almerio.api.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

public class JMSErrorsError {
    @SerializedName("message")
    private String message;
    @SerializedName("errors")
    private List<String> errors;
    @SerializedName("error_codes")
    private List<String> errorCodes;
    @SerializedName("children")
    private Map<String,JMSErrorsError> children;

    public String getMessage() {
        return message;
    }

    public List<String> getErrors() {
        return errors;
    }

    public List<String> getErrorCodes() {
        return errorCodes;
    }

    public Map<String,JMSErrorsError> getChildren() {
        return children;
    }
}
