/*
 * Collects signs of hooking or tampering into a bit mask, plus a JSON object of per-check details.
 * runChecks resets the shared flags and details fields and reads a config object from ConfigStore.
 * It then runs list-driven checks for installed packages, storage keywords and file paths,
 * followed by fixed checks on the current stack trace, two system class loader probes and app
 * metadata. Each check ORs in its own bit and records at most one detail before stopping. Because
 * flags and details live on a singleton, concurrent runChecks calls share and overwrite them.
 */
package com.selnera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BaseBundle;

import com.galbenia.vangogh.bridge.crypto;
import com.galbenia.vangogh.bridge.storage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Detects hooking frameworks such as Xposed and reports the findings as bit flags.
 **/
public class HookDetector {

	private static HookDetector instance;
	private Context context;
	private long flags;
	private JSONObject details;

	/**
	 * Creates one instance from the context passed on the first call. Later calls return that
	 * instance regardless of the context they pass.
	 */
	public static HookDetector getInstance(final Context pContext) {
		if (instance == null) {
			synchronized (HookDetector.class) {
				if (instance == null) {
					instance = new HookDetector(pContext);
				}
			}
		}
		return instance;
	}

	/**
	 * Sets bit 1 and records the first listed package that PackageManager resolves. A failed
	 * lookup for one name counts as not installed, and the loop moves on to the next.
	 */
	private void checkInstalledPackages(JSONArray suspicious_packages) {
		try {
			PackageManager pm = context.getPackageManager();
			if (suspicious_packages != null) {
				for (int i = 0; i < suspicious_packages.length(); i++) {
					String pkg = suspicious_packages.getString(i);
					boolean exist = false;
					try {
						PackageInfo packageInfo = pm.getPackageInfo(pkg, 0);
						if (packageInfo != null) {
							exist = true;
						}
					} catch (Throwable e) {
						// ignore
					}
					if (exist) {
						flags |= 1L;
						details.put(crypto.convert(""), pkg);
						return;
					}
				}
			}
		} catch (Throwable t) {
			Logger2.logThrowable(t);
		}
	}

	/**
	 * pUseCache is passed only to the storage keyword check. A missing config gives result "0"
	 * with "empty". An unexpected failure gives "0" with "exception" and discards any bits already
	 * set. Otherwise result is the decimal mask; for example, a package hit plus a file hit gives
	 * 1 | 0x20 = 33, so "33".
	 */
	public JSONObject runChecks(final boolean pUseCache) {

		JSONObject result = new JSONObject();

		try {
			JSONObject configs = ConfigStore.getInstance(context).get(crypto.convert(""));
			if (configs == null) {
				result.put("result", "0");
				result.put("detailedInfo", "empty");
				return result;
			}

			// Resetting here, not only in the constructor, keeps bits and details from an earlier
			// run out of this result.
			flags = 0;
			details = new JSONObject();

			// Each list check has its own catch, so a missing or malformed list, which makes
			// getJSONArray throw, skips only that check.
			try {
				JSONArray suspicious_packages = configs.getJSONArray(crypto.convert(""));
				if (suspicious_packages != null && suspicious_packages.length() > 0) {
					checkInstalledPackages(suspicious_packages);
				}
			} catch (Throwable t) {
				// ignore
			}

			try {
				JSONArray suspicious_keys = configs.getJSONArray(crypto.convert(""));
				if (suspicious_keys != null && suspicious_keys.length() > 0) {
					checkStorageKeywords(suspicious_keys, pUseCache);
				}
			} catch (Throwable t) {
				// ignore
			}

			try {
				JSONArray suspicious_files = configs.getJSONArray(crypto.convert(""));
				if (suspicious_files != null && suspicious_files.length() > 0) {
					checkFilePaths(suspicious_files);
				}
			} catch (Throwable t) {
				// ignore
			}

			// These four checks need no config list and always run. Each one handles its own
			// exceptions.
			checkStackTrace();
			checkSystemClassLoaderBit8();
			checkSystemClassLoaderBit16();
            checkMetaDataApps();

			result.put("result", String.valueOf(flags));
			result.put("detailedInfo", details != null ? details.toString() : "empty");

		} catch (Throwable t) {
			Logger2.logThrowable(t);
			try {
				result.put("result", "0");
				result.put("detailedInfo", "exception");
			} catch (Throwable e) {
				// ignore
			}
		}

		return result;
	}

    private void checkMetaDataApps() {

        try {
            PackageManager pm = context.getPackageManager();
            // Scans apps that have an ACTION_MAIN activity, with GET_META_DATA so that metaData is
            // filled in. The first app declaring the key sets bit 0x40 and is recorded by its
            // label, or by package name when the label is null.
            List<ResolveInfo> main = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN), PackageManager.GET_META_DATA);

            for (ResolveInfo info : main) {
                ApplicationInfo ai = info.activityInfo.applicationInfo;
                BaseBundle metaData = ai.metaData;
                if (metaData != null) {
                    String key = crypto.convert("");
                    if (metaData.get(key) != null) {

                        String appName = (String)pm.getApplicationLabel(ai);
                        flags |= 0x40L;
                        details.put(crypto.convert(""), appName == null ? ai.packageName : appName);
                        return;
                    }
                }
            }

        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }

    }

	/**
	 * Reads one global storage string and sets bit 2 for the first configured keyword it contains.
	 * A null or empty string skips the check. Each keyword is lowercased before the search, but
	 * the stored string is not.
	 */
	private void checkStorageKeywords(JSONArray suspicious_keywords, final boolean pUserCache) {
		String settings;
		if (pUserCache) {
			settings = storage.globalGet(crypto.convert(""), 0);
		} else {
			settings = storage.globalGet(crypto.convert(""), 0);
		}
		if (!StringUtils.isEmpty(settings)) {
			try {
				for (int i=0; i<suspicious_keywords.length(); i++) {
					String key = suspicious_keywords.getString(i);
					if (settings.contains(key.toLowerCase())) {
						flags |= 2L;
						details.put(crypto.convert(""), key);
						return;
					}
				}
			} catch (Throwable t) {
				Logger2.logThrowable(t);
			}
		}
	}

    private void checkStackTrace() {
		try {
			// Throwing and catching a fresh exception captures the current call stack. The stack
			// is then scanned from this method outward toward the thread's entry frame.
			throw new Exception();
		} catch (Throwable t) {
			try {
				StackTraceElement[] elements = t.getStackTrace();
				int letUsHaveFun = 0;
				for (StackTraceElement st : elements) {
					// Any class name containing "xposed", in any letter case, is reported with its
					// method. The "" + turns a null name into "null" instead of throwing. Because
					// the tests are chained with else-if and &&, the counter advances only on
					// frames that fail this first test and match the second class.
					if (("" + st.getClassName()).toLowerCase().contains("xposed")) {
						details.put(crypto.convert(""), st.getClassName() + "." + st.getMethodName());
						flags |= 4L;
						return;
					}
					// counts occurrences; reported on the second one
					else if (st.getClassName().equals(crypto.convert("")) && ++letUsHaveFun == 2) {
						details.put(crypto.convert(""), crypto.convert(""));
						flags |= 4L;
						return;
					}
					else if (st.getClassName().equals(crypto.convert("")) &&
							st.getMethodName().equals("invoked")) {
						details.put(crypto.convert(""), st.getClassName() + "." + st.getMethodName());
						flags |= 4L;
						return;
					}
					else if (st.getClassName().equals(crypto.convert("")) &&
							st.getMethodName().equals("main")) {
						details.put(crypto.convert(""), st.getClassName() + "." + st.getMethodName());
						flags |= 4L;
						return;
					}
					else if (st.getClassName().equals(crypto.convert("")) &&
							st.getMethodName().equals(crypto.convert(""))) {
						details.put(crypto.convert(""), st.getClassName() + "." + st.getMethodName());
						flags |= 4L;
						return;
					}
				}
			} catch (Throwable t2) {
				// ignore
			}
			return;
		}
	}

	/**
	 * Sets bit 0x20 for the first configured path that exists. FileUtils.fileExists reports empty
	 * entries as absent.
	 */
	private void checkFilePaths(JSONArray suspicious_files) {
		try {
			for (int i=0; i<suspicious_files.length(); i++) {
				String filename = suspicious_files.getString(i);
				boolean isExist = FileUtils.fileExists(filename);
				if (isExist) {
					flags |= 0x20L;
					details.put(crypto.convert(""), filename);
					return;
				}
			}
		} catch (Throwable t) {
			// ignore
		}
	}

	private HookDetector(Context context) {
		// A null context is rejected here because every check dereferences it.
		if (context == null) {
			throw new IllegalArgumentException("HookDetect initialization error: mContext is null.");
		}
		this.context = context;
		this.flags = 0;
		this.details = new JSONObject();
	}

	// Loads and instantiates a class through the system class loader; any result but "not found" sets bit 16
	private void checkSystemClassLoaderBit16() {
		try {
			/*
			 *---------------------------------------------------------------------------------------
			 * get system class loader
			 * then, getSystemClassLoader.loadClass()
			 *---------------------------------------------------------------------------------------
			 */
			ClassLoader
				.getSystemClassLoader()
				.loadClass(crypto.convert(""))
				.newInstance();
			// Reaching this line means the class loaded and its no-argument constructor ran.
			// InstantiationException and IllegalAccessException below also set the bit, since both
			// show that the class was found.
			this.flags = 16 | this.flags;
			details.put(crypto.convert(""), "instantiated_successfully");
		} catch (InstantiationException e) {
			this.flags = 16 | this.flags;
			try {
				details.put(crypto.convert(""), "InstantiationException_found");
			} catch (Throwable ignore) {
			}
		} catch (IllegalAccessException e) {
			this.flags = 16 | this.flags;
			try {
				details.put(crypto.convert(""), "IllegalAccessException_found");
			} catch (Throwable ignore) {
			}
		} catch (ClassNotFoundException e) {
			// class not present: nothing to report
		} catch (Throwable t) {
		}
	}

	// Loads and instantiates a class through the system class loader; any result but "not found" sets bit 8
	private void checkSystemClassLoaderBit8() {
		try {
			/*
			 *---------------------------------------------------------------------------------------
			 * get system class loader
			 * then, getSystemClassLoader.loadClass()
			 *---------------------------------------------------------------------------------------
			 */
			ClassLoader
					.getSystemClassLoader()
					.loadClass(crypto.convert(""))
					.newInstance();

			// The same three outcomes set bit 8 here. This probe runs just before the bit-16
			// probe, and each adds its own detail entry.
			this.flags = 8 | this.flags;
			details.put(crypto.convert(""), "instantiated_successfully");
		} catch (InstantiationException e) {
			this.flags = 8 | this.flags;
			try {
				details.put(crypto.convert(""), "InstantiationException_found");
			} catch (Throwable ignore) {
			}
		} catch (IllegalAccessException e) {
			this.flags = 8 | this.flags;
			try {
				details.put(crypto.convert(""), "IllegalAccessException_found");
			} catch (Throwable ignore) {
			}
		} catch (ClassNotFoundException e) {
			// class not present: nothing to report
		} catch (Throwable t) {
		}
	}

}
