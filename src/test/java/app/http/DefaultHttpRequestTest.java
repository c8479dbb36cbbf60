/*
 * Checks how DefaultHttpRequest stores headers and its resource.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DefaultHttpRequestTest {

    @Test
    public void headersIgnoreCaseAndResourceRefusesNull() {
        HttpRequest request = new DefaultHttpRequest();
        request.putHeader("Content-Type", "text/plain");
        // Setting a header again in another case replaces the value but keeps the name as first
        // given, Content-Type.
        request.putHeader("content-type", "application/json");
        assertEquals("application/json", request.getHeader("CONTENT-TYPE"));
        assertEquals("Content-Type", request.headerNames().next());
        // An absent header reads as an empty string, not null.
        assertEquals("", request.getHeader("Upgrade"));
        assertFalse(request.hasHeader("Upgrade"));

        // The resource starts as *, and a rejected null leaves it as it was.
        assertEquals("*", request.getResource());
        try {
            request.setResource(null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("*", request.getResource());
        }
    }
}
