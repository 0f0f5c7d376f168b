/*
 * Creates a FlutterTask for a given router string through one factory method.
 */
package com.briretia.paylater.challenge.task;

public interface FlutterTaskFactory {
    FlutterTask create(String flutterRouter);
}
