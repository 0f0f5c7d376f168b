/*
 * Read-only contract adding a rank and a category to the base name, size and label.
 */
package app.model;

public interface ItemInfo extends BaseInfo {

    int getRank();

    String getCategory();
}
