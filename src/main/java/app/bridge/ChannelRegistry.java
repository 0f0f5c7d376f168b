/*
 * Keeps weakly held PaylaterChannel instances in registration order so calls can be broadcast to
 * every channel still alive, without the registry keeping any channel from being garbage
 * collected.
 */
package app.bridge;

import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChannelRegistry {
    private final List channels = new ArrayList();

    /**
     * Returns the most recently registered channel, or null when nothing is registered or when
     * that channel has already been collected.
     */
    public PaylaterChannel latest() {
        if (channels.size() == 0) {
            return null;
        }
        List list = this.channels;
        return (PaylaterChannel) ((WeakReference) list.get(list.size() - 1)).get();
    }

    public void register(PaylaterChannel channel) {
        this.channels.add(new WeakReference(channel));
    }

    public void broadcast(String method, Object arguments) {
        broadcastWithResult(method, arguments, null);
    }

    public void broadcastWithResult(String method, Object arguments, MethodChannel.Result result) {
        // Entries whose channel has been collected are skipped.
        for (WeakReference ref : (List<WeakReference>) this.channels) {
            if (ref.get() != null) {
                ((PaylaterChannel) ref.get()).sendWithResult(method, arguments, result);
            }
        }
    }

    public void unregister(PaylaterChannel channel) {
        Iterator iterator = this.channels.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            Reference ref = (WeakReference) iterator.next();
            // Only the first matching entry is removed, so a channel registered twice needs two
            // unregister calls.
            if (ref.get() != null && ref.get() == channel) {
                iterator.remove();
                return;
            }
        }
    }
}
