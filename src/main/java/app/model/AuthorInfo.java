/*
 * Read-only contract adding an index, author name and URL to the base fields.
 */
package app.model;

public interface AuthorInfo extends BaseInfo {

    int getIndex();

    String getAuthor();

    String getUrl();

}
