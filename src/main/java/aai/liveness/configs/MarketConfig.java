/*
 * Holds a market and an overseas flag; the Singapore market counts as overseas even when the flag
 * is false.
 */
package aai.liveness.configs;

import ai.advance.liveness.lib.Market;

public abstract class MarketConfig {
    Market market;
    boolean overseasFlag;

    public boolean isOverseas() {
        return market == Market.Singapore || overseasFlag;
    }

    public Market getMarket() {
        return market;
    }
}
