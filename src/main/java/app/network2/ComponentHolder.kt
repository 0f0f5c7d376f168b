package app.network2

import com.briretia.core.utils.AppConfig
import com.blankj.utilcode.util.Utils

class ComponentHolder {

    /**
     * Built on first access and reused by every later call.
     */
    private val component: l4.b_2 by lazy {
        createComponent()
    }

    private fun createComponent(): l4.b_2 {
        return l4.b_2.a_2(Utils.getApp())
            .c(
                l4.a_2(Utils.getApp(), AppConfig.isDebug())
            )
            .a(true)
            .b()
    }

    fun getComponent(): l4.b_2 = component
}
