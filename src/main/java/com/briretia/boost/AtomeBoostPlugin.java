/*
 * Bridges Flutter navigation calls to native Android screens and carries their results back.
 * onAttachedToEngine builds the channels on the engine's messenger and registers this object as
 * the NativeNavigationApi handler. onAttachedToActivity then binds the host activity, so the
 * engine must be attached first for its message handlers to get a messenger. push opens a deep
 * link tagged with a rising request code and records the target URL under that code. pop writes a
 * key and a map into the activity result, and onActivityResult matches the code back before
 * publishing through the route registry; the counter and map survive activity recreation through
 * saved instance state.
 */
package com.briretia.boost;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.boost.ActivityBridgeListener;
import app.boost.BoostNavigator;
import app.boost.FlutterEngineManager;
import app.boost.NativeNavigationPigeon;
import app.boost.ResultDispatcher;

import app.bridge.DeepLinkRequest;
import app.bridge.EventBridge;
import app.bridge.LifecycleChannel2;
import app.bridge.PaylaterChannel;
import boost.ActivityComponentBase;

/**
 * Flutter 页面路由插件，支持监听 FlutterFragmentActivity 的生命周期
 */
public class AtomeBoostPlugin implements FlutterPlugin, ActivityAware, NativeNavigationPigeon.NativeNavigationApi,
        PluginRegistry.ActivityResultListener, ActivityPluginBinding.OnSaveInstanceStateListener,
        DefaultLifecycleObserver {

    public PaylaterChannel boostChannel;
    public EventBridge methodChannel;
    private LifecycleChannel2 lifecycleHandler;
    private ResultDispatcher resultDispatcher;
    private WeakReference<Activity> activityRef;
    private BinaryMessenger messenger;


    /**
     * Maps each request code issued by push to the URL it opened; an entry is removed when any
     * result for that code arrives, handled or not.
     */
    private HashMap<Integer, String> requestPages = new HashMap<>();
    /**
     * The delegate is read once when the plugin is constructed, so a later change on
     * FlutterEngineManager is not seen here.
     */
    private final BoostNavigator navigator = FlutterEngineManager.getInstance().getDelegate();

    public LifecycleChannel2 getLifecycleHandler() {
        return lifecycleHandler;
    }

    /**
     * Publishes under resultKey in the route registry; resultValue may be null when the returned
     * extra was not a HashMap.
     */
    private static void dispatchResult(String resultKey, HashMap resultValue) {
        FlutterEngineManager.getInstance().getRouteRegistry().publish(resultKey, resultValue);
    }

    @Override
    public void pushWebView(@NonNull Map settings) {
        navigator.openWebView(settings);
    }

    @Override
    public void push(@NonNull NativeNavigationPigeon.PushMessage message) {
        // Prefers the bound activity and falls back to the manager's current activity when the
        // weak reference is unset or cleared, so the request may still carry a null context.
        Activity activity = (activityRef == null || activityRef.get() == null) ? null : activityRef.get();
        if (activity == null) {
            activity = FlutterEngineManager.getInstance().getCurrentActivity();
        }
        // Incremented before use, so starting from 1000 the first push gets code 1001 and the next
        // gets 1002.
        requestCode++;
        final boolean withContainer = message.getIsFlutter();
        requestPages.put(requestCode,message.getUrl());
        // The request code travels as the request's flags, and the message's isFlutter value
        // decides setNewTask.
        final DeepLinkRequest request = new DeepLinkRequest.DeepLinkRequestBuilder()
                .setUri(Uri.parse(message.getUrl()))
                .setNewTask(withContainer)
                .setFlags(requestCode)
                .setContext(activity)
                .build();
        navigator.openDeepLink(request);
        // The container is finished only after the deep link has been opened, and only when an
        // activity was found.
        if (message.getFinishContainer() && activity != null) {
            activity.finish();
        }
    }

    @Override
    public void pop(NativeNavigationPigeon.PopMessage message) {
        // Unlike push there is no fallback activity; if none is bound, no result is set and
        // nothing is finished.
        final Activity activity = (activityRef == null || activityRef.get() == null) ? null : activityRef.get();
        if (null != activity) {
            if (message == null) {
                // A null message means the page closed without a result, which onActivityResult
                // then ignores.
                activity.setResult(Activity.RESULT_CANCELED);
            } else {
                String key = message.getKey();
                Map result = message.getResult();
                Intent intent = new Intent();
                intent.putExtra("ATOME_BOOST_RESULT_KEY", key);
                if (result != null) {
                    // Copied into a HashMap so it goes into the Intent as a Serializable, which
                    // onActivityResult reads back under the same extra name.
                    intent.putExtra("ATOME_BOOST_RESULT_VALUE", new HashMap(result));
                }
                activity.setResult(Activity.RESULT_OK, intent);
            }
            activity.finish();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        String requestPage = requestPages.get(requestCode);
        // Removed before any check, so a cancelled or unmatched result also frees its entry.
        requestPages.remove(requestCode);
        // Only codes that push issued are handled; anything else returns false so other result
        // listeners can take it.
        if (resultCode != Activity.RESULT_CANCELED && data != null && requestPage != null) {
            final String resultKey = data.getStringExtra("ATOME_BOOST_RESULT_KEY");
            // A missing or empty key also returns false, even though the entry has already been
            // removed.
            if (TextUtils.isEmpty(resultKey)) {
                return false;
            }
            Serializable obRet = data.getSerializableExtra("ATOME_BOOST_RESULT_VALUE");
            final HashMap resultValue = (obRet instanceof HashMap ? (HashMap) obRet : null);
            if (null != resultDispatcher) {
                // Dispatch goes through runOrQueue instead of running here; true is returned even
                // when no dispatcher exists.
                resultDispatcher.runOrQueue(() -> dispatchResult(resultKey, resultValue));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        Activity activity = binding.getActivity();
        this.activityRef = new WeakReference<>(activity);
        // Only a FlutterFragmentActivity gets the lifecycle observer, so onPause and onResume fire
        // only for that kind of host.
        if (activity instanceof FlutterFragmentActivity) {
            ((FlutterFragmentActivity) activity).getLifecycle().addObserver(this);
        }
        binding.addOnSaveStateListener(this);
        binding.addActivityResultListener(this);
        // Uses the messenger stored in onAttachedToEngine; if that method returned early, the
        // messenger is null here.
        if (activity instanceof ActivityResultMessages.ActivityResultAware) {
            ActivityResultMessages.ActivityResultAware.setUp(messenger,
                    (ActivityResultMessages.ActivityResultAware) activity);
        }
        if (activity instanceof BackStackMessages.ActivityBackStackAware) {
            BackStackMessages.ActivityBackStackAware.setUp(messenger,
                    (BackStackMessages.ActivityBackStackAware) activity);
        }
        // Hands the activity the same channel that serves as resultDispatcher.
        if (activity instanceof ActivityBridgeListener) {
            ((ActivityBridgeListener) activity).attachBridge(boostChannel);
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        // Without a container stack nothing is set up and every channel field stays null, which
        // the null checks in the other callbacks allow for.
        if (FlutterEngineManager.getInstance().getContainerStack() == null) {
            return;
        }
        this.messenger = flutterPluginBinding.getBinaryMessenger();
        methodChannel = new EventBridge(messenger);
        boostChannel = new PaylaterChannel(messenger);
        // Results from onActivityResult are dispatched through this same channel object.
        resultDispatcher = boostChannel;
        lifecycleHandler = new LifecycleChannel2(messenger, boostChannel);
        FlutterEngineManager.getInstance().getContainerStack().register(boostChannel);
        NativeNavigationPigeon.NativeNavigationApi.setUp(messenger, this);
        FlutterEngineManager factory = FlutterEngineManager.getInstance();
        // The host API is registered only when a route registry exists.
        if (factory.getRouteRegistry() != null) {
            ActivityComponentBase.HostApi.setup(messenger, methodChannel);
        }
    }

    @Override
    public void onDetachedFromActivity() {
        // With the reference cleared, pop does nothing until another activity attaches; the null
        // setUp calls remove the activity's message handlers.
        activityRef = null;
        ActivityResultMessages.ActivityResultAware.setUp(messenger, null);
        BackStackMessages.ActivityBackStackAware.setUp(messenger, null);
    }

    /**
     * Left empty, so the weak reference and the activity's handlers stay as they were across the
     * configuration change.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        if (methodChannel != null) {
            methodChannel.dispose();
        }
        if (lifecycleHandler != null) {
            lifecycleHandler.dispose();
        }
        if (null != boostChannel) {
            // Undoes the register call made in onAttachedToEngine.
            FlutterEngineManager.getInstance().getContainerStack().unregister(boostChannel);
        }
        NativeNavigationPigeon.NativeNavigationApi.setUp(binding.getBinaryMessenger(), null);
        ActivityComponentBase.HostApi.setup(binding.getBinaryMessenger(), null);
        ActivityComponentBase.HostApi.setup(binding.getBinaryMessenger(), null);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Skipped when onAttachedToEngine returned early and no lifecycle channel exists.
        if (lifecycleHandler != null) {
            lifecycleHandler.notifyHide();
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {

    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        if (null == bundle) {
            return;
        }
        // getInt yields 0 when the key is absent, so in that case the counter restarts from 0.
        this.requestCode = bundle.getInt("INSTANCE_STATE_REQUEST_CODE");
        Serializable ob = bundle.getSerializable("INSTANCE_STATE_REQUEST_CODE_PAGES");
        if (ob instanceof HashMap) {
            // The map is replaced only when the saved value is a HashMap; otherwise the current
            // map is kept.
            requestPages = (HashMap) ob;
        }

    }
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (lifecycleHandler != null) {
            lifecycleHandler.notifyShow();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        // Saving the counter and the map lets a result that arrives after the activity is
        // recreated still be matched in onActivityResult.
        bundle.putInt("INSTANCE_STATE_REQUEST_CODE", requestCode);
        bundle.putSerializable("INSTANCE_STATE_REQUEST_CODE_PAGES", requestPages);
    }

    // 请求码起始值，每次打开页面递增
    private int requestCode = 1000;
}
