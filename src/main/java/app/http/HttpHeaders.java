/*
 * Read-only view of a message's header names, header values and body bytes.
 */
package app.http;

import java.util.Iterator;

public interface HttpHeaders {

    Iterator<String> headerNames();

    boolean hasHeader(String header);

    byte[] getContent();

    String getHeader(String header);

}
