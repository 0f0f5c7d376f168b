/*
 * Holds a fixed lookup from page keys to the ordered lists of mode configurations each page uses.
 * The lookup is built once when the class loads and is read through a single getter.
 */
package com.briretia.paylater.weboffline;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class OfflineModeRegistry {
    public static final OfflineModeRegistry INSTANCE = new OfflineModeRegistry();

    private static final Map modesByPage;

    static {
        // The splash and main pages get the same three modes in the same order, and each other key
        // maps to a one-element list. Looking up a key that is not listed returns null.
        modesByPage = MapsKt.mapOf(
                TuplesKt.to("splash", CollectionsKt.listOf(
                        ModeConfig.Web.INSTANCE,
                        ModeConfig.Contract.INSTANCE,
                        ModeConfig.Comm.INSTANCE)),
                TuplesKt.to("main", CollectionsKt.listOf(
                        ModeConfig.Web.INSTANCE,
                        ModeConfig.Contract.INSTANCE,
                        ModeConfig.Comm.INSTANCE)),
                TuplesKt.to("web", CollectionsKt.listOf(ModeConfig.Web.INSTANCE)),
                TuplesKt.to("contract", CollectionsKt.listOf(ModeConfig.Contract.INSTANCE)),
                TuplesKt.to("copyWrite", CollectionsKt.listOf(ModeConfig.CopyWrite.INSTANCE))
        );
    }

    private OfflineModeRegistry() {}

    /**
     * Returns the shared static map itself, so every caller sees the same instance.
     */
    public final Map getModesByPage() {
        return modesByPage;
    }
}
