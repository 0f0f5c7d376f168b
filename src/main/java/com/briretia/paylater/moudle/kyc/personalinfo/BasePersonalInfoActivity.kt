/*
 * Hosts a dynamic personal-information KYC form. initData reads the form type, application id and
 * field list from the KYC view model, builds the field factory and subscribes to address results
 * sent back from Flutter. bindContainer then gives the factory, fields and validation dispatcher
 * to a renderer that draws the items into the given layout, and every item click goes through
 * onFormItemClick to handleFormItemAction. currentFormItem links a click to its later result:
 * Flutter address events and the second-page activity result both write into whichever field was
 * last clicked. initData must run before bindContainer, because the renderer is built from
 * formManager and fields only once.
 */
package com.briretia.paylater.moudle.kyc.personalinfo

import android.content.Intent
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.FlutterCallbacks
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.mvvm.base.BaseProcessActivty
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.AddressInfo
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.showFailToast
import com.briretia.core.utils.showMessagePopup
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.FormCallbackData
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.TextFormItemView
import com.google.gson.reflect.TypeToken
import app.boost.FlutterEngineManager
import app.bridge.DeepLinkRequest
import app.bridge.EventBridge
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import proto.Page
import validation.ValidationManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BasePersonalInfoActivity : BaseProcessActivty() {

    /**
     * Tags analytics events with the personal-info page and the current formType, which stays
     * empty until initData has read it.
     */
    override fun eventPage(): ETLocation {
        return ETLocation(
            Page.PageName.PersonalInfoForm,
            mapOf("formType" to formType)
        )
    }

    private var formType: String = ""

    /**
     * Cached module for the current credit application step. ensureCreditApplicationModule fills
     * it once and then reuses it, so later changes to the view model's current module are not
     * picked up.
     */
    protected var creditApplicationModule: CreditApplicationModule? = null

    /**
     * Must be assigned before initData runs, because initData copies it into formManager and
     * reading an unset lateinit throws.
     */
    lateinit var globalConfigUtils: GlobalConfigUtil

    private var creditApplicationId: String = ""

    /**
     * Read only when clearPaymentIntent is invoked, so it must be assigned by then.
     */
    lateinit var paymentIntentHelper: PaymentIntentHelper

    /**
     * Must be assigned before submit, which logs a submit event through it.
     */
    lateinit var appsFlyer: AttributionManager

    /**
     * Creates and caches one view per field name. A null from getCachedView is treated as the
     * field not being rendered yet.
     */
    var formManager: PersonalInfoFieldFactory? = null
    var fields: List<ModuleField>? = null

    // 表单校验状态分发
    protected val dispatcher = ValidationManager()

    /**
     * Last item clicked. setAddressData and setSecondPersonalFields write their asynchronous
     * results into this item's field.
     */
    private var currentFormItem: FormCallbackData? = null

    // 当前容器Container  布局View
    private var container: LinearLayout? = null

    // 布局管理器，用于处理动态添加或者删除布局的View
    private var fieldRenderer: FormItemRenderer? = null

    /**
     * Handle for the Flutter address subscription, cancelled in onDestroy.
     */
    private var eventListener: EventBridge.Subscription? = null

    private var clearPaymentIntent: () -> Unit = { paymentIntentHelper.reset() }

    override fun initData() {
        super.initData()
        // Missing user info falls back to empty strings rather than null.
        formType = kycViewModel.userInfo?.type ?: ""
        creditApplicationId = kycViewModel.userInfo?.creditApplicationId ?: ""
        // Passes the parsed address on to setAddressData; null results are ignored.
        val callback = object : FlutterCallbacks.ResultCallback {
            override fun onResult(result: Any?) {
                Timber.d("cardAddress = $result")
                (result as AddressInfo?)?.let { setAddressData(it) }
            }
        }
        // 监听 Flutter 回传的地址数据（JSON）
        eventListener = FlutterEngineManager.getInstance().routeRegistry.subscribe(
            "AddressModel",
            object : EventBridge.EventListener {
                override fun onEvent(map: MutableMap<Any?, Any?>?) {
                    // Events with no JSON_KEY entry, or whose value is the sentinel marker string,
                    // are dropped before parsing.
                    if (map != null && map["JSON_KEY"] != null && map["JSON_KEY"] != "ATOME_JSON_NULL") {
                        // A non-string payload leaves address null, which the callback then
                        // ignores.
                        val json = map["JSON_KEY"] as? String
                        var address: AddressInfo? = null
                        if (json != null) {
                            val type = object : TypeToken<AddressInfo>() {}.type
                            address = GsonUtils.fromJson<AddressInfo>(json, type)
                        }
                        callback.onResult(address)
                    }
                }
            }
        )
        // Prefers a factory from the shared bridge form config. If that returns null or another
        // type, the as? cast yields null and a default PersonalInfoFieldFactory is built from the
        // same user info.
        formManager = BridgeConfig.getInstance().formConfig.getGuideHelper(this, kycViewModel.userInfo?.userInfo) as? PersonalInfoFieldFactory
                ?: PersonalInfoFieldFactory(
                    this,
                    kycViewModel.userInfo?.userInfo
                )
        formManager?.globalConfigUtil = globalConfigUtils

        // Also stores the module in its field. When there is no current module, fields stays null,
        // so clearAllFocus does nothing and the renderer receives a null list.
        creditApplicationModule = ensureCreditApplicationModule()
        fields = creditApplicationModule?.fields

        EventHelper.trackEvent(ActionOuterClass.Action.CatchFormStep, params = mapOf("formStep" to kycViewModel.formStep.toString()))
    }

    // 统一的按钮点击回调处理
    private fun onFormItemClick(formItemData: FormCallbackData) {
        // Stored before any branching so later async results, the Flutter address and the
        // second-page result, know which field to fill.
        currentFormItem = formItemData
        Timber.d("formItemCallback: click = " + currentFormItem?.field?.name)
        if (formItemData.shouldClearFocus == true) {
            clearAllFocus()
        }
        // 需要执行点击事件的表单项交给点击处理
        if (formItemData.isClickCallback) {
            handleFormItemAction(formItemData)
        }
    }

    // 回填地址并交给地址处理器处理
    private fun setAddressData(addressInfo: AddressInfo) {
        Timber.d("setAddressData: current = ${currentFormItem?.field?.name}")
        // Looks up the view of the last-clicked field; with no click the name falls back to an
        // empty string.
        val formItemView = formManager?.getCachedView(currentFormItem?.field?.name ?: "")
        val addressString = addressInfo.assembleToString()
        val handleAddress = formItemView?.data?.moduleField
        // The field's own address handler updates its data first, then the visible text is
        // replaced with the assembled address string.
        handleAddress?.addressDataHandler?.handleData(handleAddress, addressInfo)
        formItemView?.inputField?.setText(addressString)
    }

    /**
     * Stores the returned sub-fields on the clicked field, lets its handler process them, then
     * shows the field's checkRule text in the input as a summary.
     */
    open fun setSecondPersonalFields(second_personal_data: ArrayList<ModuleField>) {
        val currentAddress = currentFormItem?.field
        currentAddress?.subFields = second_personal_data
        currentAddress?.let { it.secondPersonalDataHandler?.handleData(it) }
        val formItem = formManager?.getCachedView(currentAddress?.name ?: "")
        formItem?.inputField?.setText(currentAddress?.checkRule?.text)
    }

    open fun onSubmitResult(creditApplicationResult: CreditApplicationResult?) {}

    // 改变邮箱错误样式
    protected fun setEmailError(errorMessage: String?) {
        // Only affects the view cached under the name email, and only if one exists.
        formManager?.getCachedView("email")?.inputField?.setError(errorMessage)
    }

    /**
     * Called from refreshLayout with each validation state the dispatcher reports.
     */
    abstract fun setLoading(isLoading: Boolean)

    /**
     * Does nothing until a credit application module exists. Otherwise it collects
     * kycViewModel.flowState in lifecycleScope: while running it shows the popup, success
     * dismisses it and passes the result to onSubmitResult, and an error dismisses it and shows a
     * toast. A null flowState collects nothing, and each call launches another collector.
     */
    open fun submit() {
        creditApplicationModule ?: return
        appsFlyer.logEvent(this, "KYC_Submit")
        lifecycleScope.launch {
            kycViewModel.flowState
                ?.onSuccess {
                    dismissPopup()
                    onSubmitResult(it)
                }
                ?.onErrorWithExtra { _, _, message, _ ->
                    dismissPopup()
                    showFailToast(message)
                }
                ?.onRunning {
                    showMessagePopup()
                }
                ?.collect()
        }
    }

    private fun refreshLayout() {
        // Registers the listener again and forces a validation pass; called after each add or
        // remove so the current set of items is checked.
        dispatcher.setOnValidationChanged { setLoading(it) }
        dispatcher.dispatchValidation()
    }

    // 根据点击类型分发表单项事件
    open fun handleFormItemAction(formItemData: FormCallbackData) {
        // Branches on clickCallbackType; an unmatched type does nothing.
        if (formItemData.clickCallbackType == "SECOND_PERSONAL_INFO_CLICK") {
            // Opens the second page with request code 0, passing the user info and the sub-fields
            // of the clicked field as found by name in the view model. The answer comes back
            // through onActivityResult.
            Timber.d("navigator /path/SecondPersonalInfoActivity")
            // 设置跳转
            ARouter.getInstance().build("/path/SecondPersonalInfoActivity")
                .withSerializable(
                    "USER_INFO",
                    kycViewModel.userInfo
                )// 通过路由传递参数给子Activity
                .withSerializable(
                    "FIELDS",
                    kycViewModel.findField(formItemData.field?.name.orEmpty())?.subFields?.toArrayList()
                )
                .withString("title", formItemData.field?.title)
                .navigation(this, 0)
        } else if (formItemData.clickCallbackType == "DYNAMIC_CREATE") {// 动态布局--添加
            // Adding needs the bound container, so nothing happens before bindContainer has run.
            // The triggering view is reset afterwards.
            container?.let {
                addRelatedFields(formItemData, it)
                formManager?.getCachedView(formItemData.field?.name ?: "")?.reset()
            }
        } else if (formItemData.clickCallbackType == "DYNAMIC_DELETE") {// 动态布局--删除
            // Removes the clicked dynamic item, then resets the parent item named by
            // relatedFieldName.
            removeDynamicField(formItemData.field)
            formManager?.getCachedView(formItemData.field?.relatedFieldName ?: "")?.reset()
        } else if (formItemData.clickCallbackType == "USE_ADDRESS_CLICK") {
            // Copies the address of the first target field into the current field. Its handler
            // runs first, then each sub-field is filled from that address with useAddressName as a
            // flag, and finally the input shows the current field's phAddress as text.
            val currentView = formItemData.field
            val phAddress = formItemData.targetFields?.firstOrNull()
            currentView?.useAddressDataHandler?.handleData(currentView, phAddress)
            currentView?.subFields?.forEach {
                SubFieldAssembler.assembleSubFields(
                    it,
                    phAddress?.phAddress,
                    currentView.useAddressName == true
                )
            }
            formManager?.getCachedView(currentView?.name ?: "")?.inputField?.setText(currentView?.phAddress?.assembleToString())
            Timber.d("titleRightClick--text = ${phAddress?.checkRule?.text}")
        } else if (formItemData.clickCallbackType == "PH_CARD_ADDRESS") {
            val addressView = formItemData.field
            // Sends the field's existing phAddress to the Flutter edit page; the edited address
            // returns through the AddressModel subscription.
            openEditAddress(addressView, formItemData.field?.secondPageTitle)
        }
    }

    // 根据关联字段动态添加或移除布局
    open fun addRelatedFields(formItemData: FormCallbackData, _container: LinearLayout) {
        // For each related field, decides whether it belongs to the parent's selected value, then
        // removes or inserts it.
        val relatedFieldsData = formItemData.field?.relatedFieldsFields
        if (!relatedFieldsData.isNullOrEmpty()) {
            for (relatedField in relatedFieldsData) {
                var isExit: Boolean
                // ignoreRelatedValues keeps the field shown whatever value is selected.
                if (relatedField.ignoreRelatedValues == true) {
                    isExit = true
                } else {
                    val relatedValues = relatedField.relatedValues
                    val selectedValue = formItemData.field?.relatedParentValue
                    // Example: relatedValues [A, B] with B selected shows the field; C selected,
                    // or a null relatedValues, hides it.
                    isExit = relatedValues != null && relatedValues.contains(selectedValue)
                }
                if (!isExit) {
                    // 已存在的关联项需要移除
                    val relatedName = relatedField.field?.name
                    val formItemView = formManager?.getCachedView(relatedName ?: "")
                    // Removal only happens when the field is cached, so hiding a field that is
                    // already absent does nothing.
                    if (formItemView != null) {
                        fieldRenderer?.removeRelatedField(
                            relatedField,
                            _container,
                            formItemData.field?.relatedParentValue
                        )
                        refreshLayout()
                    }
                } else {
                    // New items go directly after the triggering item. If that view is not a
                    // child, indexOfChild returns -1 and the index becomes 0, the top of the
                    // container.
                    val newIndex = _container.indexOfChild(formItemData.formItemView) + 1
                    // 动态生成布局
                    val dynamicItem = relatedField.field
                    if (dynamicItem != null) {
                        // 已存在则不重复创建
                        val existingView = formManager?.getCachedView(dynamicItem.name)
                        // The cache check stops the same field from being created twice when the
                        // same value is chosen again.
                        if (existingView == null) {
                            fieldRenderer?.createItem(
                                dynamicItem,
                                formManager?.createSecondPageView(dynamicItem),
                                newIndex,
                                _container
                            )
                            refreshLayout()
                        }
                    }
                }
            }
        }
    }

    fun removeDynamicField(relatedField: ModuleField?) {
        val formView = formManager?.getCachedView(relatedField?.name ?: "")
        // Needs both a cached view for the field and a bound container.
        if (formView != null && container != null) {
            fieldRenderer?.deleteItem(relatedField, container!!, relatedField?.relatedParentValue)
            refreshLayout()
        }
    }

    // 取消所有焦点--软键盘关闭
    protected fun clearAllFocus() {
        // Only views of the fields list are visited, and only text items have their focus cleared.
        fields?.forEach {
            val formItemView = formManager?.getCachedView(it.name)
            if (formItemView is TextFormItemView) {
                formItemView.clearFocus()
            }
        }
    }

    fun ensureCreditApplicationModule(): CreditApplicationModule? {
        // Reads the view model's current module only while nothing is cached, then returns the
        // cached value.
        if (creditApplicationModule == null) {
            creditApplicationModule = kycViewModel.currentModule
        }
        return creditApplicationModule
    }

    protected fun openEditAddress(moduleFiled: ModuleField?, pageTitle: String?) {
        // Stays empty when the field has no phAddress or serialization returns null, and is then
        // sent as an empty addressJson.
        var addressJson = ""
        moduleFiled?.phAddress?.let {
            addressJson = GsonUtils.toJson3(it) ?: ""
        }
        Timber.d("addressJson = $addressJson")
        FlutterRouter().openRoute(
            DeepLinkRequest.DeepLinkRequestBuilder()
                .setPath("/path/card/edit_address")
                .putArgument("type", "kyc")
                .putArgument("pageTitle", pageTitle)
                .putArgument("addressJson", addressJson)
                .build(),
            this
        )
    }

    fun bindContainer(container: LinearLayout) {
        this.container = container
        // The renderer is created on the first bind only, with formManager and fields as they are
        // then. Later binds reuse it but switch the container and render again.
        if (fieldRenderer == null) {
            fieldRenderer = FormItemRenderer(formManager, fields, dispatcher)
        }
        fieldRenderer?.setFormItemCallback(::onFormItemClick)
        fieldRenderer?.renderItems(container)
        refreshLayout()
        // 表单项第一次渲染之后进行视图校验
        showRequiredErrors()
    }

    // 已有填写内容时，显示必填但为空的表单项错误
    private fun showRequiredErrors() {
        // Example: if any cached view has non-blank text, such as a prefilled name, every required
        // view whose text is empty shows its checkRule error. A fully empty form shows no errors,
        // and a view holding only spaces counts as neither filled nor empty.
        if ((formManager?.views?.values?.filter { it.text.isNotBlank() }?.size) ?: 0 > 0) {
            val errorView = formManager?.views?.values?.filter { it.text.isEmpty() && it.data?.moduleField?.required == true }
                ?: emptyList()
            errorView.forEach {
                it.inputField.setError(it.data?.moduleField?.checkRule?.errorMsg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 9001 is handled, and requestCode is not checked.
        if (resultCode == 9001) {
            val bundleArray = data?.getBundleExtra("bundle")
            // Anything that is not an ArrayList yields null and is skipped below.
            val second_personal_data = bundleArray?.getSerializable("SECOND_PERSONAL_RESULT_DATA") as? ArrayList<ModuleField>
            Timber.d("second_personal_data = $second_personal_data")
            if (!second_personal_data.isNullOrEmpty()) {
                setSecondPersonalFields(second_personal_data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the Flutter subscription so no address events reach this activity after it is
        // destroyed.
        eventListener?.cancel()
    }
}
