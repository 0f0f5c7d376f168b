package licence

import com.blankj.utilcode.util.SPUtils

/**
 * The IQA engine licence kept on the device, read before a new one is fetched from the server.
 * Written from the IQA camera view model, its caller.
 */
object IqaLicenceStore {
    private const val KEY_LICENCE = "iqa_licence"

    fun getLicence(): String? = SPUtils.getInstance().getString(KEY_LICENCE, null)

    fun setLicence(licence: String?) {
        SPUtils.getInstance().put(KEY_LICENCE, licence)
    }
}
