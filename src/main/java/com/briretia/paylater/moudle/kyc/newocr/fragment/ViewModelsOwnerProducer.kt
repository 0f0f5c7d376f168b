/*
 * Always returns the fragment it was built with, so that fragment serves as the
 * ViewModelStoreOwner.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import androidx.fragment.app.Fragment

class ViewModelsOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
