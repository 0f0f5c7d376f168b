package network;

import android.content.Context;
import app.db.UserDao;
import dagger.internal.Preconditions;

/**
 * Factory of NetworkModule's provideSession binding, in the generated form.
 */
public final class NetworkModuleProviders {
    private NetworkModuleProviders() {
    }

    public static UserDao provideSession(NetworkModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideSession(context));
    }
}
