/*
 * Event service named "Liveness-RService" that supplies a new LivenessEventLogic each time its
 * base class asks.
 */
package ai.advance.liveness.lib;

import ai.advance.core.EventLogic;
import ai.advance.core.EventService;

public class RService extends EventService {

    public RService() {
        super("Liveness-RService");
    }

    @Override
    protected EventLogic getEventLogic() {
        return new LivenessEventLogic();
    }
}
