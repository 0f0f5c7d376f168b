package com.briretia.commonbiz.utils.flows

/**
 * The five back points of a flow (routes /path/BackPoint1Path to /path/BackPoint5Path). Each one
 * launches the START_INTENT it was opened with and, once the user comes back to it, finishes and
 * hands its place back to BackPointMKManager.
 */
class BackPoint1Activity : BaseDeepLinkActivity() {
    override fun getBackPointToken(): BackPointMKManager.BackPointRoute = BackPointMKManager.BackPointRoute.BackPoint1Route
}

class BackPoint2Activity : BaseDeepLinkActivity() {
    override fun getBackPointToken(): BackPointMKManager.BackPointRoute = BackPointMKManager.BackPointRoute.BackPoint2Route
}

class BackPoint3Activity : BaseDeepLinkActivity() {
    override fun getBackPointToken(): BackPointMKManager.BackPointRoute = BackPointMKManager.BackPointRoute.BackPoint3Route
}

class BackPoint4Activity : BaseDeepLinkActivity() {
    override fun getBackPointToken(): BackPointMKManager.BackPointRoute = BackPointMKManager.BackPointRoute.BackPoint4Route
}

class BackPoint5Activity : BaseDeepLinkActivity() {
    override fun getBackPointToken(): BackPointMKManager.BackPointRoute = BackPointMKManager.BackPointRoute.BackPoint5Route
}
