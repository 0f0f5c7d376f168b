/*
 * Picks which passcode view model to build from a type string and hands creation to a Hilt-backed
 * factory. Every create call goes through the same selection, whatever class the caller asks for,
 * so one screen host can serve the create, re-type and challenge flows. The caller's requested
 * type parameter is trusted by an unchecked cast.
 */
package com.briretia.paylater.moudle.passcode

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.briretia.paylater.moudle.passcode.module.CreateSecurePasscodeViewModel
import com.briretia.paylater.moudle.passcode.module.SecureChallengeViewModel
import com.briretia.paylater.moudle.passcode.module.SecureRetypeViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

class PasscodeViewModelFactory(
    private val type: String,
    activity: ComponentActivity,
    delegateFactory: ViewModelProvider.Factory
) : ViewModelProvider.Factory {

    /**
     * Wraps the supplied factory with the activity so Hilt can inject the chosen view model's
     * constructor dependencies.
     */
    private val delegate = HiltViewModelFactory.createInternal(activity, delegateFactory)

    // The requested class is ignored; the passcode type decides which view model is created
    private fun selectViewModelClass(): Class<out BasePasscodeViewModel> {

        println("++++type= $type")

        // Only these two exact strings are matched; any other value, including an unknown or
        // misspelled type, falls through to the challenge view model.
        return if (type == "secure_password_create"){
            CreateSecurePasscodeViewModel::class.java
        } else if (type == "secure_password_re_type") {
            SecureRetypeViewModel::class.java
        } else {
            SecureChallengeViewModel::class.java
        }

    }
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The result is cast to the caller's T, so T must be a supertype of the selected class or
        // the caller fails with a ClassCastException.
        return delegate.create(selectViewModelClass()) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return delegate.create(selectViewModelClass(),extras) as T
    }

}
