/*
 * Opens MMKV stores by name through one process-wide manager. MMKV is set up on the first
 * `openMmkv` call, and each opened store is cached for reuse. Callers go through `getInstance`.
 */
package app.storage3

import com.briretia.core.bridge.BridgeConfig
import com.blankj.utilcode.util.Utils
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

class MmkvManager private constructor() {
    companion object {
        @Volatile
        private var instance: MmkvManager? = null

        private var initialized: Boolean = false

        @JvmStatic
        fun getInstance(): MmkvManager = instance ?: synchronized(this) {
            instance ?: MmkvManager().also { instance = it }
        }

        private fun logMmkv(content: String) {
            // Passed to `MMKV.initialize` as the native library loader; it loads the requested
            // library through ReLinker.
            ReLinker.loadLibrary(Utils.getApp(), content)
        }
    }

    private val mmkvCache = HashMap<String, MMKV>()

    @Synchronized
    fun openMmkv(name: String): MMKV {
        // MMKV is initialized once, rooted at "mmkv" under the app files directory. This is
        // guarded by the method's lock on the manager.
        if (!initialized) {
            initialized = true
            MMKV.initialize(
                Utils.getApp(),
                Utils.getApp().filesDir.absolutePath + "/mmkv",
                ::logMmkv,
                MMKVLogLevel.LevelError
            )
        }
        val mmkv: MMKV
        if (mmkvCache.containsKey(name) && mmkvCache[name] != null) {
            mmkv = mmkvCache[name]!!
        } else {
            // Every store is opened with the crypt key of the configured country, so the key must
            // be available the first time a name is opened.
            mmkv = MMKV.mmkvWithID(
                name,
                1,
                BridgeConfig.getInstance().country.getCryptKey()
            )
            mmkvCache[name] = mmkv
        }
        return mmkv
    }

}
