/*
 * Static setters that copy a MessagesRepo, a UserRepo and a DeepLinkHandler into a LaunchActivity,
 * one field each, so those fields must stay non-private for the direct assignments.
 */
package com.briretia.paylater.moudle.launcher;

import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.moudle.me.message.MessagesRepo;

import dagger.MembersInjector;

public abstract class LaunchActivityModule implements MembersInjector {
  public static void injectMessagesRepo(LaunchActivity activity, MessagesRepo messagesRepo) {
    activity.messagesRepo = messagesRepo;
  }

  public static void injectUserRepo(LaunchActivity activity, UserRepo userRepo) {
    activity.userRepo = userRepo;
  }

  public static void injectDeepLinkHandler(LaunchActivity activity, DeepLinkHandler deepLinkHandler) {
    activity.deepLinkHandler = deepLinkHandler;
  }
}
