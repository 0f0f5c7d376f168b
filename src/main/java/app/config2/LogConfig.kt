package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration used to optimize SDK logging behaviour
 *
 * @property level [Int] log level
 * @property isEnabledForReleaseBuild [Boolean] If `true` logs will also be printed for release
 *   builds
 *
 * <b>Default Value: 3, false</b>
 */
@Serializable
@SerialName("com.moengage.core.config.LogConfig")
data class LogConfig(

    val level: Int = 3,

    val isEnabledForReleaseBuild: Boolean = false

) {
    companion object {
        /**
         * Repeats the constructor defaults, so LogConfig() equals createDefault(). Change both
         * together to keep them in step.
         */
        fun createDefault(): LogConfig {
            return LogConfig(
                level = 3,
                isEnabledForReleaseBuild = false
            )
        }
    }
}
