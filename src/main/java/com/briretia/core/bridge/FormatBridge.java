package com.briretia.core.bridge;

public interface FormatBridge {
    public abstract String getFormat(String type);

    public abstract boolean isSupported(String s);

    public abstract String getExpiryFormat();

    public abstract String getExpiryHint();
    
    abstract class FormatBridgeDefaults {
        /**
         * Bit 0 of mask set means the caller omitted type, and null is passed instead. For example,
         * mask=1 calls getFormat(null) and mask=0 calls getFormat(type). A non-null marker always
         * throws.
         */
        public static String getFormat(FormatBridge formatBridge, String type, int mask, Object marker) {
            if (marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFormat");
            return formatBridge.getFormat((mask & 1) != 0 ? null : type);
        }
    }
}
