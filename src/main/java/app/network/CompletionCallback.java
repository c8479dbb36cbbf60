/*
 * Callback pair reporting either completion or failure with its exception.
 */
package app.network;

public interface CompletionCallback {

    void onComplete();

    void onError(Exception e);
}
