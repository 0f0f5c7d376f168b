package app.contract

/**
 * Told by ContractConfigurationWidget whether every required contract checkbox is checked, each
 * time the consent state may have changed.
 */
interface ConsentCallback {
    fun onConsentChanged(checked: Boolean)
}
