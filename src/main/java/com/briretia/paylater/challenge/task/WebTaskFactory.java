/*
 * Creates a WebTask for a given URL through one factory method.
 */
package com.briretia.paylater.challenge.task;

public interface WebTaskFactory {

    WebTask create(String url);
}
