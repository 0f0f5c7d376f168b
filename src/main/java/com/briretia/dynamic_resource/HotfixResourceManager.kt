/*
 * Loads a hotfix resource archive next to the app's own resources and keeps a file cache of the
 * strings where the two differ. init creates the single shared manager, which builds
 * DynamicResources from the configured archive path when the environment check passes; getInstance
 * throws until then. findData compares the hotfix and apk string entries and writes the differing
 * texts by id to a properties file under filesDir, together with a package time and locale.
 * loadResource reads that file back and, if it is newer than the apk and matches the current
 * language, passes it to the registered listener and loads JSON modules. A per-locale string
 * cache, filled on one background thread, is the first source getResourceMap tries.
 */
package com.briretia.dynamic_resource

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.text.TextUtils
import app.resource.DynamicResources
import app.resource.ResourceEntry
import util.LocaleKeys
import util.PropertyFiles
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class HotfixResourceManager private constructor(private val context: Context) {

    companion object {
        private var instance: HotfixResourceManager? = null
        /**
         * A single thread runs queued locale cache updates one at a time, in the order
         * loadResource submits them.
         */
        private val localeCacheExecutor = Executors.newSingleThreadExecutor()

        /**
         * Does nothing when an instance already exists, so a second call cannot replace the
         * manager; reset clears the instance first for that reason.
         */
        fun init(context: Context) {
            if (instance == null) {
                instance = HotfixResourceManager(context)

                // hotfixResources is set only in the constructor's init block, so "Failed" means
                // no usable config, path, environment or archive file.
                val status: String = if (getInstance().hotfixResources != null) "Success" else "Failed"
                Logger.logDebug(msg = "dynamic resource init $status !!!")
            }
        }
        fun getInstance(): HotfixResourceManager = instance ?: throw UninitializedPropertyAccessException("SDK")

        fun getHtmlFormat(assetManager: AssetManager): List<String>? {
            return assetManager.readLines("html-format")
        }

        /**
         * Returns null if opening or reading throws; only zero-length lines are removed, so lines
         * made of spaces stay.
         */
        private fun AssetManager.readLines(path: String): List<String>? {
            return try {
                val stream: InputStream = this.open(path)
                BufferedReader(InputStreamReader(stream)).readLines().filter { it.isNotEmpty() }.also {
                    stream.close()
                }
            } catch (throwable: Throwable) {
                null
            }
        }

        /**
         * Shared by every manager: register adds a listener and detachResource removes it, keyed
         * by the resources object.
         */
        private val listeners = mutableMapOf<DynamicResources, ResourceListener>()

        fun getListeners(): MutableMap<DynamicResources, ResourceListener> {
            return listeners
        }

        /**
         * For example "1700" gives 1700L, while "17a0", a missing key or a failed read gives 0,
         * which loadFromCache treats as older than any cache.
         */
        fun getPackageTime(assetManager: AssetManager, packageTimePath: String): Long {
            return try {
                val packageTime = PropertyFiles.load(assetManager.open(packageTimePath))["package-time"] as? String
                if (!packageTime.isNullOrEmpty() && TextUtils.isDigitsOnly(packageTime)) packageTime.toLong() else 0L
            } catch (throwable: Throwable) {
                Logger.logError(msg = "load pakcage time failed !!", throwable = throwable)
                0
            }
        }

        /**
         * Yields an empty string when the asset is missing, unreadable or lacks package-name.
         */
        fun getPackageName(assetManager: AssetManager): String {
            return runCatching {
                PropertyFiles.load(assetManager.open("package.properties"))
            }.getOrNull()?.get("package-name") as? String ?: ""
        }

        /**
         * Skips work when the current locale already has a non-empty map. Otherwise it starts from
         * the string map and overwrites values with each entry's originalText, but only for keys
         * already present, so entries absent from the string map are ignored.
         */
        private fun updateLocaleCache(instance: HotfixResourceManager) {
            val locale: String = LocaleKeys.fromConfiguration(instance.hotfixResources?.configuration)
            if (instance.localeCache[locale]?.isNotEmpty() == true) {
                return
            }

            mutableMapOf<String, String>().also { cache ->
                instance.hotfixResources?.getStringMap()?.also { cache.putAll(it) }
                instance.hotfixResources?.getEntries()?.also {
                    it.forEach {
                        if (cache.containsKey(it.key)) {
                            cache[it.key] = it.value.originalText.toString()
                        }
                    }
                }
            }.also { instance.localeCache[locale] = it }
        }
    }

    private val config: ResConfig? = ResConfig.loadConfig(context)
    private var hotfixResources: DynamicResources? = null
    private var resourcePath: String? = null
    /**
     * Concurrent because updateLocaleCache writes it on the executor thread while getResourceMap
     * reads it on the caller's thread.
     */
    private val localeCache = ConcurrentHashMap<String, MutableMap<String, String>>()

    /**
     * An empty package name is not kept, so the asset is read again on every call until it yields
     * a non-empty name.
     */
    private fun resolveResourcePath(): String {
        return if (!resourcePath.isNullOrEmpty()) resourcePath!! else getPackageName(context.assets).also { resourcePath = it }
    }

    init {
        Logger.logDebug(msg = "testing dynamic path = ${config?.hotfixPath}, if path is null, init failed!!")
        config?.also { config ->
            config.hotfixPath?.also { path ->
                if (path.isNotEmpty() && config.isEnvMeet()) {
                    val apk = File(path)
                    // File.length returns 0 for a missing file, so this branch is taken exactly
                    // when the archive does not exist.
                    if (!apk.exists() && apk.length() <= 0L) {
                        Logger.logDebug(msg = "init Failed !! testing dynamic File isExists = ${apk.exists()}, length = ${apk.length()}, permission car w/r : ${apk.canWrite()}/${apk.canRead()}")
                    } else {
                        hotfixResources = DynamicResources.Builder.create(context)
                            .setArchivePath(path)
                            .setOverridePackage(resolveResourcePath())
                            .buildWithCallback()
                    }
                }
            }
        }
    }

    /**
     * Subclasses call register to bind themselves; reading resource before that throws because it
     * is lateinit.
     */
    abstract class ResourceListener {
        protected lateinit var resource: DynamicResources
        /**
         * A second register for the same resources replaces the earlier listener in the shared
         * map.
         */
        protected fun register(resource: DynamicResources) {
            this.resource = resource
            getListeners().put(resource, this)
        }

        abstract fun setActive(active: Boolean)

        abstract fun applyLocale(locale: String, map: Map<String, String>)
    }

    /**
     * Deactivates and unregisters whichever listener is mapped to these resources before handing
     * back their entries; listeners is the same map getListeners returns.
     */
    private fun detachResource(resource: DynamicResources): MutableMap<String, ResourceEntry>? {
        getListeners()[resource]?.setActive(false)
        listeners.remove(resource)
        return resource.getEntries()
    }

    private var cacheProperties: Properties? = null

    /**
     * Reuses the in-memory copy when it is non-empty, else reads the file. A failed read returns
     * null and leaves the earlier copy untouched.
     */
    private fun loadCacheProperties(): Properties? {
        val properties = runCatching {
            cacheProperties.takeIf { cacheProperties?.isEmpty == false } ?: PropertyFiles.load(path = getCachePath())
        }.getOrNull()
        if (properties != null) {
            cacheProperties = Properties().also { it.putAll(properties) }
        }
        return properties
    }

    /**
     * Resolves to filesDir/Cache/cache.properties, the file findData writes and loadFromCache
     * reads.
     */
    private fun getCachePath(): String = context.filesDir.path + File.separator + "Cache" + File.separator + "cache.properties"

    /**
     * Reads from the hotfix archive's assets. Lines are joined with no separator, a missing or
     * empty file gives null, and malformed JSON makes the JSONObject constructor throw.
     */
    private fun readAssetJson(path: String): JSONObject? {
        val stream = runCatching {
            hotfixResources?.assets?.open(path)
        }.getOrNull()
        val jsonString = stream?.let { BufferedReader(InputStreamReader(it)) }?.useLines {
            it.fold("") { identifier, line -> "$identifier$line" }
        }
        return if (jsonString.isNullOrEmpty()) null else JSONObject(jsonString)
    }

    private fun loadFromCache(apkPackageTime: Long): Boolean {
        val properties = loadCacheProperties()
        // package-time and cache-locale take two slots, so at least three keys are needed for any
        // string entry to exist.
        if (properties == null || properties.size <= 2) {
            Logger.logDebug(msg = "loadFromCache : cache size is ( ${properties?.size} ) < 3, give up replace data")
            return false
        }
        val hotfixPackageTime = (properties["package-time"] as? String)?.toLongOrNull() ?: 0L
        val cacheLocale = properties["cache-locale"]
        // With an apk time of 100, a cache time of 100 is rejected and 101 is used.
        if (hotfixPackageTime <= apkPackageTime) {
            Logger.logDebug(msg = "loadFromCache : hotfixPackageTime($hotfixPackageTime) < apkPackageTime($apkPackageTime), give up replace data")
            return false
        }
        // Only the language is compared, and it must equal the stored cache-locale string exactly.
        val language = hotfixResources?.configuration?.locale?.language
        if (language == null || language != cacheLocale) {
            Logger.logDebug(msg = "loadFromCache : locale language changed( $language  $cacheLocale ), give up replace data")
            return false
        }
        val entries = mutableMapOf<String, String>()
        properties.entries.forEach { entry ->
            val name = entry.key as? String
            val value = entry.value as? String
            // Digit-only keys are the resource ids findData wrote, which also keeps package-time
            // and cache-locale out of the map.
            if (name != null && TextUtils.isDigitsOnly(name) && !value.isNullOrEmpty()) {
                entries[name] = value
            }
        }
        Logger.logDebug(msg = "loadFromCache language = $language size = ${entries.size}")
        // Returns true even when no listener is registered for hotfixResources, in which case
        // nothing is applied.
        hotfixResources?.apply { listeners[this]?.applyLocale(language, entries) }
        return true
    }

    /**
     * package.json names a version and a modules object of namespace to file. Each file is read
     * from a folder named after the version with dots turned into underscores, so "1.2" and
     * "a.json" give "1_2/a.json". A missing key makes org.json getString or getJSONObject throw.
     */
    private fun loadModules() {
        val namespaces = readAssetJson("package.json")

        val version = namespaces?.getString("version")
        val modules = HashMap<String, String>()

        val fileNamespaces: JSONObject? = namespaces?.getJSONObject("modules")
        fileNamespaces?.keys()?.forEach { key ->
            modules[key] = fileNamespaces.getString(key)
        }

        modules.forEach {file ->
            val json = readAssetJson("${version?.replace(".", "_")}/${file.value}")
            if (json != null) {
                ConfigStore.loadNamespace(file.key, json)
            }
        }
    }

    fun findData(hotfixPath: String? = null, locale: Locale? = null) {
        // Without an explicit path, the stored config is read again rather than using the one
        // loaded at construction.
        val path: String? = hotfixPath ?: ResConfig.loadConfig(context)?.hotfixPath
        if (path.isNullOrEmpty()) {
            Logger.logDebug(msg = "findData: hotfixPath is null, give up store!!")
            return
        }
        val hotfix = DynamicResources.Builder.create(context)
            .setArchivePath(path)
            .setOverridePackage(resolveResourcePath())
            .buildWithCallback()
        val apk = DynamicResources.Builder.create(context)
            .setArchivePath(context.packageResourcePath)
            .setOverridePackage(resolveResourcePath())
            .buildWithCallback()
        // Both sides get the same locale so that the texts compared are in one language.
        if (locale != null) {
            hotfix.configuration.setLocale(locale)
            apk.configuration.setLocale(locale)
            hotfix.updateConfiguration(hotfix.configuration, hotfix.displayMetrics)
            apk.updateConfiguration(apk.configuration, apk.displayMetrics)
        }
        val hotfixEntries = detachResource(hotfix)
        val apkEntries = detachResource(apk)
        var diffEntries = listOf<ResourceEntry>()
        // apk keys missing from the hotfix compare to null rather than false and are dropped. Keys
        // found only in the hotfix are never visited. For apk {a:"Hi", b:"Yo"} and hotfix
        // {a:"Hello", b:"Yo"}, the result holds only the hotfix entry for a.
        apkEntries?.let {
            // Keep only the hotfix entries whose text differs from the apk's
            diffEntries = apkEntries.filter { hotfixEntries?.get(it.key)?.let { entry ->
                    entry.originalText.toString() == it.value.originalText.toString()
                } == false }.run {
                val res = mutableMapOf<String, ResourceEntry>()
                this.entries.forEach { entry ->
                    res[entry.key] = entry.value
                }
                res.keys.mapNotNull {
                    hotfixEntries?.get(it)
                }
            }
        }

        if (diffEntries.isNotEmpty()) {
            // The time is read from the hotfix archive, so loadFromCache later compares hotfix
            // time against installed apk time.
            getPackageTime(hotfix.assets, "package.properties").let { packageTime ->
                val entries = mutableMapOf(
                    "package-time" to packageTime.toString(),
                    "cache-locale" to LocaleKeys.fromConfiguration(hotfix.configuration)
                )
                diffEntries.forEach {
                    // The id is written as a decimal string, which is what loadFromCache's
                    // digit-only filter relies on.
                    entries[it.id.toString()] = it.originalText.toString()
                }
                Logger.logDebug(msg = "findData: Diff data, size = ${diffEntries.size}, hotfixPkgTime = $packageTime")
                // Write failures are swallowed; any previous cache file may remain.
                runCatching {
                    PropertyFiles.write(getCachePath(), entries, "Hotfix Diff Cache")
                }
            }
        } else {
            // Nothing is written here, so an older cache file stays in place.
            Logger.logDebug(msg = "findData: there is no diff data （apk:${apkEntries?.size}）diff (hotfix:${hotfixEntries?.size}), give up store!!")
        }
    }

    fun getResourceMap(): Map<String, String> {
        // Order of sources: the locale cache for the current configuration, then the hotfix string
        // map, then a map built fresh from the installed apk.
        val map: Map<String, String>? = localeCache[LocaleKeys.fromConfiguration(context.resources.configuration)]?.takeIf { it.isNotEmpty() }
                ?: hotfixResources?.getStringMap()?.takeIf { it.isNotEmpty() }
                ?: DynamicResources.Builder.create(context)
                    .setArchivePath(context.packageResourcePath)
                    .setOverridePackage(resolveResourcePath())
                    .buildWithCallback()
                    .getStringMap()

        return map?.mapKeys {
            // Strips through the first slash, so "string/app_name" becomes "app_name"; keys that
            // start with a slash or end at it are kept whole.
            val lastSlash = it.key.indexOf("/")
            if (lastSlash > 0 && lastSlash + 1 < it.key.length) {
                it.key.substring(lastSlash + 1)
            } else {
                it.key
            }
        } ?: emptyMap()
    }

    fun withEnvironment(callback: (Int, Boolean) -> Unit) {
        val config = config ?: ResConfig.loadConfig(context)
        // Missing config reports SDK 0 and non-production.
        callback(config?.envOsVersion ?: 0, config?.isMeetProductionEnv ?: false)
    }

    fun loadResource(context: Context?) {
        val ctx = context ?: this.context
        val loaded = runCatching {
            when {
                hotfixResources != null -> {
                    // Uses the manager's own context, not ctx, so the time comes from the
                    // installed apk's package.properties.
                    loadFromCache(getPackageTime(this@HotfixResourceManager.context.assets, "package.properties"))
                }
                else -> {
                    Logger.logDebug(msg = "loadFromCache Faile!! hotfix ResourceManager is null !!")
                    false
                }
            }
        }.onFailure {
            Logger.logError(msg = "loadResource Failed:", throwable = it)
        }.getOrNull()
        // Localized entries and modules are loaded only when the cache was actually applied.
        if (loaded == true) {
            hotfixResources?.getLocalizedEntries(ctx)
            this.loadModules()
        }

        // The locale cache is built on a shared background thread, so getResourceMap may
        // fall back to other sources until it is filled.
        localeCacheExecutor.execute {
            // Runs whether or not the cache loaded, so the locale cache still fills from the
            // hotfix string map.
            updateLocaleCache(this)
        }
    }

    /**
     * Switches the hotfix resources to the new locale, then rebuilds the diff cache for it; any
     * error from findData is swallowed.
     */
    fun updateConfiguration(context: Context, locale: Locale) {
        if (hotfixResources != null) {
            hotfixResources!!.configuration.setLocale(locale)
            hotfixResources!!.updateConfiguration(hotfixResources!!.configuration, hotfixResources!!.displayMetrics)
            runCatching {
                findData(config?.hotfixPath, locale)
            }
        } else {
            Logger.logDebug(msg = "hotfix res manager is null, give up updateConfiguration!!")
        }
    }

    /** Drops this manager and builds a new one, which reads the stored config again. */
    fun reset() {
        // Clearing first is required because init returns early while an instance exists.
        instance = null
        init(context)
    }

    /**
     * An existing config is changed in place, so withEnvironment sees the new values. Otherwise a
     * fresh ResConfig is stored, and withEnvironment reloads it because this manager's config
     * stays null.
     */
    fun updateEnv(isProduction: Boolean) {
        (config ?: ResConfig()).apply {
            envOsVersion = Build.VERSION.SDK_INT
            isMeetProductionEnv = isProduction

            ResConfig.storeConfig(context, this, true, true)
        }
    }
}
