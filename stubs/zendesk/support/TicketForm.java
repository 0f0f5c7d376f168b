// Part of the stand-in for the Zendesk Support SDK (not served here): a ticket form, its fields and
// their options.
package zendesk.support;

import java.util.List;

public class TicketForm {
    private long id;
    private List<TicketField> ticketFields;

    public long getId() { return id; }
    public List<TicketField> getTicketFields() { return ticketFields; }

    public static class TicketField {
        private long id;
        private List<TicketFieldOption> ticketFieldOptions;

        public long getId() { return id; }
        public List<TicketFieldOption> getTicketFieldOptions() { return ticketFieldOptions; }
    }

    public static class TicketFieldOption {
        private long id;
        private String name;
        private String value;

        public long getId() { return id; }
        public String getName() { return name; }
        public String getValue() { return value; }
    }
}
