/*
 * Hosts the Flutter "me" page with a fixed URL and a random engine id, and starts the payment
 * intent helper on attach. It also copies a bridge result into the activity-shared MainViewModel.
 */
package com.briretia.paylater.moudle.main.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import payment.PaymentIntentHelper

@AndroidEntryPoint
class FlutterMeFragment : HiltFlutterMeFragmentBase() {
    /**
     * Shared with the host activity and any other fragment using activityViewModels.
     */
    private val viewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    companion object Factory {
        fun newInstance(): Fragment {
            val args = Bundle()
            args.putString("ARGS_FLUTTER_URL", "exampleapp://app.example/me")
            args.putString("ARGS_ENGINE_ID", UUID.randomUUID().toString())
            val fragment = FlutterMeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, where Hilt injects fields, so paymentIntentHelper is already
        // set.
        paymentIntentHelper.initialize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so it lasts until the fragment is destroyed and
        // does not follow the view.
        BridgeConfig.getInstance().flutterHandlerTransferData.resultLiveData.observe(
            this,
            Observer<Any?> {
                // Only a Boolean true activates; null or any other value sets it inactive.
                viewModel.setActive(it == true)
            }
        )
    }
}
