/*
 * Builds a concrete MarketConfig from a chosen market and an overseas flag. The builder can set
 * the base class's package-private fields directly because both classes are in the same package.
 */
package aai.liveness.configs;

import ai.advance.liveness.lib.Market;

public class DefaultMarketConfig extends MarketConfig {

    public static final class MarketConfigBuilder {
        private Market market;
        private boolean overseasFlag;

        public MarketConfigBuilder() {
        }


        /**
         * 指定是否使用海外版
         */
        public MarketConfigBuilder setOverseasFlag(boolean overseasFlag) {
            this.overseasFlag = overseasFlag;
            return this;
        }

        /**
         * 指定市场
         *
         * @param market 市场
         */
        public MarketConfigBuilder setMarket(Market market) {
            this.market = market;
            return this;
        }


        /**
         * A market that was never set stays null; isOverseas then depends on the flag alone, which
         * defaults to false.
         */
        public MarketConfig build() {
            MarketConfig marketConfig = new DefaultMarketConfig();
            marketConfig.market = this.market;
            marketConfig.overseasFlag = this.overseasFlag;
            return marketConfig;
        }
    }
}
