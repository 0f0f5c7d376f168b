/*
 * Two deployment targets; SecurePaySDK chooses its key id and public key from this.
 */
package com.garrovo.pgw.sdk.android.securepay

enum class APIEnvironment {
    Sandbox,
    Production
}
