/*
 * Contract for a campaigns core handler: set-up with a context and SDK instance, intent handling
 * reported through a callback, and migration from an old database adapter to a new one.
 */
package app.intents;

import storage.DbAdapter;

import app.state.SdkInstance;

import android.content.Context;

import callbacks.IntentCallback;

import core.CampaignsCoreHandler;

public interface DatabaseIntentHandler extends CampaignsCoreHandler {

    void initialize(Context context, SdkInstance sdkInstance);

    void handleIntent(Context context, SdkInstance sdkInstance, IntentCallback callback);

    void migrateDatabase(SdkInstance sdkInstance, DbAdapter oldDatabase, DbAdapter newDatabase);
}
