/*
 * Contract through which the generated component injects a FlutterBottomSheetFragment's fields.
 */
package com.briretia.commonbiz.flutter;

public interface ComponentInjector {
    void injectComponent(FlutterBottomSheetFragment flutterFragment);
}
