package app.http;

/**
 * Something addressed by a resource path; the read side of HttpRequest's setResource.
 */
public interface HttpResource {

	String getResource();

}
