// Stand-in for the Facebook share SDK's ShareDialog (not served here; the SDK's own dialogs need the Facebook app
// or its servers). show() hands the content to the Facebook app with a plain send intent: a link with its text,
// or the photos as streams. Without the app installed, startActivity throws ActivityNotFoundException.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;

public class ShareDialog {
    public enum Mode { AUTOMATIC, NATIVE, WEB, FEED }

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareContent content, Mode mode) {
        Intent intent = new Intent().setPackage(FACEBOOK_PACKAGE);
        if (content instanceof ShareLinkContent) {
            ShareLinkContent link = (ShareLinkContent) content;
            String text = link.getQuote() == null ? "" : link.getQuote();
            if (link.getContentUrl() != null) text = text.isEmpty() ? link.getContentUrl().toString()
                    : text + " " + link.getContentUrl();
            intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        } else if (content instanceof SharePhotoContent) {
            ArrayList<Uri> images = new ArrayList<>();
            for (SharePhoto photo : ((SharePhotoContent) content).getPhotos()) images.add(photo.getImageUrl());
            intent.setAction(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            throw new IllegalArgumentException("Unsupported share content");
        }
        activity.startActivity(intent);
    }
}
