package com.briretia.commonbiz.permission

import app.frequency.FrequencyPermissionGate

interface PermissionPolicy {
    fun initialize()

    fun checkFrequency(): FrequencyDecision

    /**
     * Policy registry for managing available permission policies.
     */
    companion object PolicyRegistry {
        /**
         * Factories run on every lookup: "DEFAULT" builds a new FrequencyPermissionGate each time,
         * "NOOP" returns the shared allow-all policy.
         */
        private val factories: Map<String, () -> PermissionPolicy?> = mapOf(
            "DEFAULT" to { createDefaultPolicy() },
            "NOOP" to { getNoopPolicy() }
        )

        private fun createDefaultPolicy(): PermissionPolicy? {
            return FrequencyPermissionGate()
        }

        /**
         * Allow-all policy: initialize does nothing and every check allows with no blockReason.
         */
        private val defaultPolicy: PermissionPolicy = object : PermissionPolicy {
            override fun initialize() {}
            override fun checkFrequency(): FrequencyDecision =
                FrequencyDecision(allow = true)
        }

        private fun getNoopPolicy(): PermissionPolicy? {
            return defaultPolicy
        }

        /**
         * Get a policy instance by its registered key.
         * Returns a no-op policy if the key is not registered.
         *
         * @param key The policy key (e.g., "DEFAULT", "NOOP")
         * @return The policy instance, never null
         */
        fun forKey(key: String): PermissionPolicy {
            // An unknown key and a factory returning null both fall back to the allow-all policy.
            return factories[key]?.invoke() ?: defaultPolicy
        }
    }
}
