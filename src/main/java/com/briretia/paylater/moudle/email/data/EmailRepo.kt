/*
 * Wraps a one-second countdown and the email and OTP API calls as cold flows; nothing runs until a
 * flow is collected, and each request flow gets the ApiService from apiFactory at that point and
 * emits a single response.
 */
package com.briretia.paylater.moudle.email.data

import kotlinx.coroutines.Dispatchers

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.CheckEmail
import com.briretia.commonbiz.network.SendOptReq
import com.briretia.commonbiz.network.VerifyEmailReq
import com.briretia.commonbiz.network.VerifyOptReq
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class EmailRepo(private val apiFactory: ApiFactory) {

    // Emits totalTime down to 0, one value per second.
    fun countDownTimer(
        totalTime: Long,
        onStart: (() -> Unit)?,
        onTick: ((Long) -> Unit)?,
        onFinish: (() -> Unit)?
    ) = flow {
        // The range includes 0, so totalTime 3 emits 3, 2, 1, 0 over about four seconds; a
        // negative totalTime emits nothing.
        for (i in totalTime downTo 0) {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.Default).onStart {
        onStart?.invoke()
    }.catch {
        onFinish?.invoke()
    }.onEach {
        onTick?.invoke(it)
    }.onCompletion {
        onFinish?.invoke()
    }.flowOn(Dispatchers.Main)

    fun forgotEmail() = flow {
        emit(apiFactory.getService(ApiService::class.java).forgetEmail())
    }

    fun sendOpt(token: String) = flow {
        emit(apiFactory.getService(ApiService::class.java).sendEmailOtp(SendOptReq(token)))
    }

    fun verifyEmail(req: VerifyEmailReq) = flow {
        emit(apiFactory.getService(ApiService::class.java).verifyEmail(req))
    }

    fun verifyOpt(opt:String,token:String) = flow {
        // VerifyOptReq takes token first, then opt.
        emit(apiFactory.getService(ApiService::class.java).verifyEmailOtp(VerifyOptReq(token,opt)))
    }

    fun verifyCurrentEmail(email: String) = flow {
        emit(apiFactory.getService(ApiService::class.java).verifyCurrentEmail(CheckEmail(email)))
    }
}
