/*
 * Predicate that tells whether a given LivenessStage is accepted.
 */
package app.liveness.core;

import aai.liveness.enums.LivenessStage;

public interface StageFilter {
    boolean accept(LivenessStage s);
}
