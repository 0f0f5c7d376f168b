/*
 * Package-private abstract class with no members of its own.
 */
package aai.telemetry;

abstract class TelemetryBase {
}
