// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so the SDK keeps its state and sends nothing: the attributes of one event.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Properties {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public Properties addAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }

    public Map<String, Object> getAttributes() { return attributes; }
}
