/*
 * Callbacks for placing a fragment into a container id, resetting, and selecting a tab by
 * position.
 */
package com.briretia.paylater.moudle.merchant.ui;

import androidx.fragment.app.Fragment;

public interface FragmentSwitchListener {
    void replaceFragment(int containerId, Fragment fragment);

    void reset();

    void selectTab(int position);
}
