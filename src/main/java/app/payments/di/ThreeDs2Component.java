/*
 * Contract for a component that supplies the 3DS2 transaction view model; its builder collects the
 * transaction arguments, a SavedStateHandle and the Application, and build() produces the
 * component.
 */
package app.payments.di;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModel;

public interface ThreeDs2Component {
  Stripe3ds2TransactionViewModel getViewModel();

  public static interface Builder {
    Builder setArgs(Stripe3ds2TransactionContract.Args args);

    Builder setSavedStateHandle(SavedStateHandle savedStateHandle);

    Builder setApplication(Application application);

    ThreeDs2Component build();
  }
}
