package app.config2

/**
 * Holds the JavaScript support configuration
 *
 * @property isJavascriptEnabled If `true`, JavaScript is enabled.
 *
 * <b>Default Value: true</b>
 */
class JavascriptConfig(

    val isJavascriptEnabled: Boolean
) {

    companion object {
        fun createDefault(): JavascriptConfig {
            return JavascriptConfig(true)
        }
    }

    /**
     * Written by hand because this is not a data class and gets no generated toString.
     */
    override fun toString(): String {
        return "JavascriptConfig(isJavascriptEnabled=$isJavascriptEnabled)"
    }
}
