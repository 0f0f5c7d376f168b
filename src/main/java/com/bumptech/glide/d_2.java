/*
 * Holds the shared state an image load reads, as a ContextWrapper around the application context:
 * array pool, target factory, request listeners, per-class transition options, engine,
 * experiments, log level and registry. Default request options are built lazily once and locked,
 * and transition options are resolved by class with a shared fallback.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestOptions;

import target.ImageViewTargetFactory;
import target.ViewTarget;

import util.GlideSuppliers;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class d_2 extends ContextWrapper {
    static final TransitionOptions k =
            new GenericTransitionOptions();

    private final ArrayPool a;
    private final ImageViewTargetFactory c;
    private final Glide.RequestOptionsFactory d;
    private final List e;
    private final Map f;
    private final Engine g;
    private final GlideExperiments h;
    private final int i;
    private final GlideSuppliers.GlideSupplier b;
    private RequestOptions j;

    public d_2(
            Context context,
            ArrayPool arrayPool,
            GlideSuppliers.GlideSupplier registrySupplier,
            ImageViewTargetFactory imageViewTargetFactory,
            Glide.RequestOptionsFactory requestOptionsFactory,
            Map transitionOptions,
            List requestListeners,
            Engine engine,
            GlideExperiments experiments,
            int logLevel) {
        // Wraps the application context rather than the one passed in, so an Activity given here
        // is not kept alive by this object.
        super(context.getApplicationContext());
        this.a = arrayPool;
        this.c = imageViewTargetFactory;
        this.d = requestOptionsFactory;
        this.e = requestListeners;
        this.f = transitionOptions;
        this.g = engine;
        this.h = experiments;
        this.i = logLevel;
        this.b = GlideSuppliers.memorize(registrySupplier);
    }

    public ViewTarget a(ImageView imageView, Class transcodeClass) {
        return c.buildTarget(imageView, transcodeClass);
    }


    public ArrayPool b() {
        return a;
    }

    public List c() {
        return e;
    }

    /**
     * Synchronized so concurrent first callers share one options object; lock() is applied before
     * it is cached in j.
     */
    public synchronized RequestOptions d() {
        if (j == null) {
            j = (RequestOptions) d.build().lock();
        }
        return j;
    }

    public TransitionOptions e(Class transcodeClass) {
        TransitionOptions result =
                (TransitionOptions) f.get(transcodeClass);

        // Scans every entry only when there is no exact key; for a request of a subclass S where
        // only its superclass is registered, that superclass's options are returned.
        if (result == null) {
            // The last registered supertype of the requested class wins.
            for (Map.Entry value : (Set<Map.Entry>) f.entrySet()) {
                if (((Class) value.getKey()).isAssignableFrom(transcodeClass)) {
                    result = (TransitionOptions) value.getValue();
                }
            }
        }
        // With no exact or supertype match, the shared GenericTransitionOptions in k is returned,
        // so the result is never null.
        return result == null ? k : result;
    }

    public Engine f() {
        return g;
    }

    public GlideExperiments g() {
        return h;
    }

    public int h() {
        return i;
    }

    /**
     * The registry comes from the supplier that the constructor passed through
     * GlideSuppliers.memorize.
     */
    public Registry i() {
        return (Registry) b.get();
    }
}
