// Part of the stand-in for the Zendesk Support SDK (not served here): a ticket field's value.
package zendesk.support;

public class CustomField {
    private final Long id;
    private final Object value;

    public CustomField(Long id, Object value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() { return id; }
    public Object getValue() { return value; }
}
