package com.briretia.paylater.jolibox;

import dagger.MembersInjector;
import java.util.Optional;

/**
 * Static setters that write the API factory, the optional service and the OAuth API factory
 * straight into the activity's fields.
 */
public abstract class JoliBoxInitialActivityMembersInjector implements MembersInjector {

    public static void injectApiFactory(JoliBoxInitialActivity instance, app.network2.ApiFactory apiFactory) {
        instance.apiFactory = apiFactory;
    }

    public static void injectOptional(JoliBoxInitialActivity instance, Optional joliboxService) {
        instance.iJoliboxService = joliboxService;
    }

    public static void injectOAuthApiAssistedFactory(JoliBoxInitialActivity instance, api.OAuthApiAssistedFactory oAuthApiAssistedFactory) {
        instance.oAuthApiAssistedFactory = oAuthApiAssistedFactory;
    }
}
