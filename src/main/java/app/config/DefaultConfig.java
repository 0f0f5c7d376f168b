/*
 * Builds a CampaignConditions filled with fixed defaults; each call makes new HashSet instances,
 * one of them a copy of DefaultValues.getDefaultSet(), so changing a returned set leaves that
 * source set alone.
 */
package app.config;

import java.util.Collection;
import java.util.HashSet;

import defaults.DefaultValues;

import kotlin.collections.X_2;

public abstract class DefaultConfig {
    public static final CampaignConditions createDefault() {
        return new CampaignConditions(1800000L, 60L, 30, new HashSet<>(), new HashSet<>((Collection) DefaultValues.getDefaultSet()), 43200L, new HashSet<>(), new HashSet<>(), true, new HashSet<>(), 43200L, 1000, false, 3L, X_2.e(), X_2.e(), 43200L, X_2.e());
    }
}
