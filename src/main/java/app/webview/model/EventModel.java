/*
 * Immutable wrapper for one flag saying whether a lifecycle-change call is needed; equality,
 * hashing and toString are all based on that flag.
 */
package app.webview.model;

public final class EventModel {
    private final boolean needCallLifecycleChanged;

    public EventModel(boolean needCallLifecycleChanged) {
        this.needCallLifecycleChanged = needCallLifecycleChanged;
    }

    public final boolean getNeedCallLifecycleChanged() {
        return this.needCallLifecycleChanged;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EventModel)) {
            return false;
        } else {
            EventModel other = (EventModel) obj;
            return this.needCallLifecycleChanged == other.needCallLifecycleChanged;
        }
    }

    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so the two possible models
        // have different hashes.
        return Boolean.hashCode(this.needCallLifecycleChanged);
    }

    public String toString() {
        return "EventModel(needCallLifecycleChanged=" + this.needCallLifecycleChanged + ")";
    }
}
