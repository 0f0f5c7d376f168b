/*
 * Contract for a per-screen subcomponent: its builder takes a LifecycleOwner and launcher Args,
 * and createViewModel() then builds the launcher ViewModel from them plus the parent's shared
 * objects.
 */
package googlepay.di;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherContractV2;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherViewModel;

public interface GooglePayViewModelSubcomponent {
    public interface GooglePayViewModelSubcomponentBuilder {
        GooglePayViewModelSubcomponentBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner);
        
        GooglePayViewModelSubcomponentBuilder setArgs(GooglePayPaymentMethodLauncherContractV2.Args args);
        
        GooglePayViewModelSubcomponent build();
    }
    
    GooglePayPaymentMethodLauncherViewModel createViewModel();
}
