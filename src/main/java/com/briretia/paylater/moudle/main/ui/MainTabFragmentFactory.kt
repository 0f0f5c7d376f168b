/*
 * Maps a bottom-tab key to the fragment that fills it. HOME is chosen by flag, SHOP, BILLS and ME
 * are fixed, and any unknown key gets a plain empty Fragment.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.fragment.app.Fragment
import com.briretia.commonbiz.flutter.FlutterPageFragment
import com.briretia.core.bridge.BridgeConfig

abstract class MainTabFragmentFactory{
    companion object{
     fun createFragment(tab: String, isSupportBridgeModule: Boolean, isSupportFlutter: Boolean): Fragment {
          return  when (tab) {
                "HOME" -> if (isSupportFlutter)
                    FlutterHomePageFragment.newInstance()
                else if (isSupportBridgeModule) {
                    BridgeConfig.getInstance().commonConfig.getHomeFragment()
                } else
                    NoMerchantHomeFragment()
                "SHOP" -> FlutterPageFragment.newInstance("sampleapp://app.example/shop")
                "BILLS" -> BridgeConfig.getInstance().commonConfig.getWebFragment()
                "ME" -> FlutterMeFragment.newInstance()
                else -> Fragment()
            }
        }

    }
}
