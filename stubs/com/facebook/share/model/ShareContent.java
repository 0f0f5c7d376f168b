// Stand-in for the Facebook share SDK (com.facebook.android:facebook-share, not served here): the content a
// share dialog hands on.
package com.facebook.share.model;

public abstract class ShareContent {
}
