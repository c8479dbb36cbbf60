package parsers;

import okhttp3.Headers;

/**
 * Reads the next page's address from a response's Link header, written as
 * {@code <url>; rel="next"}. Without such a header the address is "".
 */
public class UrlParser {

    private final String url;

    public UrlParser(Headers headers) {
        String link = headers == null ? null : headers.get("Link");
        int rel = link == null ? -1 : link.indexOf("rel=\"next\"");
        int start = rel < 0 ? -1 : link.lastIndexOf('<', rel);
        int end = start < 0 ? -1 : link.indexOf('>', start);
        url = start > -1 && end > start ? link.substring(start + 1, end) : "";
    }

    public String getUrl() {
        return url;
    }
}
