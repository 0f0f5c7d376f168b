/*
 * Builds the interceptor list for network calls. Each add function appends one interceptor backed
 * by the AuthenticationHandler for the given instance when its flag is true, mutating and
 * returning the same list, and isFeatureEnabled computes such a flag from the JWT configuration.
 */
package app.core.setup

import android.content.Context
import app.core.utils.isUserEnabled
import app.state.SdkInstance
import authentication.AuthenticationHandler
import rest.interceptor.AuthorizationFailureInterceptor
import rest.interceptor.AuthorizationInterceptor
import rest.interceptor.Interceptor2

fun addRetryInterceptor(
    sdkInstance: SdkInstance,
    isEnabled: Boolean,
    interceptors: MutableList<Interceptor2>
): MutableList<Interceptor2> = interceptors.apply {
    if (isEnabled) add(AuthorizationInterceptor(AuthenticationHandler.getInstance(sdkInstance)))
}

fun addLoggingInterceptor(
    sdkInstance: SdkInstance,
    isEnabled: Boolean,
    interceptors: MutableList<Interceptor2>
): MutableList<Interceptor2> = interceptors.apply {
    if (isEnabled) add(AuthorizationFailureInterceptor(AuthenticationHandler.getInstance(sdkInstance)))
}

fun isFeatureEnabled(
    context: Context,
    sdkInstance: SdkInstance,
    isProtocolEnabled: Boolean
): Boolean = with(sdkInstance.configurationProvider.networkConfiguration.jwtConfig) {
    // Both the JWT isEnabled switch and isProtocolEnabled must be true. After that,
    // shouldEnableForAllUsers short-circuits the check, so isUserEnabled is called only when it is
    // false.
    isEnabled && isProtocolEnabled && (shouldEnableForAllUsers || isUserEnabled(context, sdkInstance))
}
