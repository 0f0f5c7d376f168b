/*
 * Parent component contract that hands out builders for payment option subcomponents. Its own
 * builder takes a SavedStateHandle, Application, publishable key, Context and a set, each setter
 * returning the builder for chaining before build.
 */
package app.payments.di2;

import android.app.Application;
import android.content.Context;

import java.util.Set;

public interface PaymentSheetParentComponent {

    PaymentOptionSubcomponent.Builder getPaymentOptionBuilder();

    public interface Builder {

        public Builder setViewModelStoreOwner(androidx.lifecycle.SavedStateHandle simple);

        public Builder setApplication(Application simple);

        public Builder setPublishableKey(String strategyProvider);

        public Builder setContext(Context value);

        public PaymentSheetParentComponent build();

        public Builder setLinkSet(Set present);
    }
}
