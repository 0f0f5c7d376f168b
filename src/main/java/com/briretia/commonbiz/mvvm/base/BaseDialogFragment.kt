package com.briretia.commonbiz.mvvm.base

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's centred dialogs; each dialog inflates its own view.
 */
abstract class BaseDialogFragment : DialogFragment()
