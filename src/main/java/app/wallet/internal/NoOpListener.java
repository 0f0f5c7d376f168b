/*
 * Implements WalletListener without declaring any members of its own.
 */
package app.wallet.internal;

import listener.WalletListener;

public final class NoOpListener implements WalletListener {
}
