/*
 * Checks that UrlParser takes the rel="next" URL from a Link header listing several pages, and
 * gives an empty string when no next link is present.
 */
package parsers;

import static org.junit.Assert.assertEquals;

import okhttp3.Headers;

import org.junit.Test;

public class UrlParserTest {

    @Test
    public void takesTheNextPageFromALinkHeaderThatListsSeveralPages() {
        Headers headers = Headers.of("Link", "<https://api.example.org/chat/1/message/?page=1>; rel=\"first\", "
                + "<https://api.example.org/chat/1/message/?page=3>; rel=\"next\"");
        assertEquals("https://api.example.org/chat/1/message/?page=3", new UrlParser(headers).getUrl());
        assertEquals("", new UrlParser(Headers.of("Link", "<https://api.example.org/chat/1/message/?page=1>; rel=\"first\"")).getUrl());
    }
}
