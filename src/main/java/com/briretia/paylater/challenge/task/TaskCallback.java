/*
 * Reports a task's outcome: success with no data, or failure with a code and message.
 */
package com.briretia.paylater.challenge.task;

public interface TaskCallback {

    void onSuccess();

    void onFailure(String code, String message);
}
