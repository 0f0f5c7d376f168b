// Stand-in for the BR of androidx.databinding:databinding-adapters (not served here).
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
