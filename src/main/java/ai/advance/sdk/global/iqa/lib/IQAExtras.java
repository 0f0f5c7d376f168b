/*
 * A Serializable holder of detection options whose private constructor means it cannot be created
 * with new from other classes; the getters supply defaults for a retry count of zero and for a
 * null mode.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.enums.CardSide;
import ai.advance.sdk.global.iqa.lib.enums.CardType;
import ai.advance.sdk.global.iqa.lib.enums.Mode;

import java.io.Serializable;

public class IQAExtras implements Serializable {

    /**
     * Must stay fixed so that data serialized earlier can still be read into this class.
     */
    private static final long serialVersionUID = -7756438643062031006L;
    private CardSide cardSide;
    private int maxRetryTimes;
    private String region;
    private CardType cardType;
    private boolean returnEmpty;

    private boolean soundPlayEnable;

    private Mode mode;

    private IQAExtras() {
    }

    public CardSide getCardSide() {
        return cardSide;
    }

    public CardType getCardType() {
        return cardType;
    }

    /**
     * A stored zero is treated as unset and reported as 1; any other value, including a negative
     * one, is returned as is.
     */
    public int getMaxRetryTimes() {
        return maxRetryTimes == 0 ? 1 : maxRetryTimes;
    }

    /**
     * A null mode is reported as Mode.DEFAULT.
     */
    public Mode getMode() {
        return mode == null ? Mode.DEFAULT : mode;
    }

    public String getRegion() {
        return region;
    }

    public boolean isReturnEmpty() {
        return returnEmpty;
    }

    public boolean isSoundPlayEnable() {
        return soundPlayEnable;
    }
}
