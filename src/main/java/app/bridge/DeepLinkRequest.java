/*
 * Describes a navigation request as a Uri plus launch options. The nested builder accepts either a
 * ready Uri or a route path with arguments, checks that exactly one form was given, and in the
 * path case assembles the Uri itself. The request then only exposes the values it was built from.
 */
package app.bridge;

import android.content.Context;
import android.net.Uri;

import com.briretia.boost.AtomeBoostException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeepLinkRequest {
    private Context context;
    private int flags;
    private boolean fromNative;
    private boolean newTask;
    private Uri uri;

    private DeepLinkRequest(DeepLinkRequestBuilder builder) {
        this.uri = builder.uri;
        this.flags = builder.flags;
        this.newTask = builder.newTask;
        this.context = builder.context;
        this.fromNative = builder.fromNative;
    }

    /**
     * Reads from the stored Uri, so it works the same whether the Uri was supplied directly or
     * built from a path and arguments.
     */
    public String getQueryParameter(String key) {
        return this.uri.getQueryParameter(key);
    }

    public Context getContext() {
        return this.context;
    }

    public int getFlags() {
        return this.flags;
    }

    public Uri getUri() {
        return this.uri;
    }

    public boolean isNewTask() {
        return this.newTask;
    }

    public boolean isFromNative() {
        return this.fromNative;
    }

    public static class DeepLinkRequestBuilder {
        private Context context;
        private int flags;
        private boolean fromNative;
        private boolean newTask;
        private String path;
        private Map arguments;
        private Uri uri;

        public DeepLinkRequestBuilder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public DeepLinkRequestBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public DeepLinkRequestBuilder setPath(String routePath) {
            this.path = routePath;
            return this;
        }

        public DeepLinkRequestBuilder setNewTask(boolean newTask) {
            this.newTask = newTask;
            return this;
        }

        public DeepLinkRequestBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public DeepLinkRequestBuilder setFromNative(boolean fromNative) {
            this.fromNative = fromNative;
            return this;
        }

        /**
         * Null values are dropped and the map is created lazily, so a builder that only ever
         * received null arguments still counts as having none in build().
         */
        public DeepLinkRequestBuilder putArgument(String key, Object value) {
            if (value == null) {
                return this;
            }
            if (this.arguments == null) {
                this.arguments = new HashMap();
            }
            this.arguments.put(key, value);
            return this;
        }

        public DeepLinkRequest build() {
            if (this.uri == null && this.path == null) {
                throw new AtomeBoostException("requestUri and path cannot be null at the same time");
            } else if (this.uri != null && (this.path != null || this.arguments != null)) {
                throw new AtomeBoostException("Only one of requestUrl and path/arguments can be set");
            } else {
                if (this.path != null) {
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("exampleapp").authority("deeplink.example").path(this.path);
                    Map map = this.arguments;
                    if (map != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            builder.appendQueryParameter((String) entry.getKey(), entry.getValue().toString());
                        }
                    }
                    // Storing the built Uri in uri means a second build() on this builder fails
                    // the one-of check, because path is still set.
                    this.uri = builder.build();
                }
                return new DeepLinkRequest(this);
            }
        }
    }
}
