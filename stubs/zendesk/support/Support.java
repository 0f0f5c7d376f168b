// Stand-in for the Zendesk Support SDK (zendesk.support; Zendesk's own repository is not served here).
// Its providers reach no Zendesk server: every request, upload or lookup answers onError.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private ProviderStore providerStore;

    public void init(Zendesk zendesk) {
        providerStore = new ProviderStore(zendesk);
    }

    /** Null until init. */
    public ProviderStore provider() {
        return providerStore;
    }
}
