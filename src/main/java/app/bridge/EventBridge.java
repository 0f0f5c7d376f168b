/*
 * Connects named events between native code and the Dart side of one messenger. Each bridge joins
 * the shared EventHub from FlutterEngineManager as a weakly held sink. A native publish() reaches
 * local listeners and then the Dart side of every live bridge. A message arriving from Dart
 * through onEvent goes to native listeners and to all sinks, including the bridge it came from.
 * dispose() undoes the constructor's registrations.
 */
package app.bridge;

import io.flutter.plugin.common.BinaryMessenger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

import boost.ActivityComponentBase;
import app.boost.FlutterEngineManager;

public class EventBridge implements ActivityComponentBase.HostApi {
    private final EventHub hub;
    private final BinaryMessenger messenger;
    private ActivityComponentBase.FlutterApi channel;

    public interface EventListener {
        void onEvent(Map map);
    }

    public static class Subscription {
        private final EventListener listener;
        private final String eventName;
        private final EventHub hub;

        Subscription(String eventName, EventListener listener, EventHub hub) {
            this.listener = listener;
            this.eventName = eventName;
            this.hub = hub;
        }

        public void cancel() {
            this.hub.removeListener(this.eventName, this.listener);
        }
    }

    /**
     * Registers this object as the host API handler on the messenger before joining the hub, then
     * creates the outgoing Dart API that forward() uses.
     */
    public EventBridge(BinaryMessenger messenger) {
        this.hub = FlutterEngineManager.getInstance().getRouteRegistry();
        this.messenger = messenger;
        ActivityComponentBase.HostApi.setup(messenger, this);
        this.hub.addSink(this);
        this.channel = new ActivityComponentBase.FlutterApi(messenger);
    }

    public static class EventHub {
        private final HashMap listeners = new HashMap();
        private final List sinks = new ArrayList();

        private void addSink(EventBridge sink) {
            this.sinks.add(new WeakReference(sink));
        }

        private void removeSink(EventBridge sink) {
            Iterator iterator = this.sinks.iterator();
            while (iterator.hasNext()) {
                WeakReference ref = (WeakReference) iterator.next();
                // also drops references whose bridge has been collected
                if ((ref.get() != null && ref.get() == sink) || ref.get() == null) {
                    iterator.remove();
                }
            }
        }

        private void notifySinks(ActivityComponentBase.Message message) {
            for (WeakReference ref : (List<WeakReference>) this.sinks) {
                EventBridge eventBridge = (EventBridge) ref.get();
                if (eventBridge != null) {
                    eventBridge.forward(message);
                }
            }
        }

        /**
         * Iterates over a copy, so a listener may cancel its own or another subscription during
         * dispatch without disturbing the loop.
         */
        private void notifyListeners(String eventName, Map parameters) {
            List<EventListener> list = (List) this.listeners.get(eventName);
            if (list != null) {
                for (EventListener listener : new ArrayList<EventListener>(list)) {
                    listener.onEvent(parameters);
                }
            }
        }

        private void removeListener(String eventName, EventListener listener) {
            List<EventListener> list = (List) this.listeners.get(eventName);
            if (list != null) {
                list.remove(listener);
            }
        }

        /**
         * Adding the same listener twice under one name keeps a single entry, yet each call
         * returns a fresh Subscription. Cancelling any one of them removes that single entry.
         */
        public Subscription subscribe(String eventName, EventListener listener) {
            List<EventListener> list = (List) this.listeners.get(eventName);
            if (list == null) {
                list = new ArrayList();
                this.listeners.put(eventName, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
            return new Subscription(eventName, listener, this);
        }

        public void publish(String eventName, Map parameters) {
            notifyListeners(eventName, parameters);
            notifySinks(new ActivityComponentBase.Message.Builder().setName(eventName).setParameters(parameters).build());
        }
    }

    /**
     * Reply callback for sendMessage; the reply value is ignored.
     */
    private static void acknowledge(Void v) {
    }

    /**
     * Does nothing once dispose() has cleared channel.
     */
    public void forward(ActivityComponentBase.Message message) {
        ActivityComponentBase.FlutterApi flutterApi = this.channel;
        if (flutterApi != null) {
            flutterApi.sendMessage(message, new ActivityComponentBase.FlutterApi.Reply() {
                @Override
                public final void reply(Object obj) {
                    EventBridge.acknowledge((Void) obj);
                }
            });
        }
    }

    /**
     * Clearing the host API handler stops incoming Dart messages, and removing the sink stops
     * delivery from the hub. Nulling channel makes any forward() through a lingering reference a
     * no-op.
     */
    public void dispose() {
        ActivityComponentBase.HostApi.setup(this.messenger, null);
        this.hub.removeSink(this);
        this.channel = null;
    }

    @Override
    public void onEvent(ActivityComponentBase.Message message) {
        this.hub.notifyListeners(message.getName(), message.getParameters());
        this.hub.notifySinks(message);
    }
}
