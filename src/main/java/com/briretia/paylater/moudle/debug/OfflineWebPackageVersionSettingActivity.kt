/*
 * A debug settings screen for offline web packages. The checkbox toggles CommonCache's use of the
 * built-in web resources. Turning it on also deletes the WebResource folder under filesDir and
 * clears the saved web resource version. The text field shows the "offlineZipVersion" value from
 * the "_debug_info" MMKV store, and two buttons save or clear it. The toast asks for a restart, so
 * these changes take effect on the next app launch.
 */
package com.briretia.paylater.moudle.debug

import com.blankj.utilcode.util.FileUtils

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import app.storage3.MmkvManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.mvvm.base.BaseActivity
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
class OfflineWebPackageVersionSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_web_package_version_setting)
        // isChecked is assigned before the listener is attached, so showing the stored state never
        // triggers the deletion below.
        findViewById<CheckBox>(R.id.cb_use_inner_offline_web_package).run {
            isChecked = CommonCache.getInstance().isUseInnerWebResource()
            setOnCheckedChangeListener { buttonView, isChecked ->
                CommonCache.getInstance().run {
                    setUseInnerWebResource(isChecked)
                    // Unchecking only flips the flag; no files are touched and no version is
                    // reset.
                    if (isChecked) {
                        FileUtils.delete(filesDir.path + "/WebResource")
                        saveWebResourceVersion("")
                    }
                }
                ToastUtils.showToast("All set, please restart App", ToastType.NORMAL)
            }
        }
        findViewById<EditText>(R.id.tx_offline_web_package_version).run {
            val btnSaveVersion = this@OfflineWebPackageVersionSettingActivity.findViewById<Button>(R.id.btn_save_version)
            val btnClearVersion = this@OfflineWebPackageVersionSettingActivity.findViewById<Button>(R.id.btn_clear_version)
            btnSaveVersion.setOnClickListener {
                saveOfflineZipVersion(text.toString())
            }
            btnClearVersion.setOnClickListener {
                setText("")
                saveOfflineZipVersion(null)
            }
            setText(MmkvManager.getInstance().openMmkv("_debug_info").getString("offlineZipVersion", ""))
        }
    }

    /**
     * The value is written as given: an empty field stores "", and null comes only from the clear
     * button.
     */
    fun saveOfflineZipVersion(version: String?) {
        MmkvManager.getInstance().openMmkv("_debug_info").putString("offlineZipVersion", version)
    }
}
