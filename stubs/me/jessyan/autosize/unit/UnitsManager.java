// Stand-in for AndroidAutoSize's UnitsManager (me.jessyan.autosize.unit, JitPack only): which units
// (dp, sp, one subunit) the adaptation applies to.
package me.jessyan.autosize.unit;

public final class UnitsManager {
    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public boolean isSupportDP() {
        return supportDP;
    }

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public boolean isSupportSP() {
        return supportSP;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        // In this stub a null falls back to NONE; AndroidAutoSize rejects a null here with an
        // exception.
        this.supportSubunits = supportSubunits == null ? Subunits.NONE : supportSubunits;
        return this;
    }
}
