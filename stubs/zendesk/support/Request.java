// Part of the stand-in for the Zendesk Support SDK (not served here): a filed ticket.
package zendesk.support;

public class Request {
    private String id;

    public String getId() { return id; }
}
