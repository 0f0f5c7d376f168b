/*
 * Static field-injection helper that assigns the given FlutterRouter to a
 * NotificationPermissionDialog's flutterPageRouter field and holds no state of its own.
 */
package com.briretia.commonbiz.widget;

import com.briretia.commonbiz.flutter.FlutterRouter;

import dagger.MembersInjector;

public abstract class NotificationDialogModule implements MembersInjector {    public static void setFlutterHost(NotificationPermissionDialog notificationPermissionDialog, FlutterRouter flutterRouter) {     notificationPermissionDialog.flutterPageRouter = flutterRouter;   }}
