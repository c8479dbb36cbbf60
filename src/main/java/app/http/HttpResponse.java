/*
 * Response message that adds a status code and reason phrase to the inherited headers and content,
 * and reads back only the reason here.
 */
package app.http;

public class HttpResponse extends AbstractHttpMessage implements HttpResponseMessage {

    private short status;

    private String reason;

    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public void setStatus(short status) {
        this.status = status;
    }

    @Override
    public void setReason(String reason) {
        this.reason = reason;
    }

}
