// Stand-in for the liveness vendor SDK's Market (the vendor library is not served): the markets the SDK serves.
package ai.advance.liveness.lib;

import java.util.Locale;

public enum Market {
    Indonesia, Philippines, Malaysia, Thailand, Singapore, Vietnam;

    /** The name the native side is given for this market. */
    public String getAlias() {
        return name().toLowerCase(Locale.ROOT);
    }
}
