package route

/**
 * A screen to open by its route path, with the string params it is given.
 */
class RouteOptions private constructor(val path: String, val params: Map<String, String>) {

    class Builder {
        private var path: String = ""
        private val params = LinkedHashMap<String, String>()

        fun path(path: String) = apply { this.path = path }

        fun param(key: String, value: String) = apply { params[key] = value }

        fun build() = RouteOptions(path, params)
    }
}
