/*
 * Value pair of a platform type and an optional OS type.
 */
package app.account2

data class PlatformInfo(
    val platformType: String,
    val osType: String?
)
