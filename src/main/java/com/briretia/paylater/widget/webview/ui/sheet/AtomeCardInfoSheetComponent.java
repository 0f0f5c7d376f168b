package com.briretia.paylater.widget.webview.ui.sheet;

/** Injects the dependencies of an {@link AtomeCardInfoBottomSheet}. */
public interface AtomeCardInfoSheetComponent {
  /**
   * The sheet's base class calls this at most once per instance, on attach.
   */
  void injectAtomeCardInfoSheet(AtomeCardInfoBottomSheet sheet);
}
