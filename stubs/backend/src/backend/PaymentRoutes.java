// Part of the backend stand-in (see Backend.java): the orders, bills, payment intents, payment methods and repayments, answered from the seed's "payments" section.
package backend;

final class PaymentRoutes {

    void register(Backend backend) {
    }
}
