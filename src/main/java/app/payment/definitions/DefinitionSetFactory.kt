/*
 * Copies a definition set into a list, in iteration order, and builds d_2 from it.
 */
package app.payment.definitions

import com.stripe.android.paymentelement.confirmation.d_2

interface DefinitionSetFactory {
    companion object {
        fun <T : Any> createDefinitions(definitions: Set<T>): d_2 =
            d_2(definitions.toList())
    }
}
