/*
 * Response contract adding setters for the status code and the reason phrase.
 */
package app.http;

public interface HttpResponseMessage extends HttpMessage, HttpStatusLine {

	void setStatus(short status);

	void setReason(String reason);

}
