package com.briretia.paylater.widget.webview.ui;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.FragmentActivity;

/**
 * Routes a WebView file chooser request to FileChooserFragment, hosted by whichever activity was
 * on top at construction.
 */
public final class FileChooserCallback {
   private final FragmentActivity fileChooserFragment;
   private final WebChromeClient.FileChooserParams fileChooserParams;
   private final ValueCallback filePathCallback;
   private final ValueCallback filesCallback;

   public FileChooserCallback(ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
      this.filePathCallback = filePathCallback;
      this.fileChooserParams = fileChooserParams;
      // The chooser is hosted by the current top activity, if it can hold fragments.
      Activity var3 = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
      FragmentActivity var4;
      if (var3 instanceof FragmentActivity) {
         var4 = (FragmentActivity)var3;
      } else {
         var4 = null;
      }

      // The activity is captured only once. If it was not a FragmentActivity at that moment,
      // launchFileChooser always returns false.
      this.fileChooserFragment = var4;
      this.filesCallback = (ValueCallback<Uri[]>) it -> onFilesChosen(this, it);
   }

   /**
    * Forwards the chosen URIs, which may be null. The chooser is dismissed even when
    * filePathCallback is null.
    */
   private static final void onFilesChosen(FileChooserCallback this$0, Uri[] it) {
      ValueCallback var2 = this$0.filePathCallback;
      if (var2 != null) {
         var2.onReceiveValue(it);
      }

      FileChooserFragment.Companion.removeExisting(this$0.fileChooserFragment);
   }

   /**
    * A false result means nothing was launched and filePathCallback will not be called from here.
    */
   public final boolean launchFileChooser() {
      FragmentActivity var1 = this.fileChooserFragment;
      if (var1 != null) {
         FileChooserFragment.Companion.createAndAttach(var1, this.filesCallback, this.fileChooserParams);
         return true;
      } else {
         return false;
      }
   }
}
