/*
 * Declares eleven read-only service properties that any implementer must supply. It holds no
 * logic, so how each value is created, shared and kept alive is decided entirely by the
 * implementing class.
 */
package app.webview2

import app.network2.ApiFactory
import payment.PaymentIntentHelper
import mobileservice.AppSettings
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.challenge.task.WebTaskFactory
import com.briretia.paylater.deeplink.DeepLinkHandler
import session.AnalyticsSession

interface ServiceProvider {
  val globalConfig: GlobalConfigUtil
  val paymentRepo: ApiFactory
  val userRepo: UserRepo
  val payLaterService: AnalyticsSession
  val enumTypesHelper: EnumTypesHelper
  val deepLinkHandler: DeepLinkHandler
  val deviceInfoService: DeviceInfoService
  val httpClient: PaymentIntentHelper
  val challengeTaskRunner: WebTaskFactory
  val transactionService: AppSettings
  val commonService: AttributionManager


}
