/*
 * Declares the single entry point that injects an EmailEditActivity's members.
 */
package com.briretia.paylater.moudle.email.edit;

public interface EmailEditActivityComponent {
    void inject(EmailEditActivity activity);

}
