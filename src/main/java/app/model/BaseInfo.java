/*
 * Shared read-only contract of name, size and label, extended by the other info interfaces.
 */
package app.model;

public interface BaseInfo {

    String getName();

    int getSize();

    String getLabel();
}
