/*
 * Hosts a WebViewLayout inside a data-bound layout and wires it with a default config, using the
 * activity itself as an extra style handler, then loads a fixed page. A button pushes a ShowModel
 * into the config's showModel, and the layout's observer hands it on to the style handler.
 */
package com.briretia.paylater.widget.webview2

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.R
import com.briretia.paylater.widget.webview2.config.DefaultWebViewConfig
import com.briretia.paylater.widget.webview2.style.IUIStyleHandler
import app.databinding.WebContainerBinding
import app.webview.model.ShowModel

class SimpleWebViewActivity : WebViewHiltActivity(), IUIStyleHandler<Map<String, String>> {

    override fun getLayoutId(): Int = R.layout.activity_auto_web

    override fun initViewBinding(binding: ViewDataBinding) {
        (binding as WebContainerBinding).webViewLayout.let {
            // Config and handler are set before setArgument, so setArgument hands the URL straight
            // to this DefaultWebViewConfig instead of the one the layout built at construction.
            it.setConfigAndHandler(DefaultWebViewConfig(this, it), this)
            it.setArgument(
                WebViewArgument(
                    loadURL = "https://www.baidu.com/"
                )
            )
        }
    }

    override fun initData() {
        (dataBinding as WebContainerBinding).btn.setOnClickListener {
            (dataBinding as WebContainerBinding).webViewLayout.getConfig().showModel.value = ShowModel("123123213")
        }
    }

    override fun beforeInflate(extras: Bundle?): Boolean {
        return false
    }

    override fun onShowModel(model: Map<String, String>?) {
        println("onShowModel : $model")
    }
}
