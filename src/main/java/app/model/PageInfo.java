/*
 * Read-only contract adding a title, subtitle and total count to the base fields.
 */
package app.model;

public interface PageInfo extends BaseInfo {

    String getTitle();

    String getSubtitle();

    int getTotal();
}
