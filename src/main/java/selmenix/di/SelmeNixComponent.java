/*
 * Contract for the injection graph that yields a CustomerSheetViewModel, together with its fluent
 * builder. Every builder setter returns the builder, so calls can be chained before build;
 * SelmeNixComponentFactory.builder supplies the implementation.
 */
package selmenix.di;

import android.app.Application;

import androidx.lifecycle.M_2;

import com.stripe.android.customersheet.CustomerSheet;
import com.stripe.android.customersheet.CustomerSheetIntegration;
import com.stripe.android.customersheet.CustomerSheetViewModel;

public interface SelmeNixComponent {

	CustomerSheetViewModel getViewModel();

	/**
	 * In SelmeNixComponentFactory, application, configuration, integrationType and
	 * lifecycleOwner must be set before build. themeId is optional.
	 */
	interface SelmeNixComponentBuilder {

		SelmeNixComponentBuilder application(Application application);

		SelmeNixComponentBuilder configuration(CustomerSheet.Configuration configuration);

		SelmeNixComponentBuilder integrationType(CustomerSheetIntegration.Type type);

		/**
		 * The parameter is an M_2 named savedStateHandle, which the implementation stores as
		 * lifecycleOwner.
		 */
		SelmeNixComponentBuilder lifecycleOwner(M_2 savedStateHandle);

		SelmeNixComponentBuilder themeId(Integer themeId);

		SelmeNixComponent build();
	}
}
