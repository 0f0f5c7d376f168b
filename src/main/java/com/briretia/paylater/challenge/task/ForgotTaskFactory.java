/*
 * Creates a ForgotTask from host, status, source and a nullable Boolean flag.
 */
package com.briretia.paylater.challenge.task;

public interface ForgotTaskFactory {
    ForgotTask create(String host, String status, String source, Boolean bool);
}
