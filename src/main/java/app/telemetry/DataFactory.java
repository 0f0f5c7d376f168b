/*
 * Single-method contract for anything that supplies a data object through createData.
 */
package app.telemetry;

public interface DataFactory {
    Object createData();
}
