/*
 * Holds only the message text, set through setText after construction.
 */
package de.garlania.almerio.api.request.chat;

public class SendMessageRequest {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
