/*
 * Telemetry plugin settings, filled through the nested Builder and read through getters. build
 * copies each builder field into a new PluginConfig, so changing the builder afterwards does not
 * alter configs already built. isValid requires five string fields to be non-empty, and
 * getPlatform returns Standard when no platform was set. Fields are package-private, so only code
 * in this package can change a config after it is built.
 */
package aai.telemetry;

import aai.telemetry.enums.PluginPlatform;

import android.text.TextUtils;

import java.util.Map;

public class PluginConfig {
    String deviceId;
    String appId;
    String bizType;
    String extra;
    String token;
    String sessionId;
    String tag;
    String remark;
    PluginPlatform platform;
    String version;
    String sign;
    boolean enabled;
    /**
     * No Builder setter fills headers or params, so they remain null unless code in this package
     * assigns them.
     */
    Map headers;
    Map params;


    /**
     * Private, so instances come only from Builder.build.
     */
    private PluginConfig() {
    }

    /**
     * A mutable builder with no synchronization. Each setter returns the builder for chaining, and
     * any value never set stays null or false.
     */
    public static final class Builder {
        private String deviceId;
        private String appId;
        private String bizType;
        private String extra;
        private String token;
        private String sessionId;
        private String tag;
        private String remark;
        private PluginPlatform platform;
        private String version;
        private String sign;
        private boolean enabled;
        private Map headers;
        private Map params;

        /**
         * Copies field by field; a new field needs a line here or it is silently left at its
         * default. The maps are copied by reference.
         */
        public PluginConfig build() {
            PluginConfig plugins = new PluginConfig();
            plugins.sessionId = this.sessionId;
            plugins.deviceId = this.deviceId;
            plugins.token = this.token;
            plugins.appId = this.appId;
            plugins.extra = this.extra;
            plugins.sign = this.sign;
            plugins.version = this.version;
            plugins.bizType = this.bizType;
            plugins.platform = this.platform;
            plugins.tag = this.tag;
            plugins.enabled = this.enabled;
            plugins.headers = this.headers;
            plugins.params = this.params;
            plugins.remark = this.remark;
            return plugins;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder setPlatform(PluginPlatform pluginPlatform) {
            this.platform = pluginPlatform;
            return this;
        }

        public Builder setEnabled(boolean enable) {
            this.enabled = enable;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. sessionId, version, extra, tag, remark,
     * platform and enabled are not checked, so a config with enabled false can still be valid.
     */
    public boolean isValid() {
        if (
                !TextUtils.isEmpty(appId)
                        && !TextUtils.isEmpty(bizType)
                        && !TextUtils.isEmpty(deviceId)
                        && !TextUtils.isEmpty(token)
                        && !TextUtils.isEmpty(sign)
        ) {
            return true;
        }
        return false;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppId() {
        return appId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getExtra() {
        return extra;
    }

    public String getToken() {
        return token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Map getHeaders() {
        return headers;
    }

    public Map getParams() {
        return params;
    }

    public String getTag() {
        return tag;
    }

    public String getRemark() {
        return remark;
    }

    public PluginPlatform getPlatform() {
        // Falls back to PluginPlatform.Standard, so this getter never returns null.
        return platform == null ? PluginPlatform.Standard : platform;
    }

    public String getVersion() {
        return version;
    }

    public String getSign() {
        return sign;
    }

    public boolean isEnabled() {
        // False unless setEnabled(true) was called on the builder.
        return enabled;
    }
}
