/*
 * Checks that each named class can be loaded through this class's loader without being
 * initialised, and logs the whole list and returns false as soon as any lookup throws.
 */
package app.core.util

import app.core.logging.Logger2

internal class ClassPathVerifier {

    private val tag
        get() = "Core_CoreUtility"

    private fun getMissingClassMessage(classPaths: Array<out String>) =
        "$tag verifyClassOnPath() : One of the ${classPaths.contentToString()} not found."

    fun hasClassesOnPath(vararg classPaths: String): Boolean = try {
        classPaths.forEach {
            Class.forName(it, false, this::class.java.classLoader)
        }
        true
    } catch (throwable: Throwable) {
        Logger2.print(1) { getMissingClassMessage(classPaths) }
        false
    }
}
