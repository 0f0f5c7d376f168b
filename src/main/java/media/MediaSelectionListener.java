/*
 * Callback interface: onMediaSelected receives a list of Uris, and onPhotoTaken receives a single
 * Uri.
 */
package media;

import android.net.Uri;

import java.util.List;

public interface MediaSelectionListener {
    void onMediaSelected(List<Uri> uris);

    void onPhotoTaken(Uri tempImageUri);
}
