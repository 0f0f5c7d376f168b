/*
 * Callback interface with three methods, none taking arguments: one for a photo, one for media and
 * one for a document.
 */
package media;

public interface MediaSourceListener {

    void onTakePhotoClicked();

    void onSelectMediaClicked();

    void onSelectDocumentClicked();
}
