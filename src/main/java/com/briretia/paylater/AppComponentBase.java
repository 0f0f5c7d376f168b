/*
 * An abstract application-level type with no body. It combines the app's own provider contracts
 * with AppInjector and with Hilt's entry points for the fragment context fix, the
 * activity-retained component builder and the service component builder. Those providers cover
 * device info, attestation, mobile services, config, the biometric key store, deep links,
 * contracts, liveness, payment method and payment repositories, and web offline.
 */
package com.briretia.paylater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoProvider2;
import com.briretia.core.env.AttestationServiceProvider;
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder;
import com.briretia.paylater.moudle.contract.module.ContractProvider;
import com.briretia.paylater.moudle.kyc.liveness.LivenessProvider;
import com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentMethodRepoProvider;
import com.briretia.paylater.moudle.paymentService.PaymentRepoProvider;
import com.briretia.paylater.weboffline.WebOfflineEntry;
import com.briretia.paylater.weboffline.WebOfflineViewModelOwner;

import config.ConfigAppComponent;
import settings.MobileServiceEntryPoint;

import security.biometric.BiometricKeyStoreProvider;

/**
 * AppInjector brings in inject(PaylaterApp), which PaylaterHiltApplication.injectIfNecessary calls
 * after casting its generated component to AppInjector. A concrete subclass must implement it
 * along with every other inherited method.
 */
public abstract class AppComponentBase implements DeviceInfoProvider2, AttestationServiceProvider, MobileServiceEntryPoint, ConfigAppComponent, AppInjector, BiometricKeyStoreProvider, DeepLinkHandlerHolder, ContractProvider, LivenessProvider, PaymentMethodRepoProvider, PaymentRepoProvider, WebOfflineEntry, WebOfflineViewModelOwner, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
