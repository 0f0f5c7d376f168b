/*
 * Callback contract with one method that is invoked on a scan click.
 */
package com.briretia.paylater.moudle.main.ui;

public interface RefreshListener {
    void onScanClick();
}
