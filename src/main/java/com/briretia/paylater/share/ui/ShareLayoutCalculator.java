package com.briretia.paylater.share.ui;

/**
 * Width left after the padding and four spacings, divided into 4.5 item slots; 0 when nothing is left.
 */
public final class ShareLayoutCalculator {
    public static final ShareLayoutCalculator INSTANCE = new ShareLayoutCalculator();

    private ShareLayoutCalculator() {}

    public final int calculateItemCount(int screenWidth, int paddingDp, int spacingDp) {
        int remaining = screenWidth - paddingDp - spacingDp * 4;
        if (remaining <= 0) {
            return 0;
        }
        // Divides in double and floors, e.g. 400 - 16 - 4 * 8 = 352, and 352 / 4.5 ≈ 78.2 gives
        // 78.
        return (int)Math.floor(remaining / 4.5);
    }
}
