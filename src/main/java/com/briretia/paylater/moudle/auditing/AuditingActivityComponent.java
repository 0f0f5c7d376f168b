package com.briretia.paylater.moudle.auditing;

/**
 * Implemented by the activity component that fills an AuditingActivity's fields; reached through
 * AuditingBaseActivity.inject().
 */
public interface AuditingActivityComponent {
  void injectAuditingActivity(AuditingActivity activity);
}
