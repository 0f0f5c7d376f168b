/*
 * Static setters write an injected AnalyticsSession into the service's moEngageManager field and a
 * PushMessageRepo into its pushMessageRepo field. Each one only assigns the value, with no null
 * check.
 */
package com.briretia;

import com.briretia.paylater.service.message.data.PushMessageRepo;

import session.AnalyticsSession;

import dagger.MembersInjector;

public abstract class AtomeFirebaseMessagingServiceMembersInjector implements MembersInjector {
  public static void injectConfig(
      AtomeFirebaseMessagingService instance, AnalyticsSession config) {
    instance.moEngageManager = config;
  }

  public static void injectPushMessageRepo(AtomeFirebaseMessagingService instance,
      PushMessageRepo pushMessageRepo) {
    instance.pushMessageRepo = pushMessageRepo;
  }
}
