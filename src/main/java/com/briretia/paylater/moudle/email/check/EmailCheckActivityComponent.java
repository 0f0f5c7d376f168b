/*
 * Declares the single entry point that injects an EmailCheckActivity's members.
 */
package com.briretia.paylater.moudle.email.check;

public interface EmailCheckActivityComponent {
    void inject(EmailCheckActivity activity);

}
