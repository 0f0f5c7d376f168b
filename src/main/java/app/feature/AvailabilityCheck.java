/*
 * Single-method check contract: invoke takes no arguments and returns a boolean answer.
 */
package app.feature;

public interface AvailabilityCheck {
    boolean invoke();
}
