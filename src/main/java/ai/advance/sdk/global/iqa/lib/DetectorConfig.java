/*
 * Carries the settings one detection session runs with: region, card type and side, scan mode,
 * timeouts, orientation and camera facing, plus event and page ids. The nested Builder collects
 * these values, and build copies every builder field into a new DetectorConfig. One builder can
 * therefore produce several independent configs, and later setter calls leave configs already
 * built unchanged. isPortrait has no setter of its own; it is derived from the orientation passed
 * to setScreenOrient.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.enums.CardSide;
import ai.advance.sdk.global.iqa.lib.enums.CardType;

import android.content.pm.ActivityInfo;

/**
 * Detection configuration file, used for processing in the specified area + card
 *
 */
class DetectorConfig {

    boolean scanMode;
    CardSide cardSide;
    String region;
    int scanTimeoutLimitSeconds;
    String eventId;
    String pageId;
    int screenOrient;
    boolean isPortrait;
    int idleTimeoutMillis;

    @Override
    public String toString() {
        return "DetectorConfig{" +
                "region='" + region + '\'' +
                ", cardSide=" + cardSide +
                ", cardType=" + cardType +
                ", isScanMode=" + scanMode +
                ", eventId='" + eventId + '\'' +
                ", pageId='" + pageId + '\'' +
                ", scanTimeoutLimitSeconds=" + scanTimeoutLimitSeconds +
                ", screenOrient=" + screenOrient +
                ", isPortrait=" + isPortrait +
                ", isFrontCamera=" + isFrontCamera +
                '}';
    }

    boolean isFrontCamera;
    CardType cardType;

    public static final class Builder {
        private boolean scanMode;
        private int screenOrient;
        private String region;
        private CardSide cardSide;
        private int idleTimeoutMillis;
        private CardType cardType;
        private int scanTimeoutLimitSeconds;
        private String eventId;
        private String pageId;

        boolean isPortrait;

        /**
         * @param screenOrient screen orientation, {@link ActivityInfo#SCREEN_ORIENTATION_PORTRAIT}
         *                     or {@link ActivityInfo#SCREEN_ORIENTATION_LANDSCAPE}
         * @return this
         */
        public Builder setScreenOrient(int screenOrient) {
            this.screenOrient = screenOrient;
            // Only the exact SCREEN_ORIENTATION_PORTRAIT constant counts as portrait; landscape
            // and any other constant, such as reverse or sensor portrait, give false. Without this
            // call screenOrient stays 0, which is SCREEN_ORIENTATION_LANDSCAPE, and isPortrait
            // stays false.
            isPortrait = screenOrient == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            return this;
        }

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        boolean isFrontCamera;

        public Builder setFrontCamera(boolean frontCamera) {
            isFrontCamera = frontCamera;
            return this;
        }

        public Builder setScanMode(boolean scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        public Builder setCardSide(CardSide cardSide) {
            this.cardSide = cardSide;
            return this;
        }

        public Builder setIdleTimeout(int timeoutMillis) {
            this.idleTimeoutMillis = timeoutMillis;
            return this;
        }

        /**
         * Each call allocates a fresh config. Fields never set keep Java defaults, so strings and
         * enums are null, numbers are 0 and flags are false.
         */
        public DetectorConfig build() {
            DetectorConfig cardConfig = new DetectorConfig();
            cardConfig.scanMode = scanMode;
            cardConfig.screenOrient = screenOrient;
            cardConfig.region = region;
            cardConfig.cardSide = cardSide;
            cardConfig.idleTimeoutMillis = idleTimeoutMillis;
            cardConfig.cardType = cardType;
            cardConfig.scanTimeoutLimitSeconds = scanTimeoutLimitSeconds;
            cardConfig.eventId = eventId;
            cardConfig.pageId = pageId;
            cardConfig.isPortrait = isPortrait;
            cardConfig.isFrontCamera = isFrontCamera;
            return cardConfig;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setCardType(CardType cardType) {
            this.cardType = cardType;
            return this;
        }

        /**
         * Stored as scanTimeoutLimitSeconds, separate from the idle timeout that setIdleTimeout
         * sets.
         */
        public Builder setScanTimeout(int timeoutSeconds) {
            this.scanTimeoutLimitSeconds = timeoutSeconds;
            return this;
        }

        /**
         * Package-private, so only code in this package can set a page id.
         */
        Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }
    }
}
