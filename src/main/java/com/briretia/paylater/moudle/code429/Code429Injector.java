/*
 * Contract the generated component implements to inject Code429Activity members.
 */
package com.briretia.paylater.moudle.code429;

public interface Code429Injector {
  void injectCode429(Code429Activity code429Activity);
}
