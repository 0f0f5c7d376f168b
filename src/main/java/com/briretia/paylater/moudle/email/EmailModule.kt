/*
 * Wraps EmailRepo calls for email checks and verification-code requests, turning scenario strings
 * into request objects. The four request objects live in the companion, so every instance shares
 * them; each call writes the email into one before handing it to the repo, and the resulting Flow
 * goes back to the caller to collect.
 */
package com.briretia.paylater.moudle.email

import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.VerifyEmailReq
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.moudle.email.data.EmailRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EmailModule(private val emailRepo: EmailRepo) : BaseViewModel() {

    // "edit" checks the current email and reports its result; any other type sends a verify request and reports true
    fun checkCurrentEmail(checkType: String, email: String): Flow<ApiResponse<Boolean>> {
        // Matching ignores case, so "EDIT" or "Edit" also take this branch, unlike
        // requestVerifyCode.
        return if ("edit".equals(checkType, true)) {
            emailRepo.verifyCurrentEmail(email).map {
                // A null data field maps to false rather than failing.
                ApiResponse.createSuccess(it.code, it.message, it.data?.result ?: false, it.extra)
            }
        } else {
            verifyEmailRequest.email = email
            emailRepo.verifyEmail(verifyEmailRequest).map {
                ApiResponse.createSuccess(it.code, it.message, true, it.extra)
            }
        }
    }

    /**
     * matches() needs the whole string to fit the pattern, not just a part of it.
     */
    fun isValidEmail(email: String): Boolean = GsonUtils.emailPattern.matcher(email).matches()

    fun requestVerifyCode(email: String, scenario: String) =
        when (scenario) {
            "FORGET" -> {
                forgetEmailRequest.email = email
                emailRepo.verifyEmail(forgetEmailRequest)
            }
            "edit" -> {
                editEmailRequest.email = email
                emailRepo.verifyEmail(editEmailRequest)
            }
            "ADD" -> {
                addEmailRequest.email = email
                emailRepo.verifyEmail(addEmailRequest)
            }
            else -> {
                editEmailRequest.email = email
                emailRepo.verifyEmail(editEmailRequest)
            }
        }

    /**
     * The repo flow is returned unchanged.
     */
    fun observeEmailState(): Flow<ApiResponse<Any?>> = emailRepo.forgotEmail()

    companion object {
        private val verifyEmailRequest = VerifyEmailReq("", "VERIFY_EMAIL")
        private val editEmailRequest = VerifyEmailReq("", "EDIT_EMAIL")
        private val forgetEmailRequest = VerifyEmailReq("", "FORGET_EMAIL")
        private val addEmailRequest = VerifyEmailReq("", "ADD_EMAIL")
    }
}
