package app.config2

import com.moengage.core.model.environment.MoEngageEnvironment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines the environment configuration
 *
 * @property environment [MoEngageEnvironment] to use, [MoEngageEnvironment.DEFAULT] by default
 */
@Serializable
@SerialName("com.moengage.core.config.MoEngageEnvironmentConfig")
data class MoEngageEnvironmentConfig(

    val environment: MoEngageEnvironment
) {
    companion object {
        fun createDefault(): MoEngageEnvironmentConfig {
            // The constructor has no default, so callers must pass an environment. This factory is
            // where DEFAULT is supplied.
            return MoEngageEnvironmentConfig(MoEngageEnvironment.DEFAULT)
        }
    }
}
