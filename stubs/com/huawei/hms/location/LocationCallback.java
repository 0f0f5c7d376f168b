// Stand-in for Huawei's LocationCallback (com.huawei.hms:location, not served).
package com.huawei.hms.location;

public class LocationCallback {
}
