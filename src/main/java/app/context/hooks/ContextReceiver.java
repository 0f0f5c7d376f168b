/*
 * Single callback through which an implementer is handed an Android Context.
 */
package app.context.hooks;

import android.content.Context;

public interface ContextReceiver {
    void onContextAvailable(Context context);
}
