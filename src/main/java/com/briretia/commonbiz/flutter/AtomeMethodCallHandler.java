package com.briretia.commonbiz.flutter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.paylater.deeplink.DeepLinkHandler;

import app.network2.ApiFactory;
import mobileservice.AppSettings;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The shared handler for Flutter method calls that a screen does not answer itself. A screen binds
 * itself as the handler's activity when its channel is attached, then forwards the calls it does
 * not know. The calls it answers are not named by any caller here, so each is left unanswered.
 */
public class AtomeMethodCallHandler implements MethodChannel.MethodCallHandler {
    private FragmentActivity activity;
    ApiFactory apiFactory;
    AttributionManager appsFlyer;
    DeepLinkHandler deepLinkHandler;
    GlobalConfigUtil globalConfigUtil;
    AppSettings iMobileService;
    DeviceInfoService uploadDeviceInfoService;
    UserRepo userRepo;

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void bindActivity(FragmentActivity activity) {
        setActivity(activity);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        result.notImplemented();
    }
}
