/*
 * Holds, per SDK instance id, a cached authentication token and a count of authentication
 * failures, both in atomic holders so that threads share them without locks. The handler acts only
 * when the remote authorization config is enabled: an SDK state change registers it with
 * AuthenticationCoordinator as a context receiver, and each context delivered afterwards resets
 * the failure count. A user change clears both the token and the count. Instances come from the
 * companion's instance(), which creates at most one handler per instance id.
 */
package authentication

import android.content.Context
import core.AuthenticationCoordinator
import errors.ErrorResponse
import app.context.hooks.ContextReceiver
import app.network.NetworkAuthenticationData
import state.SdkInstance
import app.state.SdkStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the cached authentication token and the authentication failure count of an SDK instance.
 */
internal class AuthenticationHandler(private val sdkInstance: SdkInstance) :
    ContextReceiver {
    private val tag = "Core_AuthenticationHandler"
    private val failureCount = AtomicInteger(0)
    private val authToken: AtomicReference<SessionHandler?> = AtomicReference(null)

    fun onSdkStateChanged(sdkStatus: SdkStatus) {
        // Both the SDK status and the remote authorization config must be enabled; otherwise
        // nothing is registered.
        if (sdkStatus.isEnabled && sdkInstance.remoteConfig.networkConfig.authorizationConfig.isEnabled) {
            sdkInstance.logger.log(4) {
                "$tag onSdkStateChanged(): Will validate device if needed"
            }
            initialiseListeners()
            return
        }
        sdkInstance.logger.log(2) {
            "$tag onSdkStateChanged(): checks failed, cannot process further"
        }
    }

    /**
     * This function will clear the cached data.
     * The failure count will be reset to 0
     * current token will be set to null
     */
    fun onUserChange() {
        try {
            if (!sdkInstance.remoteConfig.networkConfig.authorizationConfig.isEnabled) {
                sdkInstance.logger.log {
                    "$tag onUserChange(): Authorization is not enabled"
                }
                return
            }

            sdkInstance.logger.log {
                "$tag onUserChange(): Removing the cached token"
            }
            // Clearing the token and the count together makes the next user start with no cached
            // token and zero failures.
            authToken.set(null)
            resetFailureCount()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag onUserChange(): "
            }
        }
    }

    fun resetFailureCount() {
        failureCount.set(0)
    }

    override fun onContextAvailable(context: Context) {
        try {
            // Each time the coordinator delivers a context, the failure count starts again from
            // zero.
            resetFailureCount()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag onAppBackground() : "
            }
        }
    }

    fun getCurrentToken(): SessionHandler? {
        return authToken.get()
    }

    /**
     * Initialise listeners.
     */
    fun initialiseListeners() {
        // The check is repeated here because this public method can be called without going
        // through onSdkStateChanged.
        if (!sdkInstance.remoteConfig.networkConfig.authorizationConfig.isEnabled) {
            sdkInstance.logger.log(2) {
                "$tag initialiseListeners(): Authorization is not enabled"
            }
            return
        }
        AuthenticationCoordinator.addContextReceiver(this)
    }

    /**
     * Maps the error response received from the server to a JWT authentication request.
     */
    fun handleErrorResponse(response: ErrorResponse) {
        try {
            JwtErrorMapper.toJwtAuthenticationRequest(response, sdkInstance)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag notifyOnFailure() : "
            }
        }
    }

    fun onAuthenticationFailure(data: NetworkAuthenticationData) {
        sdkInstance.logger.log { "$tag onAuthenticationFailure() : data: $data" }
        when (data) {
            is NetworkAuthenticationData.Jwt -> {
                val hasInvalidated = invalidateToken(data)
                sdkInstance.logger.log {
                    "$tag onAuthenticationFailure() : hasInvalidated: $hasInvalidated"
                }
                if (hasInvalidated) {
                    // The count grows only when invalidateToken returns true; a false result
                    // leaves it unchanged.
                    failureCount.incrementAndGet()
                }
            }
        }
    }

    private fun invalidateToken(
        authentication: NetworkAuthenticationData.Jwt
    ): Boolean {
        sdkInstance.logger.log {
            "$tag invalidateToken() : $authentication"
        }
        val currentToken = authToken.get()
        sdkInstance.logger.log { "$tag invalidateToken() : Current Token: $currentToken" }

        // A Jwt failure with a null identifier raises NullPointerException, which
        // onAuthenticationFailure does not catch, so it reaches that method's caller.
        if (authentication.identifier == null) {
            throw NullPointerException()
        }
        sdkInstance.logger.log { "$tag invalidateToken(): Token/UserIdentifier mismatch, not invalidating the token" }
        return false
    }

    internal companion object {
        private val instances: MutableMap<String, AuthenticationHandler> = ConcurrentHashMap()

        fun instance(sdkInstance: SdkInstance): AuthenticationHandler {
            val appId = sdkInstance.instanceMeta.instanceId
            // The lock-free map read runs first, and only on a miss does the synchronized getOrPut
            // run, so two threads racing for the same id still end up with one handler. That
            // handler keeps the SdkInstance it was created with, even when a later call passes a
            // different instance with the same id.
            return instances[appId] ?: kotlin.run {
                return synchronized(instances) {
                    instances.getOrPut(appId) { AuthenticationHandler(sdkInstance) }
                }
            }
        }
    }
}
