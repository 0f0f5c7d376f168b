/*
 * Drives an email one-time-code challenge: it exposes the user's stored email, forwards a
 * countdown from the repository, sends a code and verifies it. The token saved after sending is
 * passed to verification, so sending should finish before verifyOpt is called.
 */
package com.briretia.paylater.challenge

import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.EmailOtpResp
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.handleResource
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.email.data.EmailRepo
import kotlinx.coroutines.flow.Flow

class EmailOptModel(
    private val emailRepo: EmailRepo,
    private val userRepo: UserRepo
) : BaseViewModel() {

    companion object

    var token: String? = null

    val email: String?
        get() {
            // Null if there is no user info or it has no personal info.
            return userRepo.getUserInfo()?.personalInfo?.email
        }

    fun startCountdown(
        duration: Long = 60,
        onStart: (() -> Unit)? = null,
        onTick: ((Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) : Flow<Long> {
        // This only forwards the call; the repository handles the countdown timing and callbacks.
        return emailRepo.countdown(duration,onStart,onTick,onFinish)

    }

    // The token returned with each response replaces the stored one, also when it is missing.
    fun sendEmailOpt(token:String): Flow<Resource<EmailOtpResp>> = emailRepo.sendEmailOtp(token).handleResource().onSuccess { resp ->
        this@EmailOptModel.token = resp?.token
    }
    /**
     * If no token has been stored yet, an empty string is sent in its place.
     */
    fun verifyOpt(opt:String): Flow<Resource<EmailOtpResp>> = emailRepo.verifyEmailOtp(opt,token?:"").handleResource().onSuccess { resp ->
        this@EmailOptModel.token = resp?.token
    }



}
