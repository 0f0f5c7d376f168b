/*
 * Opens two screens from different modules with Robolectric and uses reflection to check that no
 * @Inject field is left null after setup. It then gets a VerifyViewModel from the last screen's
 * ViewModelProvider.
 */
package com.briretia.paylater

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.briretia.paylater.moudle.login.ui.viewmodel.VerifyViewModel
import com.briretia.paylater.moudle.kyc.landingpage.KycLandingPageActivity
import com.briretia.payment.bind.ui.BindBankCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppHostRunner::class)
class InjectionTest {

    /** Screens of two parts open with every @Inject field set by the component, and a view model gets its repos and SavedStateHandle from it. */
    @Test
    fun screensAndViewModelComeFromTheComponent() {
        // This holds the last built screen, so the view model comes from BindBankCardActivity's
        // provider.
        lateinit var screen: ComponentActivity
        listOf(KycLandingPageActivity::class.java, BindBankCardActivity::class.java).forEach { type ->
            screen = Robolectric.buildActivity(type).setup().get()
            // The screen's name is the assertion message, so a failure tells which screen missed
            // an injection.
            assertEquals(type.simpleName, emptyList<String>(), unsetInjectFields(screen))
        }
        assertNotNull(ViewModelProvider(screen)[VerifyViewModel::class.java])
    }

    /**
     * This walks the class and every superclass, matches the annotation by its class name and
     * returns the names of fields still null.
     */
    private fun unsetInjectFields(activity: Activity): List<String> =
        generateSequence<Class<*>>(activity.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { field -> field.annotations.any { it.annotationClass.java.name == "javax.inject.Inject" } }
            .filter { field -> field.isAccessible = true; field.get(activity) == null }
            .map { it.name }.toList()
}
