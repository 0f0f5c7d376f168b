/*
 * Empty abstract base type with no members.
 */
package com.briretia.paylater.datacollect.data;

public abstract class DataSink {
}
