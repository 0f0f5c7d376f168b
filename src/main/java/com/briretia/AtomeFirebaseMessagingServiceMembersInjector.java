package com.briretia;

import com.briretia.paylater.service.message.data.PushMessageRepo;

import analytics.AnalyticsSession;

public abstract class AtomeFirebaseMessagingServiceMembersInjector implements ld.b_2 {
  /**
   * Static setters assign fields directly. This one fills moEngageManager with the
   * AnalyticsSession.
   */
  public static void injectConfig(
      AtomeFirebaseMessagingService instance, AnalyticsSession config) {
    instance.moEngageManager = config;
  }

  public static void injectPushMessageRepo(AtomeFirebaseMessagingService instance,
      PushMessageRepo pushMessageRepo) {
    instance.pushMessageRepo = pushMessageRepo;
  }
}
