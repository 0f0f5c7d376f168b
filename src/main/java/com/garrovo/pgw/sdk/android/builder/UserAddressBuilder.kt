package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.UserAddress
import com.garrovo.pgw.sdk.android.model.UserBillingAddress
import com.garrovo.pgw.sdk.android.model.UserShippingAddress

/**
 * Both addresses are optional, and build() always returns a UserAddress, with neither address set
 * if both are missing.
 */
class UserAddressBuilder {

    private var userBillingAddress: UserBillingAddress? = null
    private var userShippingAddress: UserShippingAddress? = null

    /**
     * Build a UserAddress object with the given data
     *
     * @return an @{@link UserAddress} object with the added info
     */
    fun build() : UserAddress {
        val userAddress = UserAddress()
        // Addresses are assigned only when non-null. An unset address keeps whatever a fresh
        // UserAddress holds.
        if (userBillingAddress != null) {
            userAddress.userBillingAddress = userBillingAddress
        }
        if (userShippingAddress != null) {
            userAddress.userShippingAddress = userShippingAddress
        }
        return userAddress
    }

    /**
     * Sets the UserBillingAddress
     * @param userBillingAddress: a UserBillingAddress containing the user's billing
     * address
     * @return the UserAddressBuilder
     */
    fun setUserBillingAddress(userBillingAddress: UserBillingAddress?): UserAddressBuilder {
        this.userBillingAddress = userBillingAddress
        return this
    }

    /**
     * Sets the UserShippingAddress
     * @param userShippingAddress: a UserShippingAddress containing the user's shipping
     * address
     * @return the UserAddressBuilder
     */
    fun setUserShippingAddress(userShippingAddress: UserShippingAddress?): UserAddressBuilder {
        this.userShippingAddress = userShippingAddress
        return this
    }
}
