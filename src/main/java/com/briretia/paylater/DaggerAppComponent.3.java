package com.briretia.paylater;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.challenge.otp.ChallengeOTPViewModel;
import com.briretia.paylater.challenge.otp.OtpViewModelMembersInjector;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler;
import com.briretia.paylater.moudle.passcode.PasscodeUserRepoInjector;
import com.briretia.paylater.moudle.passcode.module.CreateSecurePasscodeViewModel;
import com.briretia.paylater.moudle.passcode.module.SecureChallengeViewModel;
import com.briretia.paylater.moudle.passcode.module.SecureRetypeViewModel;
import com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModel;
import com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModel_MembersInjector;
import com.google.common.collect.ImmutableMap;

import components.ActivityComponent;
import core.CoreService;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import java.util.Map;

/**
 * Container for the nested builder and component classes. Being abstract, it is never instantiated
 * itself.
 */
public abstract class DaggerAppComponent {
    /**
     * Collects the one input a fragment component needs. The app, service and activity components
     * are fixed when the builder is made and passed through unchanged.
     */
    private static final class FragmentComponentBuilder implements builders.FragmentComponentBuilderBase {
        private final AppComponentImpl appComponent;

        private final ServiceSubComponent serviceComponent;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        private FragmentComponentBuilder(
            AppComponentImpl appComponent,
            ServiceSubComponent serviceComponent,
            ActivityComponentImpl activityComponent
        ) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder setFragment(Fragment fragment) {
            // Null is rejected here, at set time, with a NullPointerException, instead of
            // surfacing later in build.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponentBase build() {
            // Throws IllegalStateException if setFragment was never called. Each build call
            // returns a new FragmentComponentImpl sharing the same parent components and fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, serviceComponent, activityComponent, fragment);
        }
    }

    /**
     * Same shape one level up: the app and service components are fixed at creation, and the
     * activity is supplied later.
     */
    private static final class ActivityComponentBuilder implements builders.ActivityComponentBuilderBase {
        private final AppComponentImpl appComponent;

        private final ServiceSubComponent serviceComponent;

        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponent, ServiceSubComponent serviceComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
        }

        @Override
        public ActivityComponentBuilder setActivity(Activity activity) {
            // Null fails here with a NullPointerException, before build is reached.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Throws IllegalStateException if setActivity was never called. Every call yields a
            // new component over the same activity.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, serviceComponent, activity);
        }
    }

    /**
     * Only the app component is fixed at creation. The SavedStateHandleHolder module must be
     * set before build.
     */
    private static final class ServiceComponentBuilder implements builders.ServiceComponentBuilderBase {
        private final AppComponentImpl appComponent;

        private SavedStateHandleHolder module;

        private ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilder setModule(SavedStateHandleHolder module) {
            // Null fails here with a NullPointerException, before build is reached.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ServiceSubComponentBase build() {
            // Throws IllegalStateException if setModule was never called. Every call yields a new
            // ServiceSubComponent.
            Preconditions.checkBuilderRequirement(module, SavedStateHandleHolder.class);
            return new ServiceSubComponent(appComponent, module);
        }
    }

    /**
     * ViewModel-level component beneath the app and service components. It owns one provider per
     * binding, ids 0 to 75.
     */
    private static final class ViewModelComponentImpl extends ViewModelFactoryBase {
        private final AppComponentImpl appComponent;

        private final ServiceSubComponent serviceComponent;

        private final SavedStateHandle lifecycleOwner;

        /**
         * Kept as a field so each SwitchingProvider is handed this component along with the two
         * parent components.
         */
        private final ViewModelComponentImpl viewModelComponentImpl = this;

        private Provider viewModelProvider0;

        private Provider viewModelProvider1;

        private Provider viewModelProvider2;

        private Provider viewModelProvider3;

        private Provider viewModelProvider4;

        private Provider viewModelProvider5;

        private Provider viewModelProvider6;

        private Provider viewModelProvider7;

        private Provider viewModelProvider8;

        private Provider viewModelProvider9;

        private Provider viewModelProvider10;

        private Provider viewModelProvider11;

        private Provider viewModelProvider12;

        private Provider viewModelProvider13;

        private Provider viewModelProvider14;

        private Provider viewModelProvider15;

        private Provider viewModelProvider16;

        private Provider viewModelProvider17;

        private Provider viewModelProvider18;

        private Provider viewModelProvider19;

        private Provider viewModelProvider20;

        private Provider viewModelProvider21;

        private Provider viewModelProvider22;

        private Provider viewModelProvider23;

        private Provider viewModelProvider24;

        private Provider viewModelProvider25;

        private Provider viewModelProvider26;

        private Provider viewModelProvider27;

        private Provider viewModelProvider28;

        private Provider viewModelProvider29;

        private Provider viewModelProvider30;

        private Provider viewModelProvider31;

        private Provider viewModelProvider32;

        private Provider viewModelProvider33;

        private Provider viewModelProvider34;

        private Provider viewModelProvider35;

        private Provider viewModelProvider36;

        private Provider viewModelProvider37;

        private Provider viewModelProvider38;

        private Provider viewModelProvider39;

        private Provider viewModelProvider40;

        private Provider viewModelProvider41;

        private Provider viewModelProvider42;

        private Provider viewModelProvider43;

        private Provider viewModelProvider44;

        private Provider viewModelProvider45;

        private Provider viewModelProvider46;

        private Provider viewModelProvider47;

        private Provider viewModelProvider48;

        private Provider viewModelProvider49;

        private Provider viewModelProvider50;

        /**
         * Scoped, unlike the surrounding viewModelProvider fields. Initialize wraps it in
         * DoubleCheck, and it has no entry in the ViewModel map.
         */
        private Provider scopedProvider51;

        private Provider scopedProvider52;

        private Provider viewModelProvider53;

        private Provider viewModelProvider54;

        private Provider viewModelProvider55;

        private Provider viewModelProvider56;

        private Provider viewModelProvider57;

        private Provider viewModelProvider58;

        private Provider viewModelProvider59;

        private Provider viewModelProvider60;

        private Provider viewModelProvider61;

        private Provider viewModelProvider62;

        private Provider viewModelProvider63;

        private Provider viewModelProvider64;

        private Provider viewModelProvider65;

        private Provider viewModelProvider66;

        private Provider viewModelProvider67;

        private Provider viewModelProvider68;

        private Provider viewModelProvider69;

        private Provider viewModelProvider70;

        private Provider viewModelProvider71;

        private Provider viewModelProvider72;

        private Provider viewModelProvider73;

        private Provider viewModelProvider74;

        private Provider viewModelProvider75;

        /**
         * Must run before getHiltViewModelMap, which reads every provider field. Each provider
         * gets the id equal to its field suffix and to the matching key in getHiltViewModelMap,
         * for example viewModelKey7, viewModelProvider7 and id 7. Shifting one of the three
         * without the others hands a key the wrong binding.
         */
        private void initialize(final SavedStateHandle lifecycleOwnerParam,
            final ActivityComponent activityComponentParam) {
            viewModelProvider0 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 0);
            viewModelProvider1 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 1);
            viewModelProvider2 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 2);
            viewModelProvider3 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 3);
            viewModelProvider4 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 4);
            viewModelProvider5 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 5);
            viewModelProvider6 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 6);
            viewModelProvider7 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 7);
            viewModelProvider8 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 8);
            viewModelProvider9 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 9);
            viewModelProvider10 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 10);
            viewModelProvider11 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 11);
            viewModelProvider12 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 12);
            viewModelProvider13 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 13);
            viewModelProvider14 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 14);
            viewModelProvider15 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 15);
            viewModelProvider16 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 16);
            viewModelProvider17 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 17);
            viewModelProvider18 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 18);
            viewModelProvider19 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 19);
            viewModelProvider20 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 20);
            viewModelProvider21 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 21);
            viewModelProvider22 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 22);
            viewModelProvider23 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 23);
            viewModelProvider24 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 24);
            viewModelProvider25 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 25);
            viewModelProvider26 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 26);
            viewModelProvider27 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 27);
            viewModelProvider28 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 28);
            viewModelProvider29 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 29);
            viewModelProvider30 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 30);
            viewModelProvider31 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 31);
            viewModelProvider32 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 32);
            viewModelProvider33 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 33);
            viewModelProvider34 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 34);
            viewModelProvider35 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 35);
            viewModelProvider36 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 36);
            viewModelProvider37 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 37);
            viewModelProvider38 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 38);
            viewModelProvider39 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 39);
            viewModelProvider40 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 40);
            viewModelProvider41 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 41);
            viewModelProvider42 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 42);
            viewModelProvider43 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 43);
            viewModelProvider44 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 44);
            viewModelProvider45 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 45);
            viewModelProvider46 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 46);
            viewModelProvider47 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 47);
            viewModelProvider48 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 48);
            viewModelProvider49 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 49);
            // Scoped bindings: created once and cached for the lifetime of this component
            scopedProvider51 = DoubleCheck.provider(new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 51));
            scopedProvider52 = DoubleCheck.provider(new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 52));
            // Assignment order here carries no dependency. The SwitchingProvider constructor only
            // stores its four arguments, so providers 51 and 52 can be built before 50 without any
            // of them being asked for a value.
            viewModelProvider50 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 50);
            viewModelProvider53 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 53);
            viewModelProvider54 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 54);
            viewModelProvider55 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 55);
            viewModelProvider56 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 56);
            viewModelProvider57 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 57);
            viewModelProvider58 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 58);
            viewModelProvider59 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 59);
            viewModelProvider60 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 60);
            viewModelProvider61 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 61);
            viewModelProvider62 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 62);
            viewModelProvider63 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 63);
            viewModelProvider64 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 64);
            viewModelProvider65 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 65);
            viewModelProvider66 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 66);
            viewModelProvider67 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 67);
            viewModelProvider68 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 68);
            viewModelProvider69 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 69);
            viewModelProvider70 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 70);
            viewModelProvider71 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 71);
            viewModelProvider72 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 72);
            viewModelProvider73 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 73);
            viewModelProvider74 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 74);
            viewModelProvider75 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 75);
        }

        /**
         * Fills the core service into an already-built ViewModel and returns that same instance.
         * The cast is required because the provider's result is not typed as CoreService.
         */
        private ChallengeOTPViewModel injectChallengeOTPViewModel(ChallengeOTPViewModel instance) {
            OtpViewModelMembersInjector.injectCoreService(instance, (CoreService) appComponent.coreServiceProvider.get());
            return instance;
        }

        /**
         * The three passcode ViewModels share one injector, and each receives the user repo at
         * injection time. Whether they share one repo instance depends on how userRepoProvider is
         * scoped.
         */
        private SecureChallengeViewModel injectSecureChallengeViewModel(SecureChallengeViewModel instance) {
            PasscodeUserRepoInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            return instance;
        }

        private CreateSecurePasscodeViewModel injectCreateSecurePasscodeViewModel(CreateSecurePasscodeViewModel instance) {
            PasscodeUserRepoInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            return instance;
        }

        private SecureRetypeViewModel injectSecureRetypeViewModel(SecureRetypeViewModel instance) {
            PasscodeUserRepoInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            return instance;
        }

        /**
         * Unlike the other injections, the dependency comes from a method on the app component
         * rather than from a provider field.
         */
        private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
            SplashViewModel_MembersInjector.injectDependency(instance, appComponent.splashViewModelDependency());
            return instance;
        }

        /**
         * Returns a new handler on every call; nothing here caches it, so two callers get two
         * handlers. The five dependencies all come from app-level providers.
         */
        private KycSubmissionResponseHandler kycSubmissionResponseHandler() {
            return new KycSubmissionResponseHandler((DeepLinkHandler) appComponent.deepLinkHandlerProvider.get(),
                    (PaymentIntentImpl) appComponent.paymentIntentImplProvider.get(),
                    (AttributionManager) appComponent.attributionManagerProvider.get(),
                    (EnumTypesHelper) appComponent.enumTypesHelperProvider.get(),
                    (CoreService) appComponent.coreServiceProvider.get());
        }

        /**
         * Builds a new map on every call. The provider objects inside are the same ones set once
         * by initialize, so any caching lives in the providers, not in the map. Keys are Strings;
         * LazyClassKeyMap wraps them for lookups by class.
         */
        @Override
        public Map getHiltViewModelMap() {
            // The map holds 74 entries: ids 0 to 50 give 51 and ids 53 to 75 give 23, so 51 + 23 =
            // 74. Ids 51 and 52 are left out; they are the scoped bindings held only in their
            // DoubleCheck fields. The expected size is just a sizing hint, but keeping it equal to
            // the entry count avoids regrowth. Guava's builder rejects a null value in put and a
            // repeated key in build, so initialize must have set every provider field first, and
            // each key may appear only once.
            return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(74)
                    .put(LazyClassKeyProvider.viewModelKey0, viewModelProvider0)
                    .put(LazyClassKeyProvider.viewModelKey1, viewModelProvider1)
                    .put(LazyClassKeyProvider.viewModelKey2, viewModelProvider2)
                    .put(LazyClassKeyProvider.viewModelKey3, viewModelProvider3)
                    .put(LazyClassKeyProvider.viewModelKey4, viewModelProvider4)
                    .put(LazyClassKeyProvider.viewModelKey5, viewModelProvider5)
                    .put(LazyClassKeyProvider.viewModelKey6, viewModelProvider6)
                    .put(LazyClassKeyProvider.viewModelKey7, viewModelProvider7)
                    .put(LazyClassKeyProvider.viewModelKey8, viewModelProvider8)
                    .put(LazyClassKeyProvider.viewModelKey9, viewModelProvider9)
                    .put(LazyClassKeyProvider.viewModelKey10, viewModelProvider10)
                    .put(LazyClassKeyProvider.viewModelKey11, viewModelProvider11)
                    .put(LazyClassKeyProvider.viewModelKey12, viewModelProvider12)
                    .put(LazyClassKeyProvider.viewModelKey13, viewModelProvider13)
                    .put(LazyClassKeyProvider.viewModelKey14, viewModelProvider14)
                    .put(LazyClassKeyProvider.viewModelKey15, viewModelProvider15)
                    .put(LazyClassKeyProvider.viewModelKey16, viewModelProvider16)
                    .put(LazyClassKeyProvider.viewModelKey17, viewModelProvider17)
                    .put(LazyClassKeyProvider.viewModelKey18, viewModelProvider18)
                    .put(LazyClassKeyProvider.viewModelKey19, viewModelProvider19)
                    .put(LazyClassKeyProvider.viewModelKey20, viewModelProvider20)
                    .put(LazyClassKeyProvider.viewModelKey21, viewModelProvider21)
                    .put(LazyClassKeyProvider.viewModelKey22, viewModelProvider22)
                    .put(LazyClassKeyProvider.viewModelKey23, viewModelProvider23)
                    .put(LazyClassKeyProvider.viewModelKey24, viewModelProvider24)
                    .put(LazyClassKeyProvider.viewModelKey25, viewModelProvider25)
                    .put(LazyClassKeyProvider.viewModelKey26, viewModelProvider26)
                    .put(LazyClassKeyProvider.viewModelKey27, viewModelProvider27)
                    .put(LazyClassKeyProvider.viewModelKey28, viewModelProvider28)
                    .put(LazyClassKeyProvider.viewModelKey29, viewModelProvider29)
                    .put(LazyClassKeyProvider.viewModelKey30, viewModelProvider30)
                    .put(LazyClassKeyProvider.viewModelKey31, viewModelProvider31)
                    .put(LazyClassKeyProvider.viewModelKey32, viewModelProvider32)
                    .put(LazyClassKeyProvider.viewModelKey33, viewModelProvider33)
                    .put(LazyClassKeyProvider.viewModelKey34, viewModelProvider34)
                    .put(LazyClassKeyProvider.viewModelKey35, viewModelProvider35)
                    .put(LazyClassKeyProvider.viewModelKey36, viewModelProvider36)
                    .put(LazyClassKeyProvider.viewModelKey37, viewModelProvider37)
                    .put(LazyClassKeyProvider.viewModelKey38, viewModelProvider38)
                    .put(LazyClassKeyProvider.viewModelKey39, viewModelProvider39)
                    .put(LazyClassKeyProvider.viewModelKey40, viewModelProvider40)
                    .put(LazyClassKeyProvider.viewModelKey41, viewModelProvider41)
                    .put(LazyClassKeyProvider.viewModelKey42, viewModelProvider42)
                    .put(LazyClassKeyProvider.viewModelKey43, viewModelProvider43)
                    .put(LazyClassKeyProvider.viewModelKey44, viewModelProvider44)
                    .put(LazyClassKeyProvider.viewModelKey45, viewModelProvider45)
                    .put(LazyClassKeyProvider.viewModelKey46, viewModelProvider46)
                    .put(LazyClassKeyProvider.viewModelKey47, viewModelProvider47)
                    .put(LazyClassKeyProvider.viewModelKey48, viewModelProvider48)
                    .put(LazyClassKeyProvider.viewModelKey49, viewModelProvider49)
                    .put(LazyClassKeyProvider.viewModelKey50, viewModelProvider50)
                    .put(LazyClassKeyProvider.viewModelKey53, viewModelProvider53)
                    .put(LazyClassKeyProvider.viewModelKey54, viewModelProvider54)
                    .put(LazyClassKeyProvider.viewModelKey55, viewModelProvider55)
                    .put(LazyClassKeyProvider.viewModelKey56, viewModelProvider56)
                    .put(LazyClassKeyProvider.viewModelKey57, viewModelProvider57)
                    .put(LazyClassKeyProvider.viewModelKey58, viewModelProvider58)
                    .put(LazyClassKeyProvider.viewModelKey59, viewModelProvider59)
                    .put(LazyClassKeyProvider.viewModelKey60, viewModelProvider60)
                    .put(LazyClassKeyProvider.viewModelKey61, viewModelProvider61)
                    .put(LazyClassKeyProvider.viewModelKey62, viewModelProvider62)
                    .put(LazyClassKeyProvider.viewModelKey63, viewModelProvider63)
                    .put(LazyClassKeyProvider.viewModelKey64, viewModelProvider64)
                    .put(LazyClassKeyProvider.viewModelKey65, viewModelProvider65)
                    .put(LazyClassKeyProvider.viewModelKey66, viewModelProvider66)
                    .put(LazyClassKeyProvider.viewModelKey67, viewModelProvider67)
                    .put(LazyClassKeyProvider.viewModelKey68, viewModelProvider68)
                    .put(LazyClassKeyProvider.viewModelKey69, viewModelProvider69)
                    .put(LazyClassKeyProvider.viewModelKey70, viewModelProvider70)
                    .put(LazyClassKeyProvider.viewModelKey71, viewModelProvider71)
                    .put(LazyClassKeyProvider.viewModelKey72, viewModelProvider72)
                    .put(LazyClassKeyProvider.viewModelKey73, viewModelProvider73)
                    .put(LazyClassKeyProvider.viewModelKey74, viewModelProvider74)
                    .put(LazyClassKeyProvider.viewModelKey75, viewModelProvider75)
                    .build());
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // This component registers no assisted ViewModel entries, so this map is always empty
            // and every lookup in it returns null.
            return ImmutableMap.of();
        }

        // Supplies the binding selected by id
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;

            private final ServiceSubComponent serviceComponent;

            private final ViewModelComponentImpl viewModelComponentImpl;

            /**
             * Selects the binding. It must stay in step with the provider field and map key of the
             * same number. Ids 51 and 52 are the two wrapped in DoubleCheck.
             */
            private final int id;

            /**
             * Construction only stores its arguments and asks nothing of them, so providers can be
             * created in any order.
             */
            SwitchingProvider(AppComponentImpl appComponent, ServiceSubComponent serviceComponent,
                ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponent = appComponent;
                this.serviceComponent = serviceComponent;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }
        }
    }
}
