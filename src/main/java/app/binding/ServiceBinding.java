/*
 * Holds one ApiService, given to the package-private constructor after Checks.checkNotNull, and
 * returns it unchanged.
 */
package app.binding;

import app.network.ApiService;
import app.util.Checks;

public final class ServiceBinding {
    private final ApiService binding;

    ServiceBinding(ApiService binding) {
        this.binding = (ApiService) Checks.checkNotNull(binding);
    }

    public final ApiService getBinding() {
        return binding;
    }
}
