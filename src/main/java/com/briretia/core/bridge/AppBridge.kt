package com.briretia.core.bridge

/** AppBridge is the name part of the app reaches the bridge holder under: it is BridgeConfig. */
typealias AppBridge = BridgeConfig
