package network;

import android.content.Context;
import app.db.UserDao;
import com.briretia.commonbiz.db.PayerLaterDataBase;

/**
 * The app component's module of the local user store: the UserDao of the app database, which
 * UserRepo keeps the session's user in.
 */
public class NetworkModule {
    public UserDao provideSession(Context context) {
        return PayerLaterDataBase.Instance.getDatabase(context).getUserDao();
    }
}
