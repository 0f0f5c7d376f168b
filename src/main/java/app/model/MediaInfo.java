/*
 * Read-only contract adding key, description, image and summary text to the base fields.
 */
package app.model;

public interface MediaInfo extends BaseInfo {

    String getKey();

    String getDescription();

    String getImage();

    String getSummary();

}
