package com.briretia.paylater;

import com.briretia.AtomeFirebaseMessagingServiceInjector;

/**
 * Declares no members; it joins the messaging service injector with the listed interfaces.
 */
public abstract class FirebaseMessagingComponentBase implements AtomeFirebaseMessagingServiceInjector, od.d_2, vd.a_2 {
}
