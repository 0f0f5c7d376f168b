package com.briretia.paylater.jolibox;

import dagger.MembersInjector;
import java.util.Optional;

/**
 * Static setters that write the API factory, the optional service and the OAuth API factory
 * straight into the activity's fields.
 */
public abstract class JoliBoxInitialActivityMembersInjector implements MembersInjector {

    public static void injectApiFactory(JoliBoxInitialActivity instance, P1.a_2 apiFactory) {
        instance.apiFactory = apiFactory;
    }

    public static void injectOptional(JoliBoxInitialActivity instance, Optional joliboxService) {
        instance.joliboxService = joliboxService;
    }

    public static void injectOAuthApiAssistedFactory(JoliBoxInitialActivity instance, P1.l_2 oAuthApiAssistedFactory) {
        instance.oAuthApiAssistedFactory = oAuthApiAssistedFactory;
    }
}
