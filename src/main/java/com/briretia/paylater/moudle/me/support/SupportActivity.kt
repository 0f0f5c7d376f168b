/*
 * Serves Zendesk support calls that arrive over a Flutter method channel: creating requests,
 * uploading and deleting attachments, and listing the options of a ticket field. onCreate starts
 * Zendesk with an anonymous random identity, and each zdkRequest replaces it with the user's name
 * and the email passed in. Tokens of successful uploads are kept in uploadTokens; deletions remove
 * them, zdkRequest sends them as attachments, and the save and restore methods carry them across
 * activity recreation. Failures are reported through callResult.success with an errorMessage map,
 * so the Dart side checks that key rather than an error result. Unknown method names go to the
 * base class.
 */
package com.briretia.paylater.moudle.me.support

import android.os.Bundle
import com.briretia.commonbiz.R
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.deeplink.toArrayList
import com.blankj.utilcode.util.FileUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.UUID
import service.ServiceCallback
import service.ServiceError
import timber.log.Timber
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.TicketForm
import zendesk.support.UploadResponse

class SupportActivity : BaseSupportActivity() {

    companion object {
        /**
         * Debug and release builds use separate app and client ids, while the URL comes from the
         * configured country.
         */
        fun getAppId() =
            if (AppConfig.isDebug)
                "YOUR_ZENDESK_APP_ID_DEBUG"
            else
                "YOUR_ZENDESK_APP_ID_RELEASE"

        fun getClientId() =
            if (AppConfig.isDebug)
                "YOUR_ZENDESK_CLIENT_ID_DEBUG"
            else
                "YOUR_ZENDESK_CLIENT_ID_RELEASE"

        fun getZendeskUrl() = BridgeConfig.instance.country.zendeskUrl
    }

    /**
     * Tokens of attachments uploaded on this screen. zdkUploadAttachment appends to the list,
     * zdkDeleteImage removes from it, the next zdkRequest sends it, and the state methods below
     * keep it across recreation.
     */
    private var uploadTokens: MutableList<String> = mutableListOf()

    private fun initZendesk() {
        val zs = Zendesk.INSTANCE
        zs.init(
            this,
            getZendeskUrl(),
            getAppId(),
            getClientId()
        )
        // A fresh UUID name is used on each creation, so the identity is not tied to the user
        // until a request sets it.
        zs.setIdentity(
            AnonymousIdentity.Builder()
                .withNameIdentifier(UUID.randomUUID().toString())
                .build()
        )
        // Support is initialized with the configured Zendesk instance here, before onMethodCall
        // uses provider().
        Support.INSTANCE.init(zs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initZendesk()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onMethodCall(call: MethodCall, callResult: MethodChannel.Result) {
        when (call.method) {
            "zdkRequest" -> {
                val info = this.userRepo.getUserInfo()
                // fullName comes from the stored user, not from the call arguments; it and the
                // email may both be null.
                val fullName = info?.personalInfo?.fullName
                val ticketFormId = call.argument<Long>("ticketFormId")
                val emailAddress = call.argument<String>("email_address")
                val subject = call.argument<String>("subject")
                val message = call.argument<String>("message")
                val fields = call.argument<Map<Long, Any?>>("fields")
                val createRequest = CreateRequest()
                createRequest.subject = subject
                createRequest.description = message
                createRequest.ticketFormId = ticketFormId
                // Replaces the anonymous UUID identity from initZendesk, so the request is filed
                // under this name and email.
                Zendesk.INSTANCE.setIdentity(
                    AnonymousIdentity.Builder()
                        .withNameIdentifier(fullName)
                        .withEmailIdentifier(emailAddress)
                        .build()
                )
                // Each map entry becomes one custom field keyed by field id. Values are turned
                // into strings, so 3 becomes "3", and a null value stays null.
                createRequest.customFields =
                    fields?.map { entry ->
                        CustomField(entry.key, entry.value?.toString())
                    }
                // Attaches every token uploaded so far that has not been deleted; the list is not
                // cleared after a submit.
                createRequest.attachments = uploadTokens
                Support.INSTANCE.provider()?.requestProvider()
                    ?.createRequest(
                        createRequest,
                        object : ServiceCallback<Request>() {
                            override fun onSuccess(request: Request?) {
                                Timber.d("zendesk submit success $request}")
                                callResult.success(null)
                            }

                            override fun onError(errorResponse: ServiceError?) {
                                Timber.d("zendesk submit error ${errorResponse?.reason}}")
                                // A failure still goes back as success, carrying a localized
                                // message under errorMessage.
                                callResult.success(mapOf("errorMessage" to ViewUtils.getString2(R.string.error_tip_unable_submit)))
                            }
                        }
                    )
            }

            "zdkUploadAttachment" -> {
                // Missing arguments fall back to an empty path, the name "pic" and the generic
                // binary content type.
                val filePath = call.argument<String>("filePath").orEmpty()
                val fileName = call.argument<String>("fileName") ?: "pic"
                val fileType = call.argument<String>("contentType")
                    ?: "application/octet-stream"
                val file = FileUtils.getFileByPath(filePath)
                Support.INSTANCE.provider()?.uploadProvider()
                    ?.uploadAttachment(
                        fileName,
                        file,
                        fileType,
                        object : ServiceCallback<UploadResponse>() {
                            override fun onSuccess(uploadResponse: UploadResponse?) {
                                Timber.d("uploadResponse -- uploadResponse $uploadResponse")
                                // A token is recorded and returned only when the response carries
                                // an attachment; otherwise the call gets the retry message.
                                if (uploadResponse != null && uploadResponse.attachment != null) {
                                    uploadTokens.add(uploadResponse.token ?: "")
                                    callResult.success(mapOf("uploadToken" to uploadResponse.token))
                                } else {
                                    callResult.success(mapOf("errorMessage" to ViewUtils.getString2(R.string.something_wrong_try_again)))
                                }
                            }

                            override fun onError(errorResponse: ServiceError?) {
                                Timber.e("uploadResponse -- error ${errorResponse?.reason}")
                                callResult.success(mapOf("errorMessage" to ViewUtils.getString2(R.string.something_wrong_try_again)))
                            }
                        }
                    )
            }

            "zdkDeleteImage" -> {
                val token = call.argument<String>("uploadToken").orEmpty()
                Support.INSTANCE.provider()?.uploadProvider()
                    ?.deleteAttachment(
                        token,
                        object : ServiceCallback<Void>() {
                            override fun onSuccess(v: Void?) {
                                // The token leaves the local list only after the server confirms
                                // the deletion, so a failed delete keeps it attached to the next
                                // request.
                                uploadTokens.remove(token)
                                callResult.success(null)
                            }

                            override fun onError(errorResponse: ServiceError?) {
                                callResult.success(mapOf("errorMessage" to ViewUtils.getString2(R.string.something_wrong_try_again)))
                            }
                        }
                    )
            }

            "zdkGetTicketField" -> {
                // Missing ids default to 0.
                val ticketFormId = call.argument<Long>("ticketFormId")?.toLong() ?: 0L
                val fieldId = call.argument<Long>("fieldId")?.toLong() ?: 0L
                val fieldValueList: MutableList<Map<String, Any?>> = mutableListOf()

                Support.INSTANCE.provider()?.requestProvider()
                    ?.getTicketFormsById(
                        listOf(ticketFormId),
                        object : ServiceCallback<List<TicketForm>>() {
                            override fun onSuccess(ticketForms: List<TicketForm>?) {
                                Timber.d("zendesk issue success ${ticketForms?.run { GsonUtils.toJson3(ticketForms) }}}")
                                // Only the first returned form is searched, and every option of
                                // the field whose id equals fieldId is collected. For example,
                                // fieldId 5 with options A and B yields a list of two maps, and no
                                // matching field yields an empty list.
                                ticketForms?.firstOrNull()?.ticketFields?.forEach { field ->
                                    if (field.id == fieldId) {
                                        field.ticketFieldOptions?.forEach { option ->
                                            fieldValueList.add(
                                                mapOf(
                                                    "fieldId" to option.id,
                                                    "fieldName" to option.name,
                                                    "fieldValue" to option.value
                                                )
                                            )
                                        }
                                    }
                                }
                                callResult.success(mapOf("list" to fieldValueList))
                            }

                            override fun onError(errorResponse: ServiceError?) {
                                Timber.d("zendesk issue error ${errorResponse?.reason}}")
                                callResult.success(mapOf("errorMessage" to ViewUtils.getString2(R.string.something_wrong_try_again)))
                            }
                        }
                    )
            }

            else -> super.onMethodCall(call, callResult)
        }
    }

    /**
     * Falls back to an empty list when the key is absent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // 重建页面之后，恢复成功上传的token列表
        uploadTokens =
            savedInstanceState.getStringArrayList("uploadTokenList") ?: mutableListOf()
    }

    /**
     * Saves the token list under the same key that onRestoreInstanceState reads, before the base
     * class writes its own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 转换一下，其实本质是一样的
        outState.putStringArrayList("uploadTokenList", uploadTokens.toArrayList())
        super.onSaveInstanceState(outState)
    }
}
