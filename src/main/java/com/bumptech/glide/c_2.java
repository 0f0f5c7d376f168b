/*
 * Collects Glide configuration and builds the Glide instance. Method a fills each pool, cache,
 * executor, monitor factory and the engine still null with a default, in an order where the
 * MemorySizeCalculator j is set before the pools and cache sized from it, and the Engine c after
 * the memory cache, disk cache factory and executors it takes. It then fixes the default request
 * listeners, builds the experiments, wraps the request-manager factory n in a
 * RequestManagerRetriever and passes everything to the Glide constructor. b sets that factory and
 * must be called before a for it to be used.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.collection.ArrayMap;

import cache.DiskCache;
import cache.InternalCacheDiskCacheFactory;
import cache.LruResourceCache;
import cache.MemoryCache;
import cache.MemorySizeCalculator;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.request.RequestOptions;

import executor.GlideExecutor;

import manager.ConnectivityMonitorFactory;
import manager.DefaultConnectivityMonitorFactory;
import manager.RequestManagerRetriever;

import module.AppGlideModule;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class c_2 {
    private ArrayPool e;
    private BitmapPool d;
    private GlideExecutor o;
    private ConnectivityMonitorFactory k;
    private MemoryCache f;
    private MemorySizeCalculator j;
    private GlideExecutor h;
    private DiskCache.Factory i;
    private Engine c;
    private GlideExecutor g;
    private RequestManagerRetriever.RequestManagerFactory n;
    private boolean p;
    private List q;
    private final Map a = new ArrayMap();
    private final GlideExperiments.Builder b = new GlideExperiments.Builder();
    /**
     * Log level handed to Glide; defaults to Log.INFO.
     */
    private int l = Log.INFO;

    /**
     * Default options factory returns a fresh RequestOptions on every build() call.
     */
    private Glide.RequestOptionsFactory m =
            new Glide.RequestOptionsFactory() {
                @Override
                public RequestOptions build() {
                    return new RequestOptions();
                }
            };

    /**
     * Fields set earlier are kept, so a second call reuses the same executors, pools, caches and
     * engine instead of creating new ones.
     */
    Glide a(Context context, List manifestModules, AppGlideModule appGlideModule) {
        if (g == null) {
            g = GlideExecutor.newSourceExecutor();
        }
        if (h == null) {
            h = GlideExecutor.newDiskCacheExecutor();
        }
        if (o == null) {
            o = GlideExecutor.newAnimationExecutor();
        }
        if (j == null) {
            j = new MemorySizeCalculator.Builder(context).build();
        }
        if (k == null) {
            k = new DefaultConnectivityMonitorFactory();
        }
        if (d == null) {
            int size = j.getBitmapPoolSize();
            // A calculated size of 0, for example, picks BitmapPoolAdapter instead of an
            // LruBitmapPool.
            if (size > 0) {
                d = new LruBitmapPool(size);
            } else {
                d = new BitmapPoolAdapter();
            }
        }
        if (e == null) {
            e = new LruArrayPool(j.getArrayPoolSizeInBytes());
        }
        if (f == null) {
            f = new LruResourceCache(j.getMemoryCacheSize());
        }
        if (i == null) {
            i = new InternalCacheDiskCacheFactory(context);
        }
        if (c == null) {
            // A new unlimited source executor is created here only when the Engine is built; p is
            // passed through as the Engine's last argument.
            c = new Engine(f, i, h, g, GlideExecutor.newUnlimitedSourceExecutor(), o, p);
        }

        // q becomes an empty list when unset or a read-only view of the given list, so Glide
        // receives a non-null list that cannot be modified through the reference it holds.
        List defaultRequestListeners = this.q;
        if (defaultRequestListeners == null) {
            this.q = Collections.emptyList();
        } else {
            this.q = Collections.unmodifiableList(defaultRequestListeners);
        }

        GlideExperiments experiments = b.build();

        RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(n);

        return new Glide(
                context,
                c,
                f,
                d,
                e,
                requestManagerRetriever,
                k,
                l,
                m,
                a,
                this.q,
                manifestModules,
                appGlideModule,
                experiments);
    }

    public abstract static class c_3 {
    }

    abstract static class b_2 {

    }

    void b(RequestManagerRetriever.RequestManagerFactory factory) {
        n = factory;
    }
}
