/*
 * Shares one LiveData of string-keyed values across callers, with getInstance creating the object
 * on its first call and returning that same stored object afterwards.
 */
package com.briretia.paylater.moudle.merchant.data

import androidx.lifecycle.MutableLiveData

class MerchantSingleton : MutableLiveData<Map<String, Any?>>() {

    companion object {
        private var sInstance: MerchantSingleton? = null

        private fun setInstance(instance: MerchantSingleton?) {
            sInstance = instance
        }

        fun getInstance(): MerchantSingleton {
            var instance = sInstance

            if (instance == null) {
                instance = MerchantSingleton()
            }
            // Storing the instance here makes later calls reuse it.
            setInstance(instance)
            return sInstance!!
        }
    }

}
