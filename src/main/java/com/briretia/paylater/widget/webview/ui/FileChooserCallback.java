/*
 * Bridges a WebView file-chooser request to a FileChooserFragment. The constructor picks the
 * current top activity as the host. launchFileChooser attaches the fragment to that host with the
 * chooser params. The chosen URIs come back through filesCallback, which passes them on to the
 * WebView's callback and then removes the fragment.
 */
package com.briretia.paylater.widget.webview.ui;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.FragmentActivity;

public final class FileChooserCallback {
   private final FragmentActivity hostActivity;
   private final WebChromeClient.FileChooserParams fileChooserParams;
   private final ValueCallback filePathCallback;
   private final ValueCallback filesCallback;

   public FileChooserCallback(ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
      this.filePathCallback = filePathCallback;
      this.fileChooserParams = fileChooserParams;
      // The chooser is hosted by the current top activity, if it can hold fragments.
      Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
      FragmentActivity hostActivity;
      if (topActivity instanceof FragmentActivity) {
         hostActivity = (FragmentActivity)topActivity;
      } else {
         hostActivity = null;
      }

      this.hostActivity = hostActivity;
      // Built once per instance. It forwards whatever array arrives, including null, and then
      // removes the existing fragment from hostActivity.
      this.filesCallback = (ValueCallback<Uri[]>) it -> onFilesChosen(this, it);
   }

   private static final void onFilesChosen(FileChooserCallback callback, Uri[] uris) {
      ValueCallback filePathCallback = callback.filePathCallback;
      if (filePathCallback != null) {
         filePathCallback.onReceiveValue(uris);
      }

      FileChooserFragment.Companion.removeExisting(callback.hostActivity);
   }

   /**
    * Returns false when the top activity at construction time was not a FragmentActivity. In that
    * case nothing is attached and filePathCallback is never called, because the host is not looked
    * up again here.
    */
   public final boolean launchFileChooser() {
      FragmentActivity hostActivity = this.hostActivity;
      if (hostActivity != null) {
         FileChooserFragment.Companion.createAndAttach(hostActivity, this.filesCallback, this.fileChooserParams);
         return true;
      } else {
         return false;
      }
   }
}
