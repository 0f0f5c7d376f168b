/*
 * Stands in for DSBridge's DWebView (wendu.dsbridge, not served): a WebView that lets the page call the Java
 * objects registered with addJavascriptObject, and lets native code call the page's handlers.
 *
 * Page to native: the page calls window.nativeBridge.call("namespace.method", '{"data": arg, "callback": "fn"}').
 * The registered object's public @JavascriptInterface method of that name is invoked with the argument (a JSON
 * object is handed over as a HashMap where the method takes a Map). A method whose last parameter is a
 * CompletionHandler is asynchronous: the value it completes with is passed to the page's global function "fn".
 * The call returns '{"code": 0, "data": result}', or code -1 when no such object or method is registered.
 * Native to page: callHandler("name", args) calls the page's function window.name (a dotted name walks into
 * objects) with the arguments; its return value, if any, goes to the OnReturnValue.
 */
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {
    static final String BRIDGE_NAME = "nativeBridge";

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Registers the object's @JavascriptInterface methods under the namespace (null: no namespace). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) return;
        synchronized (javascriptObjects) {
            javascriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        JSONArray arguments = new JSONArray();
        if (args != null) {
            for (Object arg : args) arguments.put(JSONObject.wrap(arg));
        }
        final String script = "(function(){var p=" + JSONObject.quote(method) + ".split('.'),o=window,f=window;"
                + "for(var i=0;i<p.length&&f;i++){o=f;f=f[p[i]];}"
                + "return typeof f==='function'?f.apply(o," + arguments + "):undefined;})()";
        runOnMain(() -> evaluateJavascript(script, value -> {
            if (handler == null || value == null) return;
            Object result;
            try {
                result = new JSONTokener(value).nextValue();
            } catch (JSONException e) {
                result = value;
            }
            if (result == JSONObject.NULL) return;
            @SuppressWarnings("unchecked") T typed = (T) result;
            handler.onValue(typed);
        }));
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** Runs a page call; returns the JSON answer described at the top. */
    String call(String method, String argsJson) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", -1);
            int dot = method == null ? -1 : method.lastIndexOf('.');
            String namespace = dot > 0 ? method.substring(0, dot) : "";
            String name = dot > 0 ? method.substring(dot + 1) : method;
            Object target;
            synchronized (javascriptObjects) {
                target = javascriptObjects.get(namespace);
            }
            Method m = target == null ? null : findMethod(target.getClass(), name);
            if (m == null) {
                answer.put("message", "no method " + method);
                return answer.toString();
            }
            JSONObject input = argsJson == null || argsJson.isEmpty() ? new JSONObject() : new JSONObject(argsJson);
            Object data = input.opt("data");
            String callback = input.optString("callback", null);
            Class<?>[] types = m.getParameterTypes();
            boolean async = types.length > 0 && types[types.length - 1] == CompletionHandler.class;
            Object[] params = new Object[types.length];
            if (async) params[types.length - 1] = new Completion(callback);
            if (types.length > (async ? 1 : 0)) params[0] = convert(data, types[0]);
            Object result = m.invoke(target, params);
            answer.put("code", 0);
            if (!async) answer.put("data", JSONObject.wrap(result));
        } catch (Exception e) {
            try {
                answer.put("message", String.valueOf(e.getCause() != null ? e.getCause() : e));
            } catch (JSONException ignored) {
            }
        }
        return answer.toString();
    }

    private static Method findMethod(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)) return m;
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) throws JSONException {
        if (value == null || value == JSONObject.NULL) return null;
        if (value instanceof JSONObject && Map.class.isAssignableFrom(type)) return toMap((JSONObject) value);
        if (value instanceof JSONArray && List.class.isAssignableFrom(type)) return toList((JSONArray) value);
        if (type == String.class && !(value instanceof String)) return value.toString();
        return value;
    }

    private static HashMap<String, Object> toMap(JSONObject json) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(json.get(key)));
        }
        return map;
    }

    private static List<Object> toList(JSONArray json) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) list.add(plain(json.get(i)));
        return list;
    }

    private static Object plain(Object value) throws JSONException {
        if (value == JSONObject.NULL) return null;
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) return toList((JSONArray) value);
        return value;
    }

    /** The page's entry point. */
    private final class Bridge {
        @JavascriptInterface
        public String call(String method, String argsJson) {
            return DWebView.this.call(method, argsJson);
        }
    }

    /** Hands an asynchronous method's result to the page's callback function. */
    private final class Completion implements CompletionHandler<Object> {
        private final String callback;

        Completion(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            send(new JSONArray().put(JSONObject.wrap(retValue)));
        }

        @Override
        public void complete() {
            send(new JSONArray());
        }

        private void send(JSONArray arguments) {
            if (callback == null || callback.isEmpty()) return;
            final String script = "(function(){var f=window[" + JSONObject.quote(callback) + "];"
                    + "if(typeof f==='function')f.apply(null," + arguments + ");})()";
            runOnMain(() -> evaluateJavascript(script, null));
        }
    }
}
