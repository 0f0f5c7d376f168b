package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.enums.CardSide;
import ai.advance.sdk.global.iqa.lib.enums.CardType;

/**
 * Detection configuration file, used for processing in the specified area + card
 */
public class ScanOptions {

    CardSide cardSide;
    CardType cardType;
    String region;
    int timeoutSeconds;
    int maxFrames = 20;
    String pageId;
    boolean scanMode;

    public static final class Builder {
        private CardSide cardSide;
        private CardType cardType;
        private String region;
        int timeoutSeconds;
        boolean scanMode;
        private int maxFrames = 20;

        public ScanOptions build() {
            ScanOptions cardConfig = new ScanOptions();
            cardConfig.cardSide = cardSide;
            cardConfig.cardType = cardType;
            cardConfig.region = region;
            cardConfig.timeoutSeconds = timeoutSeconds;
            cardConfig.maxFrames = maxFrames;
            cardConfig.scanMode = scanMode;
            return cardConfig;
        }

        /**
         * Set card side
         * @param cardSide card side {@link CardSide}
         * @return this
         */
        public Builder setCardSide(CardSide cardSide) {
            this.cardSide = cardSide;
            return this;
        }

        /**
         * card type {@link CardType}
         * @param cardType card type
         * @return this
         */
        public Builder setCardType(CardType cardType) {
            this.cardType = cardType;
            return this;
        }

        /**
         * Timeout duration, unit (seconds)
         * @param timeoutSeconds timeout duration
         * @return this
         */
        public Builder setTimeoutSeconds(int timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            return this;
        }

        /**
         * Country or region code
         * @param region country/region code
         * @return this
         */
        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /**
         * Set the maximum number of frames allowed for frame upload.
         * @param maxFrames maximum number of frames
         * @return this
         */
        public Builder setMaxFrames(int maxFrames) {
            this.maxFrames = maxFrames;
            return this;
        }
    }
}
