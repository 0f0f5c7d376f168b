package com.briretia.commonbiz.application

import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class BaseApplicationTest {

    /** App start: the main process puts the app's crash handler in the chain of uncaught-exception handlers (Sentry's wraps it), with its services injected. */
    @Test
    fun startInstallsTheCrashHandlerAndServices() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val chain = generateSequence(Thread.getDefaultUncaughtExceptionHandler()) { handler ->
            generateSequence<Class<*>>(handler.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .firstOrNull { Thread.UncaughtExceptionHandler::class.java.isAssignableFrom(it.type) }
                ?.apply { isAccessible = true }?.get(handler) as Thread.UncaughtExceptionHandler?
        }.take(5).toList()
        assertTrue(chain.map { it.javaClass.name }.toString(), chain.any { it is CampaignShowPolicy })
        assertNotNull(app.userRepo)
        assertNotNull(app.globalConfigUtil)
    }
}
