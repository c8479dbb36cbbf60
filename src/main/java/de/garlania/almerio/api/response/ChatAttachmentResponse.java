/*
 * Declares an empty response class with no fields or methods.
 */
package de.garlania.almerio.api.response;

public class ChatAttachmentResponse {
}
