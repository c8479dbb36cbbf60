/*
 * Request contract combining a mutable message with a settable resource target.
 */
package app.http;

public interface HttpRequest extends HttpMessage, HttpResource {

	void setResource(String resource);

}
