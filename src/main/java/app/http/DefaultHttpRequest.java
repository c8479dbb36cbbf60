/*
 * HTTP request whose resource target is a plain string beside the inherited headers and content.
 */
package app.http;

public class DefaultHttpRequest extends AbstractHttpMessage implements HttpRequest {

	/**
	 * Starts as "*", and setResource rejects null, so getResource never returns null.
	 */
	private String resource = "*";

	@Override
	public void setResource(String resource) throws IllegalArgumentException {
		if (resource == null) {
			throw new IllegalArgumentException("http resource descriptor must not be null");
		}
		this.resource = resource;
	}

	@Override
	public String getResource() {
		return resource;
	}

}
