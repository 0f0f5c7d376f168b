/*
 * Sorts a customer-session client secret into one of four labelled kinds by its blank state and
 * prefix.
 */
package app.session

internal object ClientSecretClassifier {

    fun classify(customerSessionClientSecret: String): ClientSecretType {
        // The order of the checks matters. A blank secret is caught first, then "ek_" is caught
        // before the "cuss_" test, so "ek_1" is EphemeralKey, "cuss_1" is Valid and "pi_1" is
        // Invalid.
        return when {
            customerSessionClientSecret.isBlank() -> ClientSecretType.BlankSecretType
            customerSessionClientSecret.startsWith("ek_") -> ClientSecretType.EphemeralKeySecretType
            !customerSessionClientSecret.startsWith("cuss_") -> ClientSecretType.InvalidSecretType
            else -> ClientSecretType.ValidSecretType
        }
    }

    /**
     * Each `toString` returns a short label instead of the default data object name.
     */
    sealed interface ClientSecretType {
        data object ValidSecretType : ClientSecretType {
            override fun toString() = "Valid"
        }

        data object BlankSecretType : ClientSecretType {
            override fun toString() = "Blank"
        }

        data object EphemeralKeySecretType : ClientSecretType {
            override fun toString() = "EphemeralKey"
        }

        data object InvalidSecretType : ClientSecretType {
            override fun toString() = "Invalid"
        }
    }
}
