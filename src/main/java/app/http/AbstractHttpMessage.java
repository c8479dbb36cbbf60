/*
 * Stores an HTTP message's headers and body bytes for the request and response classes that extend
 * it. Headers live in a case-insensitive sorted map, and the body is kept as the array reference
 * passed in.
 */
package app.http;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class AbstractHttpMessage implements HttpMessage {

    /**
     * Header names compare case-insensitively, so "Content-Type" and "content-type" address one
     * entry, and a later put replaces the earlier value.
     */
    private TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private byte[] content;

    @Override
    public Iterator<String> headerNames() {
        // The iterator cannot remove headers, and names come in case-insensitive sorted order.
        return Collections.unmodifiableSet(headers.keySet()).iterator();
    }

    @Override
    public void putHeader(String key, String value) {
        headers.put(key, value);
    }

    @Override
    public boolean hasHeader(String header) {
        return headers.containsKey(header);
    }

    @Override
    public byte[] getContent() {
        return content;
    }

    @Override
    public void setContent(byte[] content) {
        this.content = content;
    }

    @Override
    public String getHeader(String header) {
        String value = headers.get(header);
        // A missing header, or one stored with a null value, reads as an empty string.
        return value == null ? "" : value;
    }

}
