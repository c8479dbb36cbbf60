package app.http;

/**
 * Read side of a response's status line: the reason that HttpResponseMessage sets.
 */
public interface HttpStatusLine {

	String getReason();

}
