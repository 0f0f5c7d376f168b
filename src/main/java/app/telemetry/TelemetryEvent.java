/*
 * Carries a named event with a parameter map and a boolean flag. The constructor is private, so
 * events are made only through the nested Builder. Builder methods write into one HashMap, under
 * fixed keys or under any key through put, and return the builder for chaining. build copies that
 * map into a new event together with the name and flag.
 */
package app.telemetry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class TelemetryEvent {
    private String name;
    private Map params;
    private boolean flag;

    private TelemetryEvent() {
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the event's own map, not a copy, so changes made through it show up in later calls.
     */
    public Map getParams() {
        return this.params;
    }

    public boolean isFlag() {
        return this.flag;
    }

    /**
     * Set and put methods with the same key, such as setLabel and putLabel, store the value the
     * same way. A repeated key keeps the last value.
     */
    public static final class Builder {
        private boolean flag;
        private final String name;
        private final Map params;

        /**
         * String.valueOf accepts any object as the name, so a null argument becomes the text
         * "null".
         */
        public Builder(Object name) {
            this.name = String.valueOf(name);
            this.params = new HashMap();
        }

        /**
         * A key whose get throws still appears, mapped to null, so every key of the JSON object is
         * carried over.
         */
        private static Map toMap(JSONObject jsonObject) {
            HashMap map = new HashMap();
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object value = null;
                try {
                    value = jsonObject.get(key);
                } catch (Exception ignored) {
                }
                map.put(key, value);
            }
            return map;
        }

        public Builder putAvgCost(Object avgCost) {
            this.params.put("avg_cost", avgCost);
            return this;
        }

        public Builder setByteCount(long byteCount) {
            this.params.put("byte_count", Long.valueOf(byteCount));
            return this;
        }

        public Builder putByteCount(long byteCount) {
            put("byte_count", Long.valueOf(byteCount));
            return this;
        }

        public Builder setCode(Object code) {
            this.params.put("code", code);
            return this;
        }

        /**
         * This value is boxed to Integer, whereas byte_count values are boxed to Long.
         */
        public Builder setCostMs(int costMs) {
            this.params.put("cost_in_milli_seconds", Integer.valueOf(costMs));
            return this;
        }

        public Builder putCostMs(int costMs) {
            put("cost_in_milli_seconds", Integer.valueOf(costMs));
            return this;
        }

        public Builder setLabel(Object label) {
            this.params.put("label", label);
            return this;
        }

        public Builder putLabel(Object label) {
            put("label", label);
            return this;
        }

        public Builder setLevel(Object level) {
            this.params.put("level", level);
            return this;
        }

        public Builder putMessage(String message) {
            put("message", message);
            return this;
        }

        public Builder setModelParamVersion(Object modelParamVersion) {
            this.params.put("model_param_version", modelParamVersion);
            return this;
        }

        public Builder setModelVersion(Object modelVersion) {
            this.params.put("model_version", modelVersion);
            return this;
        }

        /**
         * Entries from the given map replace existing entries with equal keys.
         */
        public Builder mergeParams(Map params) {
            this.params.putAll(params);
            return this;
        }

        /**
         * Any exception from the conversion, such as one caused by a null argument, is dropped and
         * leaves params unchanged.
         */
        public Builder putJson(JSONObject json) {
            try {
                this.params.putAll(toMap(json));
            } catch (Exception ignored) {
            }
            return this;
        }

        public Builder put(String key, Object value) {
            this.params.put(key, value);
            return this;
        }

        public Builder setStack(Object stack) {
            this.params.put("stack", stack);
            return this;
        }

        public Builder setStage(Object stage) {
            this.params.put("stage", stage);
            return this;
        }

        /**
         * The event keeps a copy of this builder's params map, so later put calls on the
         * builder do not change events already built.
         */
        public TelemetryEvent build() {
            TelemetryEvent event = new TelemetryEvent();
            event.name = this.name;
            event.params = new HashMap(this.params);
            event.flag = this.flag;
            return event;
        }

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }
    }
}
