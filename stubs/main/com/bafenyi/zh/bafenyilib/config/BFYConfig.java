// Stand-in for the vendor SDK's app config: the app info given to init; there is no config server, so no params and no update.
package com.bafenyi.zh.bafenyilib.config;

import android.app.Application;

public class BFYConfig {
    static Application app;
    static String appVersion;
    static String appVersionCode;

    public static void setApp(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static void init(String appName, String packageName, String appId, String appKey, String versionName,
                            String versionCode, String channel, Application application) {
        init(appName, packageName, appId, appKey, versionName, versionCode, channel, "", application);
    }

    public static void init(String appName, String packageName, String appId, String appKey, String versionName,
                            String versionCode, String channel, String oaid, Application application) {
        app = application;
        appVersion = versionName;
        appVersionCode = versionCode;
    }

    /**
     * No config params are fetched here, so every key gives its default.
     */
    public static String getOtherParamsForKey(String key, String defValue) {
        return defValue;
    }

    /**
     * No ad server.
     */
    public static String getAdServer() {
        return "";
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * The newest version known is the app's own.
     */
    public static String getUpdateVersion() {
        return appVersionCode;
    }
}
