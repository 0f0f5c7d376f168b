package com.briretia.paylater

import app.storage3.MmkvManager
import backend.Backend
import com.google.gson.JsonObject
import java.io.File

/**
 * Runs the backend stand-in (stubs/backend) in the test's JVM on a free port of this machine, from its seed (or a
 * changed copy), and points the app at it as the README's start does: a Remote Config values file named by
 * -Dremote.config, which the app fetches and stores as its host.
 */
object BackendHere {
    fun start(seed: JsonObject = Backend.loadSeed(null)): Backend {
        val backend = Backend(seed).start(0)
        val values = File.createTempFile("remote-config", ".properties").apply { deleteOnExit() }
        values.writeText("host_name=http://localhost:${backend.port()}/\nevent_host_name=http://localhost:${backend.port()}/\n")
        System.setProperty("remote.config", values.path)
        return backend
    }

    /** Stops it and forgets the host, so later tests in the JVM don't ask a stopped server. */
    fun stop(backend: Backend) {
        backend.stop()
        System.clearProperty("remote.config")
        MmkvManager.getInstance().openMmkv("global_config").apply {
            removeValueForKey("HOST_NAME")
            removeValueForKey("EVENT_HOST_NAME")
        }
    }
}
