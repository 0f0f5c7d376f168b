package com.briretia.paylater

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import app.storage3.MmkvManager
import backend.Backend
import com.briretia.RemoteConfigManager
import com.briretia.paylater.moudle.login_new.LoginNewActivity
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.io.PrintStream

/**
 * Runs the backend stand-in (stubs/backend) in the test's JVM on a free port of this machine, from its seed (or a
 * changed copy), and points the app at it as the README's start does: a Remote Config values file named by
 * -Dremote.config, which the app fetches and stores as its host. What the server writes to its log is kept, so a test
 * reads a code there as a person does.
 */
object BackendHere {
    private val log = ByteArrayOutputStream()
    private val out = System.out

    fun start(seed: JsonObject = Backend.loadSeed(null)): Backend {
        synchronized(log) { log.reset() }
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) = synchronized(log) { log.write(b); out.write(b) }
        }, true))
        val backend = Backend(seed).start(0)
        val values = File.createTempFile("remote-config", ".properties").apply { deleteOnExit() }
        values.writeText("host_name=http://localhost:${backend.port()}/\nevent_host_name=http://localhost:${backend.port()}/\n")
        System.setProperty("remote.config", values.path)
        // the app fetched its Remote Config when it started, before the setting named the file: fetch again, as it does on each API lookup
        RemoteConfigManager().fetchConfig()
        shadowOf(Looper.getMainLooper()).idle()
        return backend
    }

    /** The seed with no challenge asked at login, for tests that start logged in. */
    fun seedWithoutLoginChallenge(): JsonObject = Backend.loadSeed(null).apply {
        getAsJsonObject("account").getAsJsonObject("challenges").remove("LOGIN")
        getAsJsonObject("account").getAsJsonArray("users").forEach { it.asJsonObject.remove("challenges") }
    }

    /** What the server has written to its log. */
    fun log(): String = synchronized(log) { log.toString() }

    /** The last code the server sent (by SMS, WhatsApp or mail), as its log shows it; waits (up to 10 s) for one. */
    fun lastCode(): String {
        repeat(500) {
            Regex("code is (\\d+)").findAll(log()).lastOrNull()?.let { return it.groupValues[1] }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("the server sent no code; its log:\n${log()}")
    }

    /** Opens the login screen, types the number and taps next, as the user does. */
    fun submitLogin(phone: String): LoginNewActivity {
        RouterHere.attach()
        val page = Robolectric.buildActivity(LoginNewActivity::class.java).setup().get()
        (page.window.decorView.findViewById<android.view.View>(page.resources.getIdentifier("input_phone_number", "id", page.packageName)) as EditText).setText(phone)
        val next = page.window.decorView.findViewById<android.view.View>(page.resources.getIdentifier("confirm_button", "id", page.packageName))!!
        repeat(500) { if (!next.isEnabled) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) } }
        next.performClick()
        return page
    }

    /** Waits (up to a minute: the app asks the server and the device's integrity service) for the app to start the given screen. */
    fun started(screen: Class<*>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            app.nextStartedActivity?.let { if (it.component?.className == screen.name) return it }
            Thread.sleep(20)
        }
        throw AssertionError("${screen.simpleName} never started; the server's log:\n${log()}")
    }

    /** Stops it and forgets the host, the stored session, the cached config and what the app installed from it, so later tests in the JVM don't see it. */
    fun stop(backend: Backend) {
        backend.stop()
        System.setOut(out)
        System.clearProperty("remote.config")
        MmkvManager.getInstance().openMmkv("global_config").clearAll()
        MmkvManager.getInstance().openMmkv("userinfo").clearAll()
        MmkvManager.getInstance().openMmkv("common_cache").clearAll()
    }
}
