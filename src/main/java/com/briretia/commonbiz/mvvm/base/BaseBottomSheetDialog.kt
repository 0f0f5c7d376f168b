package com.briretia.commonbiz.mvvm.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets; each sheet inflates its own view and sizes its own behaviour.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment()
