package com.briretia.paylater.weboffline;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.O_2;
import kotlin.q_2;

public final class OfflineModeRegistry {
    public static final OfflineModeRegistry INSTANCE = new OfflineModeRegistry();

    /**
     * Built once in the static initializer and never reassigned.
     */
    private static final Map modesByPage;

    static {
        // Keys are page names. "splash" and "main" list the same three modes in the same order.
        // The other pages list one mode each, and CopyWrite appears only under "copyWrite".
        modesByPage = O_2.m(
                q_2.a("splash", CollectionsKt.q(
                        ModeConfig.Web.INSTANCE,
                        ModeConfig.Contract.INSTANCE,
                        ModeConfig.Comm.INSTANCE)),
                q_2.a("main", CollectionsKt.q(
                        ModeConfig.Web.INSTANCE,
                        ModeConfig.Contract.INSTANCE,
                        ModeConfig.Comm.INSTANCE)),
                q_2.a("web", CollectionsKt.e(ModeConfig.Web.INSTANCE)),
                q_2.a("contract", CollectionsKt.e(ModeConfig.Contract.INSTANCE)),
                q_2.a("copyWrite", CollectionsKt.e(ModeConfig.CopyWrite.INSTANCE))
        );
    }

    private OfflineModeRegistry() {}

    /**
     * Returns the shared field itself, so every caller sees the same map.
     */
    public final Map getModesByPage() {
        return modesByPage;
    }
}
