package app.inapp.delivery;

import android.content.Context;

import app.callback.EventHandler;

import com.moengage.inapp.internal.c_2;

import capping.CampaignState;

import config.CampaignConfig;

/**
 * Captures the handler, context, campaign state and config and passes them to the MoEngage in-app
 * call in run() only when run() is called.
 */
public final class InAppTask implements Runnable {
    public final c_2 handler;
    public final Context context;
    public final CampaignState callback;
    public final CampaignConfig config;

    public InAppTask(c_2 handler, Context context, CampaignState callback, CampaignConfig config, EventHandler eventHandler) {
        this.handler = handler;
        this.context = context;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public final void run() {
        c_2.s(handler, context, callback, config, null);
    }
}
