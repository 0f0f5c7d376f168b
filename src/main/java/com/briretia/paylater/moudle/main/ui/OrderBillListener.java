/*
 * Callbacks for an order change, given merchant icon and name, and for a bill-state change, given
 * the highest-level order's icon and state.
 */
package com.briretia.paylater.moudle.main.ui;

import com.briretia.commonbiz.network.OrdersResponseItem;

public interface OrderBillListener {

    void onOrderChanged(String merchantIcon, String merchantName);

    void onBillStateChanged(String highestLevelOrderIcon, OrdersResponseItem.BillState highestLevelOrderState);
}
