package de.garlania.almerio.api.request;

/**
 * Asks for a password recovery mail to the given address.
 */
public class ResetPasswordRequest {
    private String email;

    public ResetPasswordRequest(String email) {
        this.email = email;
    }
}
