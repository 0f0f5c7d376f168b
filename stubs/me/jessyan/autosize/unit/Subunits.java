// Stand-in for AndroidAutoSize's Subunits (me.jessyan.autosize.unit, JitPack only): the subunit that
// layouts may use besides dp and sp.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
