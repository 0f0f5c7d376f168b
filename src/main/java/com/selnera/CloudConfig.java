package com.selnera;

import android.content.Context;

import com.galbenia.vangogh.bridge.crypto;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Main response. Stores all the attributes from server responses.
 */
public class CloudConfig {

  public String token = "";
  public String sessionKey = "";
  public JSONArray ipList = new JSONArray();
  /**
   * Copy of {@link #ipList}.
   */
  public JSONArray ipListSnapshot = new JSONArray();
  public String deviceId = "";
  public String message = "";
  public Throwable error = null;
  public int errorCode = 0;

  public CloudConfig() {
  }

  /**
   * Caches the IP lists of the response, or removes stale cached ones.
   */
  private void cacheIps(JSONObject responseBodyData, Context context) {
    if (responseBodyData == null || context == null)
      return;
    try {
      JSONArray tmpIPList = responseBodyData.optJSONArray(crypto.convert(""));
      if (tmpIPList != null) {
        PrefsStore.putString(context, "SPANYCASTIPS",
            tmpIPList.toString());
      } else if (PrefsStore.contains(context, "SPANYCASTIPS"))
        PrefsStore.remove(context, "SPANYCASTIPS");

      JSONArray tmpSpvangoghIp = responseBodyData
          .optJSONArray(crypto.convert(""));
      if (tmpSpvangoghIp != null) {
        PrefsStore.putString(context, "SPVANGOGHEIPS",
            tmpSpvangoghIp.toString());
      } else if (PrefsStore.contains(context,
          "SPVANGOGHEIPS"))
        PrefsStore.remove(context, "SPVANGOGHEIPS");

      JSONArray tmpSpaync = responseBodyData.optJSONArray(
          crypto.convert(""));
      if (tmpSpaync != null) {
        PrefsStore.putString(context, "",
            tmpSpaync.toString());
      } else if (PrefsStore.contains(context,
          ""))
        PrefsStore.remove(context, "");
    } catch (Throwable ex) {
      Logger2.log(ex);
    }
  }

  private void cacheFirstFlag(JSONObject responseBodyData, Context context) {
    if (responseBodyData == null || context == null)
      return;
    try {
      boolean tmpFirst = responseBodyData.optBoolean(crypto.convert(""), true);
      PrefsStore.putBoolean(context, "DVSPANYCASTFIRST", tmpFirst);
    } catch (Throwable ex) {
      Logger2.log(ex);
    }
  }

  /**
   * Save expiry data to sharedPreference.
   * @param responseBodyData The responseBodyData from request
   * @param context Context
   */
  private void cacheExpiry(JSONObject responseBodyData, Context context) {
    try {
      long expire = responseBodyData != null
          ? responseBodyData.optLong(crypto.convert(""), 0) : 0;
      long DEFAULT_EXPIRED = 10 * 365 * 24 * 60 * 60L;
      if (expire > 0) {
        // responseBody time may not be accurate, so subtract a response time offset
        // of 3*60*60, keeping at least one day
        long responseOffset = 3 * 60 * 60L;
        long extension = 24 * 60 * 60L;
        expire = expire - responseOffset;
        expire = Math.max(expire, extension);
      } else {
        expire = DEFAULT_EXPIRED;
      }
      PrefsStore.putLong(context,
          ""
          , System.currentTimeMillis() / 1000 + expire);
    } catch (Throwable ex) {
      Logger2.log(ex);
    }
  }

  /**
   * Builds the JSON string of token, session key, device id and IP list.
   */
  private String toJsonString() {
    try {
      JSONObject result = new JSONObject();
      result.put(crypto.convert(""), token);
      result.put(crypto.convert(""), sessionKey);
      result.put(crypto.convert(""), deviceId);
      if (ipList != null && ipList.length() != 0) {
        result.put(crypto.convert(""), ipList);
      }
      return result.toString();
    } catch (Throwable ex) {
      return "";
    }
  }

  /**
   * Load config file data
   */
  public static CloudConfig load(Context context, String tokenInfo) {
    CloudConfig config = new CloudConfig();

    try {
      String result = ExternalFileStore.readDecryptedFile(context, tokenInfo);
      if (!StringUtils.isNotEmpty(result)) {
        return config;
      }
      JSONObject obj = new JSONObject(result);
      config.parseFields(obj);
    } catch (Throwable ex) {
      Logger2.log(ex);
    }
    return config;
  }

  /**
   * Builds the config from a request result.
   *
   * @param context context
   * @param result result from request
   */
  public CloudConfig(Context context, CallResult result) {
    try {
      if (result == null) {
        errorCode = 10;
        return;
      }

      errorCode = result.statusCode;
      error = result.error;

      if (errorCode != 0) {
        return;
      }

      // step 1 decrypt response
      byte[] realContent = null;
      try {
        if (result.headers.containsKey("")
            && !result.headers.get("").isEmpty()
            && !result.headers.get("").get(0)
            .equals("0")) {
          realContent = crypto.decryptV(result.body);
        } else {
          realContent = result.body;
        }
      } catch (Throwable ex1) {
        realContent = result.body;
      }
      if (realContent == null) {
        errorCode = 3;
        return;
      }

      // step 2 do valid check
      JSONObject responseBody = new JSONObject(new String(realContent));
      if (responseBody.has(crypto.convert(""))
          && responseBody.getInt(crypto.convert("")) != 0) {
        errorCode = responseBody.getInt(crypto.convert(""));
        return;
      }

      if (!responseBody.has(crypto.convert(""))) {
        errorCode = 4;
        return;
      }

      // step 3 do save data
      JSONObject responseBodyData = responseBody
          .getJSONObject(crypto.convert(""));

      if (responseBodyData == null) {
        return;
      }

      // m1 save token and deviceId
      parseFields(responseBodyData);

      // m2 cache expiry
      cacheExpiry(responseBodyData, context);

      // m3 save the next due time, given in days and kept between 10 minutes and 10 days
      float times = 1.0f;
      if (responseBody.has(crypto.convert(""))) {
        try {
          times = Float.parseFloat(responseBody.getString(
              crypto.convert("")));
        } catch (Throwable ex1) {
        }
      }

      long time2ms = (long) (times * 24 * 60 * 60 * 1000);
      time2ms = Math.max(time2ms, (long) 1 * 10 * 60 * 1000);
      time2ms = Math.min(time2ms, (long) 10 * 24 * 60 * 60 * 1000);

      PrefsStore
          .putLong(context,
              ""
              , System.currentTimeMillis() + time2ms);

      // m3 save the array of the response, or remove the cached one
      if (!responseBody.has(crypto.convert(""))) {
        if (PrefsStore.contains(context,
            "")) {
          PrefsStore.remove(context,
              "");
        }
      } else {
        try {
          JSONArray tmpDeInfo = responseBody
              .getJSONArray(crypto.convert(""));
          PrefsStore.putString(context,
              "", tmpDeInfo.toString());
        } catch (Throwable ignored) {
        }
      }

      // m3 save the DVSPCRONDE array, or remove the cached one
      if (!responseBody.has(crypto.convert(""))) {
        if (PrefsStore.contains(context, "DVSPCRONDE")) {
          PrefsStore.remove(context, "DVSPCRONDE");
        }
      } else {
        try {
          JSONArray tmpDeInfo = responseBody
              .getJSONArray(crypto.convert(""));
          PrefsStore.putString(context,
              "DVSPCRONDE", tmpDeInfo.toString());
        } catch (Throwable ignored) {
        }
      }

      // m4 save Ips
      cacheIps(responseBody, context);

      // m5 save spanycastFirst
      cacheFirstFlag(responseBody, context);

      // m6 save message
      if (responseBody.has("")) {
        try {
          message = responseBody.getString("");
        } catch (Throwable ex) {
          Logger2.log(ex);
        }
      }
    } catch (Throwable ex) {
      error = ex;
      errorCode = 3;
    }
  }

  /**
   * Saves token, session key, device id and IP list.
   */
  public void save(Context context, String tokenInfo) {
    try {
      String content = toJsonString();
      if (StringUtils.isEmpty(content)) {
        return;
      }

      PrefsStore.saveConfig(context, tokenInfo, content);
    } catch (Throwable ex) {
      Logger2.log(ex);
    }
  }

  /**
   * Parse json object to fields of CloudConfig instance
   *
   * @param obj json object
   */
  private void parseFields(JSONObject obj) {
    if (obj != null) {
      try {
        if (obj.has(crypto.convert(""))) {
          this.token = obj.getString(crypto.convert(""));
        }
        if (obj.has(crypto.convert(""))) {
          this.sessionKey = obj.getString(crypto.convert(""));
        }
        if (obj.has(crypto.convert(""))) {
          this.deviceId = obj.getString(crypto.convert(""));
        }
        if (obj.has(crypto.convert(""))) {
          this.ipList = obj.getJSONArray(crypto.convert(""));
        }
        // keep a copy of the IP list
        this.ipListSnapshot = new JSONArray();
        if (this.ipList != null && this.ipList.length() != 0) {
          for (int i = 0; i < this.ipList.length(); i++) {
            this.ipListSnapshot.put(this.ipList.get(i));
          }
        }
      } catch (Throwable ex) { }
    }
  }

  /**
   * Construct JsonString of the token
   */
  private String toJsonToken() {
    try {
      JSONObject result = new JSONObject();
      result.put(crypto.convert(""), token);
      return result.toString();
    } catch (Throwable ex) {
      return "";
    }
  }

  /**
   * saving Token to file system.
   */
  public void saveToken(Context context, String tokenInfo) {
    try {
      String content = toJsonToken();
      if (StringUtils.isEmpty(content)) {
        return;
      }

      ExternalFileStore.writeEncryptedFile(context, tokenInfo, content);
    } catch (Throwable ex) {
      Logger2.log(ex);
    }
  }

  /**
   * Builds the config from the saved data.
   *
   * @param context context
   */
  public CloudConfig(Context context, String str) {
    try {
      String result = null;
      result = PrefsStore.loadConfig(context, str);
      if (!StringUtils.isNotEmpty(result)) {
        return;
      }

      JSONObject obj = new JSONObject(result);
      parseFields(obj);
    } catch (Throwable ex) {
      Logger2.log(ex);
    }
  }
}
