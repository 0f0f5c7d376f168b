// Part of the stand-in for the Zendesk Support SDK (not served here): a new ticket.
package zendesk.support;

import java.util.List;

public class CreateRequest {
    private String subject;
    private String description;
    private Long ticketFormId;
    private List<CustomField> customFields;
    private List<String> attachments;

    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Long getTicketFormId() { return ticketFormId; }
    public void setTicketFormId(Long ticketFormId) { this.ticketFormId = ticketFormId; }
    public List<CustomField> getCustomFields() { return customFields; }
    public void setCustomFields(List<CustomField> customFields) { this.customFields = customFields; }
    public List<String> getAttachments() { return attachments; }
    public void setAttachments(List<String> attachments) { this.attachments = attachments; }
}
