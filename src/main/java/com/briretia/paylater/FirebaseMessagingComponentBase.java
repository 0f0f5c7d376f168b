/*
 * An abstract service-scoped type with no body that joins the messaging service injector with
 * Hilt's ServiceComponent and the GeneratedComponent marker.
 */
package com.briretia.paylater;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import com.briretia.AtomeFirebaseMessagingServiceInjector;

public abstract class FirebaseMessagingComponentBase implements AtomeFirebaseMessagingServiceInjector, ServiceComponent, GeneratedComponent {
}
