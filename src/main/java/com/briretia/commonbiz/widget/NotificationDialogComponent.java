/*
 * Injection contract that fills the dependencies of a given NotificationPermissionDialog.
 */
package com.briretia.commonbiz.widget;

public interface NotificationDialogComponent {  void injectNotificationPermissionDialog(NotificationPermissionDialog notificationPermissionDialog); }
