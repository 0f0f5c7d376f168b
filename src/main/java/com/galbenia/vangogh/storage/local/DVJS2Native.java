/*
 * Bridges a WebView page to native token creation. The page calls initToken or initLongToken with
 * a callback name, its environment name and optional JSON parameters. Each method checks that
 * access and secret keys exist and that the page's environment matches the native one. It then
 * asks DVTokenClient for a token and reports the token, the stored device id and any error message
 * back by evaluating a call to window.dvEdgeRapahel_GetNativeToken on the WebView. The two methods
 * differ only in which DVTokenClient request they make.
 */
package com.galbenia.vangogh.storage.local;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.galbenia.vangogh.bridge.crypto;
import com.galbenia.vangogh.face.DVTokenClient;
import com.selnera.DeviceIdStore;
import com.selnera.EndpointResolver;
import com.selnera.IpAddressUtils;
import com.selnera.Logger2;
import com.selnera.StringUtils;
import com.selnera.TokenManager;

import java.util.Map;

import org.json.JSONObject;

public class DVJS2Native {

    private WebView mWebView;
    private Context mContext;

    public DVJS2Native(Context context, WebView webView) {
        mContext = context;
        mWebView = webView;
    }

    /**
     * Accepts only a dotted JavaScript identifier path, such as "app.onToken" or "$cb". It rejects
     * "cb()", "a..b" and null, because the name is spliced unquoted into the script evaluated in
     * the WebView.
     */
    private static boolean isFunctionName(String name) {
        return name != null
                && name.matches("[\\p{L}_$][\\p{L}\\p{N}_$]*(\\.[\\p{L}_$][\\p{L}\\p{N}_$]*)*");
    }

    /**
     * 获取 deviceId & device token
     */
    @JavascriptInterface
    public void initToken(String callbackFunctionName, final String jsEnv, String userParamString) {
        try {
            // With an unusable name there is nothing to place in the script, so the method returns
            // without calling back into the page at all.
            if (!isFunctionName(callbackFunctionName)) {
                Logger2.log("initToken callback name is not a function name");
                return;
            }
            String keyString = TokenManager.getInstance().getAccessKey();
            String secretString = TokenManager.getInstance().getSecretKey();

            // These stay empty on the failure path, so the page then receives empty device id and
            // token strings.
            String tempErrorMessage = "";
            String finalEventToken = "";
            String finalDeviceId = "";

            // Every check runs even after an earlier one fails, and each failure overwrites the
            // message, so the page sees only the last failure. For example, with no secret key and
            // mismatched environments, the message is the environment mismatch.
            boolean preCheckStatus = true;
            if (StringUtils.isEmpty(keyString) || StringUtils.isEmpty(secretString)) {
                preCheckStatus = false;
                tempErrorMessage = "Native code has no access or secret";
            }
            if (StringUtils.isEmpty(jsEnv)) {
                preCheckStatus = false;
                tempErrorMessage = "JS Env is empty";
            }

            // The native environment comes from EndpointResolver; it must be non-empty and equal
            // to the page's value before any token request is made.
            final String nativeEnv = EndpointResolver.getInstance(mContext).getEnv();
            if (StringUtils.isEmpty(nativeEnv)) {
                preCheckStatus = false;
                tempErrorMessage = "Native env is empty";
            }
            if (!StringUtils.isEqual(nativeEnv, jsEnv)) {
                preCheckStatus = false;
                tempErrorMessage = "JS env is not equal to Native env";
            }
            // Failure uses the same JS function as success, so the page tells the cases apart by
            // the third argument, the message.
            if (!preCheckStatus) {
                final String strJSCommand = String.format("window.dvEdgeRapahel_GetNativeToken('%s', '%s', '%s', %s);", finalDeviceId, finalEventToken, tempErrorMessage, callbackFunctionName);
                Logger2.log("strJSCommand ErrorCase: " + strJSCommand);
                // evaluateJavascript has to run on the WebView's thread, while JavascriptInterface
                // methods are invoked on a separate bridge thread, hence the post.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 可直接调用js中的代码
                        mWebView.evaluateJavascript(strJSCommand, null);
                    }
                });
                return;
            }

            // Raw Map. It stays null if userParamString is not valid JSON, and the token request
            // still goes ahead; an empty string passes a null JSONObject to IpAddressUtils.toMap.
            Map userParams = null;
            try {
                JSONObject userParamJson = null;
                if (StringUtils.isNotEmpty(userParamString)) {
                    userParamJson = new JSONObject(userParamString);
                }
                userParams = IpAddressUtils.toMap(userParamJson);
            } catch (Throwable e) {
                Logger2.log("initToken userParam JSON exception: " + e);
            }
            // The request is asynchronous: this method returns once it is handed off, and the
            // listener later builds the callback script.
            DVTokenClient.getInstance(mContext).initToken(keyString, secretString, userParams, new DVTokenClient.InitResultListener() {

                @Override
                public void onResult(String dvToken, int initCode) {
                    String tempEventToken = dvToken;
                    String tempErrorMessage = "";

                    // Read when the result arrives rather than before the request, under the key
                    // from crypto.convert; a null or empty id becomes an empty string.
                    String deviceId = DeviceIdStore.getInstance(mContext).get(crypto.convert(""));
                    if (StringUtils.isEmpty(deviceId)) {
                        deviceId = "";
                    }

                    if (StringUtils.isEmpty(tempEventToken)) {
                        tempEventToken = "";
                    }

                    // A non-zero initCode becomes the message, e.g. code 3 gives "Native Error
                    // Code: 3"; whatever token came back is still sent alongside it.
                    if (initCode != 0) {
                        tempErrorMessage = "Native Error Code: " + initCode;
                    }
                    // JS调用原生方法，并获取回调结果
                    final String strJSCommand = String.format("window.dvEdgeRapahel_GetNativeToken('%s', '%s', '%s', %s);", tempEventToken, deviceId, tempErrorMessage, callbackFunctionName);
                    Logger2.log("strJSCommand initToken Case: " + strJSCommand);

                    // 获取到的deviceId及event-token通过callback回传给js
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            // 可直接调用js中的代码
                            mWebView.evaluateJavascript(strJSCommand, null);
                        }
                    });
                }
            });
        } catch (Throwable throwable){
            // Anything thrown before the request is handed off is only logged, and the page then
            // gets no callback.
            Logger2.log("JS2Native initToken Exception: " + throwable);
        }
    }

    /**
     * 获取长效 Long-Term-Token
     * 获取 deviceId & long-term device token
     */
    @JavascriptInterface
    public void initLongToken(String callbackFunctionName, final String jsEnv, String userParamString) {
        // Same name check, pre-checks, messages and callback format as initToken; only the token
        // request below differs.
        try {
            if (!isFunctionName(callbackFunctionName)) {
                Logger2.log("initLongToken callback name is not a function name");
                return;
            }
            String keyString = TokenManager.getInstance().getAccessKey();
            String secretString = TokenManager.getInstance().getSecretKey();

            String tempErrorMessage = "";
            String finalEventToken = "";
            String finalDeviceId = "";

            boolean preCheckStatus = true;
            if (StringUtils.isEmpty(keyString) || StringUtils.isEmpty(secretString)) {
                preCheckStatus = false;
                tempErrorMessage = "Native code has no access or secret";
            }
            if (StringUtils.isEmpty(jsEnv)) {
                preCheckStatus = false;
                tempErrorMessage = "JS Env is empty";
            }

            final String nativeEnv = EndpointResolver.getInstance(mContext).getEnv();
            if (StringUtils.isEmpty(nativeEnv)) {
                preCheckStatus = false;
                tempErrorMessage = "Native env is empty";
            }
            if (!StringUtils.isEqual(nativeEnv, jsEnv)) {
                preCheckStatus = false;
                tempErrorMessage = "JS env is not equal to Native env";
            }
            if (!preCheckStatus) {
                final String strJSCommand = String.format("window.dvEdgeRapahel_GetNativeToken('%s', '%s', '%s', %s);", finalDeviceId, finalEventToken, tempErrorMessage, callbackFunctionName);
                Logger2.log("strJSCommand ErrorCase: " + strJSCommand);
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 可直接调用js中的代码
                        mWebView.evaluateJavascript(strJSCommand, null);
                    }
                });
                return;
            }

            Map userParams = null;
            try {
                JSONObject userParamJson = null;
                if (StringUtils.isNotEmpty(userParamString)) {
                    userParamJson = new JSONObject(userParamString);
                }
                userParams = IpAddressUtils.toMap(userParamJson);
            } catch (Throwable e) {
                Logger2.log("initLongToken userParam JSON exception: " + e);
            }
            // Requests the long-term token through initDeviceToken. The listener builds the same
            // callback as initToken, so the arguments alone do not show which method produced
            // them.
            DVTokenClient.getInstance(mContext).initDeviceToken(keyString, secretString, userParams, new DVTokenClient.InitResultListener() {

                @Override
                public void onResult(String dvToken, int initCode) {
                    String tempEventToken = dvToken;
                    String tempErrorMessage = "";

                    String deviceId = DeviceIdStore.getInstance(mContext).get(crypto.convert(""));
                    if (StringUtils.isEmpty(deviceId)) {
                        deviceId = "";
                    }

                    if (StringUtils.isEmpty(tempEventToken)) {
                        tempEventToken = "";
                    }

                    if (initCode != 0) {
                        tempErrorMessage = "Native Error Code: " + initCode;
                    }
                    // JS调用原生方法，并获取回调结果
                    final String strJSCommand = String.format("window.dvEdgeRapahel_GetNativeToken('%s', '%s', '%s', %s);", tempEventToken, deviceId, tempErrorMessage, callbackFunctionName);
                    // Only the log label differs from the initToken listener.
                    Logger2.log("strJSCommand initLongToken Case: " + strJSCommand);

                    // 获取到的deviceId及event-token通过callback回传给js
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            // 可直接调用js中的代码
                            mWebView.evaluateJavascript(strJSCommand, null);
                        }
                    });
                }
            });
        } catch (Throwable throwable){
            // As in initToken, failures before the hand-off are logged and produce no callback.
            Logger2.log("JS2Native initLongToken Exception: " + throwable);
        }
    }
}
