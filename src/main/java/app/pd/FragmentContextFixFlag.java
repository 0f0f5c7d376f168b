package app.pd;

import android.content.Context;

import java.util.Set;

import dagger.hilt.android.EntryPointAccessors;

import dagger.hilt.internal.Preconditions;

/**
 * Reads the boolean flag bound for the fragment {@code getContext()} fix.
 */
public abstract class FragmentContextFixFlag {

    /**
     * Returns the bound flag value, or {@code true} if no value is bound.
     */
    public static boolean isGetContextFixEnabled(Context context) {
        FragmentContextFixFlagSupplier flagSupplier =
                EntryPointAccessors.fromApplication(context, FragmentContextFixFlagSupplier.class);
        Set<Boolean> flags = flagSupplier.getFlagValues();
        // A Set<Boolean> holds at most true and false. Repeated identical bindings collapse and
        // pass, but a size of 2 means conflicting values and throws.
        Preconditions.checkState(
                flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");

        // With nothing bound the set is empty and the fix counts as enabled.
        return flags.isEmpty() || flags.iterator().next();
    }

    /** A component to bind and retrieve the flag. */
    public interface FragmentContextFixFlagSupplier {
        Set<Boolean> getFlagValues();
    }
}
