/*
 * Contract pairing a free-space test with the warning text for when it fails.
 */
package com.briretia.paylater.work;

/**
 * 磁盘空间检测
 */
public interface StorageCondition {

    String getWarningMessage();

    boolean hasEnoughSpace();
}
