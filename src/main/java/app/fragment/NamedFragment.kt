package app.fragment

/**
 * A styled-page fragment that [FragmentRegistry] finds by its style name.
 */
interface NamedFragment {
    fun name(): String
}
