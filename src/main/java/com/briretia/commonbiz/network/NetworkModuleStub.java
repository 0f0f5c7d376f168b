/*
 * Final class with no fields or methods, so it carries no behaviour.
 */
package com.briretia.commonbiz.network;

public final class NetworkModuleStub {
}
