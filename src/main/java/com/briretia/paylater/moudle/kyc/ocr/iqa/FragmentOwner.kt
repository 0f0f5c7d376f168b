/*
 * Callback that returns the fragment it was built with, usable as an owner producer.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import androidx.fragment.app.Fragment

class FragmentOwner(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
