/*
 * Returns the same fragment on every call, so it can serve as a ViewModel owner producer.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.fragment.app.Fragment

internal class NewHomeOwnerProducer(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
