/*
 * Scores the device for signs of root access by running independent probes and folding their
 * findings into a bit mask plus a JSON object of details. One instance per process holds the
 * context and both accumulators, and detect resets the accumulators before calling each probe in
 * turn. Each probe may set its own bit, add a keyed detail, or both. Path and package lists come
 * from a config looked up through ConfigStore, and when that config is missing, detect and
 * getReport both report "empty". getReport is separate: it lists which configured packages are
 * installed, plus build tags and an SELinux property.
 */
package com.selnera;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import com.galbenia.vangogh.bridge.crypto;
import com.galbenia.vangogh.service.RDService;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Root detection implementation
 */
public class RootDetector {

  private Context context = null;
  /**
   * Bit mask of hits: 1 for the fixed file, 2 for a configured path, 4 for a non-empty property, 8
   * for an executable in PATH, 0x10 and 0x20 from the bound service; a fixed-file hit plus a PATH
   * hit gives 9, reported as "9".
   */
  private long copiedVar = 0;
  /**
   * Detail entries keyed per probe; the mount-output and property probes add entries here without
   * setting any bit.
   */
  private JSONObject copiedVarDet = null;

  //single ton pattern
  private static RootDetector instance;

  /**
   * The context from the first call is kept for the life of the instance; later calls return it
   * and ignore their argument.
   */
  public static RootDetector getInstance(Context context) {
    if (instance == null) {
      synchronized (RootDetector.class) {
        if (instance == null) {
          instance = new RootDetector(context);
        }
      }
    }
    return instance;
  }

  /**
   * Writes under k2 the subset of packages listed under k1 that the package manager resolves; a
   * lookup that throws counts as not installed. An empty list writes nothing, and a missing k1 is
   * logged and leaves result unchanged.
   */
  private void checkPackages(JSONObject rootInfo, String k1, JSONObject result, String k2) {
    try {
      JSONArray pkgs = rootInfo.getJSONArray(k1);
      PackageManager manager = context.getPackageManager();
      if (pkgs.length() > 0) {
        JSONArray installed = new JSONArray();
        for (int i = 0; i < pkgs.length(); ++i) {
          String pkg = pkgs.getString(i);
          PackageInfo info = null;
          try {
            info = manager.getPackageInfo(pkg, 0);
          } catch (Throwable ex) {
          }
          if (info != null) {
            installed.put(pkg);
          }
        }
        result.put(k2, installed);
      }
    } catch (Throwable ex) {
      Logger2.log(ex);
    }
  }

  /**
   * A null context fails fast here, since every probe and the service binding depend on it.
   */
  private RootDetector(Context context) {
    if (context == null) {
      throw new IllegalArgumentException("RootDetect initialization error: mContext is null.");
    }
    this.context = context;
    copiedVar = 0;
    copiedVarDet = new JSONObject();
  }

  /**
   * Each of the tags and selinux entries is guarded separately, so one failing does not drop the
   * other; a failure outside them yields "exception".
   */
  public String getReport() {
    try {
      JSONObject rootInfo = ConfigStore.getInstance(context).getConfig(crypto.convert(""));
      if (rootInfo == null) {
        return "empty";
      }
      JSONObject result = new JSONObject();
      checkPackages(rootInfo, crypto.convert(""), result, crypto.convert(""));
      checkPackages(rootInfo, crypto.convert(""), result, crypto.convert(""));
      checkPackages(rootInfo, crypto.convert(""), result, crypto.convert(""));
      try {
        result.put("tags", Build.TAGS);
      } catch (Throwable ex) {
        Logger2.log(ex);
      }
      try {
        String selinux = TokenCodec.readProperty(crypto.convert(""));
        result.put("selinux", StringUtils.isEmpty(selinux) ? "" : selinux);
      } catch (Throwable ex) {
        Logger2.log(ex);
      }
      return result.toString();
    } catch (Throwable ex) {
      Logger2.log(ex);
      return "exception";
    }
  }

  /**
   * Passing true for detailPreCheck skips the service-based check, which can block for about ten
   * seconds. The returned object always carries string values "result" and "detailedInfo", and
   * "result" is "0" when the config is missing or a failure escapes.
   */
  public JSONObject detect(boolean detailPreCheck) {
    JSONObject result = new JSONObject();
    try {
      JSONObject rootDetectData = ConfigStore.getInstance(context).getConfig(crypto.convert(""));
      if (rootDetectData == null) {
        result.put("result", "0");
        result.put("detailedInfo", "empty");
        return result;
      }
      // The accumulators live on the shared instance, so they must be cleared here or bits from an
      // earlier call would carry over.
      copiedVar = 0;
      copiedVarDet = new JSONObject();

      checkSuBinary();
      JSONArray paths = null;
      try {
        paths = rootDetectData.getJSONArray(crypto.convert(""));
        if (paths != null && paths.length() > 0) {
          checkPaths(paths);
        }
      } catch (Throwable ex) {
      }

      checkSystemProperty();
      checkSuInPath();
      checkReadFile();
      checkDangerousProps();

      JSONArray magicPackage = null;
      try {
        magicPackage = rootDetectData.getJSONArray(crypto.convert(""));
      } catch (Throwable ex) {
      }
      // The service check runs only when the "magisk" feature is enabled, this is not a pre-check,
      // and at least one of the two lists has entries.
      if (ConfigStore.getInstance(context).isEnabled("magisk") && !detailPreCheck) {
        if ((paths != null && paths.length() > 0) || (magicPackage != null && magicPackage.length() > 0)) {
          checkMagisk(paths, magicPackage);
        }
      }
      result.put("result", String.valueOf(copiedVar));
      result.put("detailedInfo", copiedVarDet != null ? copiedVarDet.toString() : "empty");
    } catch (Throwable ex) {
      Logger2.log(ex);
      try {
        result.put("result", "0");
        result.put("detailedInfo", "exception");
      } catch (Throwable ignored) {
      }
    }
    return result;
  }

  /**
   * Binds RDService, then polls every 100 ms up to 101 times, about 10.1 seconds, for the binder
   * set by onServiceConnected. On the first poll that finds it, the lists are sent as JSON
   * strings, or null when empty. Result bit 0x01 maps to 0x10 and 0x02 to 0x20. If the binder
   * never arrives, no bits are added, and the service is unbound afterwards.
   */
  private void checkMagisk(JSONArray paths, JSONArray magicPackage) {
    try {
      final DetectAidlInterface[] detectAidlInterface = {null};
      ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
          try {
            detectAidlInterface[0] = DetectAidlInterface.DetectAidlStub.asInterface(iBinder);
          } catch (Throwable ex) {
          }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
      };
      context.bindService(new Intent(context, RDService.class), conn, Context.BIND_AUTO_CREATE);
      int tryCount;
      for (tryCount = 0; tryCount < 101; tryCount++) {
        Thread.sleep(100);
        if (detectAidlInterface[0] == null) {
          continue;
        }
        String paths2 = null;
        String packages = null;
        if (paths != null && paths.length() > 0) {
          paths2 = paths.toString();
        }
        if (magicPackage != null && magicPackage.length() > 0) {
          packages = magicPackage.toString();
        }
        int checkRes = detectAidlInterface[0].checkSuspiciousPaths(paths2, packages);
        if ((checkRes & 0x01) != 0) {
          copiedVar |= 0x10;
        }
        if ((checkRes & 0x02) != 0) {
          copiedVar |= 0x20;
        }
        break;
      }
      context.unbindService(conn);
    } catch (Throwable ex) {
    }
  }

  /**
   * Any non-empty property value sets bit 4 and is stored trimmed.
   */
  private void checkSystemProperty() {
    try {
      String roProp = TokenCodec.queryProperty(crypto.convert(""));
      if (StringUtils.isNotEmpty(roProp)) {
        copiedVar |= 4;
        copiedVarDet.put(crypto.convert(""), roProp.trim());
      }
    } catch (Throwable ex) {
    }
  }

  /**
   * Splits PATH on ':' and stops at the first directory holding an existing, executable entry,
   * recording its absolute path under bit 8.
   */
  private void checkSuInPath() {
    try {
      String pathName = System.getenv("PATH");
      if (!StringUtils.isEmpty(pathName)) {
        List<String> systemPaths = Arrays.asList(pathName.split(":"));
        for (int i = 0; i < systemPaths.size(); i++) {
          File f = new File(systemPaths.get(i), "");
          if (f.exists()) {
            if (f.canExecute()) {
              copiedVar |= 8;
              copiedVarDet.put(crypto.convert(""), f.getAbsolutePath());
              break;
            }
          }
        }
      }
    } catch (Throwable ex) {
    }
  }

  /**
   * Stores the command output with line breaks removed so it fits one detail value; no bit is set.
   */
  private void checkReadFile() {
    try {
      String mountCmdResult = TokenCodec.runCommand(crypto.convert(""));
      if (StringUtils.isNotEmpty(mountCmdResult)) {
        mountCmdResult = mountCmdResult.replace("\n", "");
        mountCmdResult = mountCmdResult.replace("\r", "");
        copiedVarDet.put(crypto.convert(""), mountCmdResult);
      }
    } catch (Throwable ex) {
    }
  }

  private void checkDangerousProps() {
    try {
      // The second command runs only when the first yields empty output.
      String result = TokenCodec.runCommand(crypto.convert(""));
      if (StringUtils.isEmpty(result)) {
        result = TokenCodec.runCommand(crypto.convert(""));
      }
      // records only the first match
      if (StringUtils.isNotEmpty(result)) {
        if (result.contains(crypto.convert(""))) {
          copiedVarDet.put(crypto.convert(""), crypto.convert(""));
          return;
        }
        if (result.contains(crypto.convert(""))) {
          copiedVarDet.put(crypto.convert(""), crypto.convert(""));
          return;
        }
        if (result.contains(crypto.convert("")))
          copiedVarDet.put(crypto.convert(""),
              crypto.convert(""));
      }
    } catch (Throwable ex) {
    }
  }

  /**
   * Checks whether a fixed file exists.
   */
  private void checkSuBinary() {
    // Sets bit 1 when the file exists.
    try {
      File s = new File(crypto.convert(""));
      if (s.exists()) {
        copiedVar |= 1;
        copiedVarDet.put(crypto.convert(""),
            crypto.convert(""));
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * Stops at the first configured path that exists, setting bit 2 and recording that path; later
   * paths are not checked.
   */
  private void checkPaths(JSONArray paths) {
    try {
      for (int i = 0; i < paths.length(); ++i) {
        String p = paths.getString(i);
        File s = new File(p);
        if (s.exists()) {
          copiedVar |= 2;
          copiedVarDet.put(crypto.convert(""), p);
          break;
        }
      }
    } catch (Throwable ignored) {
    }
  }

}
