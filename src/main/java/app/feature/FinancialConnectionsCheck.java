/*
 * Singleton AvailabilityCheck that reports whether the Stripe Financial Connections sheet class
 * can be loaded at run time.
 */
package app.feature;

public final class FinancialConnectionsCheck implements AvailabilityCheck {
    public static final FinancialConnectionsCheck instance = new FinancialConnectionsCheck();

    private FinancialConnectionsCheck() {
    }

    @Override
    public boolean invoke() {
        var result = false;
        try {
            // Class.forName throws ClassNotFoundException when the class is absent, which leaves
            // result false. The lookup repeats on every call because nothing is cached.
            Class.forName("com.stripe.android.financialconnections.FinancialConnectionsSheet");
            result = true;
        } catch (Exception ignored) {
        }

        return result;
    }
}
