// Stand-in for the Facebook share SDK (not served here): the photos of one share.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the photos, without the hashtag, people, place, page and ref fields the SDK's share
 * content builders have.
 */
public final class SharePhotoContent extends ShareContent {
    private final List<SharePhoto> photos;

    private SharePhotoContent(List<SharePhoto> photos) {
        this.photos = photos;
    }

    public List<SharePhoto> getPhotos() {
        return photos;
    }

    public static final class Builder {
        private final List<SharePhoto> photos = new ArrayList<>();

        public Builder addPhoto(SharePhoto photo) {
            if (photo != null) photos.add(photo);
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(new ArrayList<>(photos));
        }
    }
}
