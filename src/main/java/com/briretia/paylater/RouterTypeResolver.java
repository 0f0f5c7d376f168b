package com.briretia.paylater;

import com.briretia.core.bridge.bean.RouterType;

import kotlin.collections.CollectionsKt;

public abstract class RouterTypeResolver {
    // Paths in this list open as Flutter pages; every other path routes natively.
    public static final RouterType resolveRouterType(String path) {
        // The whole path string is matched against the list, so a path with a query or trailing
        // slash routes natively.
        return CollectionsKt.contains(CollectionsKt.listOf(new String[]{"/path/payment/confirm_page", "/path/tokenization_public_page", "/path/bnpl_repayment", "/path/payment/bnpl_overdue_payment_page", "/path/baseFlutter"}), path) ? RouterType.Flutter : RouterType.Native;
    }
}
