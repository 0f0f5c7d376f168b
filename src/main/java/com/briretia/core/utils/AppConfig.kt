package com.briretia.core.utils

/**
 * The build's configuration: this build is the release build of the production configuration.
 * Host names end with "/" because callers join paths to them directly.
 */
object AppConfig {
    private const val BUILD_TYPE = "release"

    @JvmStatic
    val configVersion: String = "production"

    @JvmStatic
    val isDebug: Boolean = BUILD_TYPE == "debug"

    @JvmStatic
    val isRelease: Boolean = BUILD_TYPE == "release"

    @JvmStatic
    val hostName: String = "https://api.example.com/"

    @JvmStatic
    val eventTrackingHostName: String = hostName

    /** No reCAPTCHA key is configured for this build. */
    @JvmStatic
    val recaptchaSiteKey: String = ""

    @JvmStatic
    fun getBuildType(): String = BUILD_TYPE

    @JvmStatic
    fun getEnv(): String = configVersion

    @JvmStatic
    fun baseUrl(): String = hostName

    @JvmStatic
    fun getLogUploadUrl(): String = hostName + "log/upload"

    /** Staging and debug configurations are the test environments. */
    @JvmStatic
    fun isTestEnv(): Boolean = configVersion == "staging" || configVersion == "debug"

    /** Screens are kept out of screenshots in release builds. */
    @JvmStatic
    fun isSecureScreenEnabled(): Boolean = isRelease
}
