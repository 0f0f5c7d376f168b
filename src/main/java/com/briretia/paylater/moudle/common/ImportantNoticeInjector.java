/*
 * Contract the generated component implements to inject ImportantNoticeActivity members.
 */
package com.briretia.paylater.moudle.common;

public interface ImportantNoticeInjector {
  void injectImportantNotice(ImportantNoticeActivity importantNoticeActivity);
}
