/*
 * Defines the parent component contract: a builder that takes the launcher Config, card brand
 * filter, context, allowed country codes, key and account-id providers and live-mode flag, and a
 * component that opens per-screen ViewModel subcomponents.
 */
package googlepay.di;

import android.content.Context;

import com.stripe.android.CardBrandFilter;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public interface GooglePayComponent {
    GooglePayViewModelSubcomponent.GooglePayViewModelSubcomponentBuilder viewModelSubcomponentBuilder();
    
    public interface GooglePayComponentBuilder {
        GooglePayComponentBuilder setConfig(GooglePayPaymentMethodLauncher.Config config);
        
        GooglePayComponentBuilder setCardBrandFilter(CardBrandFilter cardBrandFilter);
        
        /**
         * The implementation in DaggerGooglePayComponent throws here while any of the seven
         * setters has not been called.
         */
        GooglePayComponent build();
        
        GooglePayComponentBuilder setContext(Context context);
        
        GooglePayComponentBuilder setAllowedCountryCodes(Set set);
        
        GooglePayComponentBuilder setPublishableKeyProvider(Function0 provider);
        
        GooglePayComponentBuilder setIsLiveMode(boolean isLiveMode);
        
        GooglePayComponentBuilder setStripeAccountIdProvider(Function0 provider);
    }
}
