// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so the SDK keeps its state and sends nothing. initialiseDefaultInstance records the state and tells the
// initialisation listeners of the app id, as the SDK does once it is set up.
package com.moengage.core;

import android.app.Application;

import com.moengage.core.model.SdkState;

import app.config2.FcmConfig;
import app.config2.NotificationConfig;
import app.config2.PushKitConfig;

public final class MoEngage {
    private final Builder builder;

    private MoEngage(Builder builder) { this.builder = builder; }

    public Builder getBuilder() { return builder; }

    public static void initialiseDefaultInstance(MoEngage moEngage, SdkState sdkState) {
        MoESdkStateHelper.setInitialised(true, sdkState == SdkState.ENABLED);
        MoECoreHelper.notifyInitialised(moEngage.builder.appId);
    }

    public static final class Builder {
        final Application application;
        final String appId;
        final DataCenter dataCenter;
        NotificationConfig notificationConfig;
        FcmConfig fcmConfig;
        PushKitConfig pushKitConfig;

        public Builder(Application application, String appId, DataCenter dataCenter) {
            this.application = application;
            this.appId = appId;
            this.dataCenter = dataCenter;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public Builder configureFcm(FcmConfig config) {
            this.fcmConfig = config;
            return this;
        }

        public Builder configurePushKit(PushKitConfig config) {
            this.pushKitConfig = config;
            return this;
        }

        public MoEngage build() { return new MoEngage(this); }
    }
}
