package payment

import java.io.Serializable

/**
 * How a payment through a channel SDK ended. id is what the SDK answered for it (a payment method id, for
 * example), null when it answered nothing.
 */
sealed class PaymentStatus(val id: Any?) : Serializable {

    sealed class State(id: Any?) : PaymentStatus(id) {

        class Success(id: Any? = null) : State(id)

        class Completed(id: Any? = null) : State(id)

        class Failed(val ex: Throwable? = null, val message: String? = null) : State(null)

        class Error(val ex: Throwable? = null, val message: String? = null) : State(null)
    }
}
