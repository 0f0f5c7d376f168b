// Stand-in for the liveness vendor SDK's DeviceType (the vendor library is not served).
package ai.advance.enums;

public enum DeviceType {
    RealPhone, Emulator
}
