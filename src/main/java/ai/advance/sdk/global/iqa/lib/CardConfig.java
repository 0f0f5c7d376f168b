package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.enums.CardSide;
import ai.advance.sdk.global.iqa.lib.enums.CardType;

/**
 * Detection configuration file, used for processing in the specified area + card
 */
public class CardConfig {

    CardSide cardSide;
    CardType cardType;
    String region;
    int timeoutSeconds;
    String pageId;

    private CardConfig() {
    }

    public static final class Builder {
        private CardSide cardSide;
        private CardType cardType;
        private String region;
        int timeoutSeconds;

        public CardConfig build() {
            CardConfig cardConfig = new CardConfig();
            cardConfig.cardType = cardType;
            cardConfig.region = region;
            cardConfig.timeoutSeconds = timeoutSeconds;
            cardConfig.cardSide = cardSide;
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
    }
}
