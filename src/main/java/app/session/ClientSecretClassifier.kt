package app.session

internal object ClientSecretClassifier {

    /**
     * Checks run in order: blank first, then the "ek_" prefix, then anything lacking "cuss_"; only
     * "cuss_" secrets are valid.
     */
    fun classify(customerSessionClientSecret: String): ClientSecretType {
        return when {
            customerSessionClientSecret.isBlank() -> CampaignShowPolicy
            customerSessionClientSecret.startsWith("ek_") -> ITask
            !customerSessionClientSecret.startsWith("cuss_") -> ActivityComponent
            else -> ClientSecretType.ValidSecretType
        }
    }

    sealed interface ClientSecretType {
        data object ValidSecretType : ClientSecretType {
            override fun toString() = "Valid"
        }
    }
}
