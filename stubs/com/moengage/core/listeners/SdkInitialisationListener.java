// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so the SDK keeps its state and sends nothing.
package com.moengage.core.listeners;

import com.moengage.core.model.AccountMeta;

public interface SdkInitialisationListener {
    void onInitialisationComplete(AccountMeta accountMeta);
}
