/*
 * Mutable message contract that adds header insertion and content replacement to HttpHeaders.
 */
package app.http;

public interface HttpMessage extends HttpHeaders {

	void putHeader(String key, String value);

	void setContent(byte[] bytes);

}
