/*
 * Holds a server result code, message and extra value, and answers yes/no questions about the
 * code. Each check compares code with one constant while ignoring case, so "success" counts as ok
 * just as "SUCCESS" does.
 */
package com.briretia.core.network.data

import java.io.Serializable

data class ResponseMeta(
    val code: String?,
    val msg: String?,
    val extra: Any?
):Serializable{

    companion object {
        /**
         * A fixed serialization ID keeps stored instances readable after the class changes,
         * provided the fields stay compatible.
         */
        private const val serialVersionUID = 8699764196676828564L
        /**
         * Code that marks a successful call; ok() matches it in any letter case.
         */
        const val ERROR_OK = "SUCCESS"
        const val ERROR_PARAM = "INVALID_PARAM"
        const val ERROR_PERM = "PERMISSION_DENY"
        const val ERROR_UNAUTHORIZED = "UNAUTHORIZED"
        const val FORCE_UPGRADE = "FORCE_UPGRADE"
        const val STOP_SERVICE = "STOP_SERVICE"
        const val ERROR_NOT_FOUND = "NOT_FOUND"
        const val KYC_ENTRANCE = "KYC_ENTRANCE"
        const val ERROR_INACTIVE = "INACTIVE_USER"
        const val CHALLENGE_ANTI_FRAUD_LOGIN = "ANTI_FRAUD_LOGIN"
        const val CHALLENGE_PRE_DECISION = "PRE_DECISION"
        const val API_RATE_LIMITING = "API_RATE_LIMITING"
        const val ERROR_NEED_SECURITY_VERIFICATION = "NEED_SECURITY_VERIFICATION"
        const val ERROR_BANNED_USER = "BANNED_USER"
        const val ERROR_MAX_LIMIT = "MAX_LIMIT"
        const val ERROR_ALREADY_FRIEND = "ALREADY_FRIEND" // 已经是好友
        const val ERROR_EXIST = "EXIST" // 已经存在
        const val ERROR_NEED_SET_SECURE_PASSCODE = "NEED_SET_SECURE_PASSCODE" // 未设置安全密码
        /**
         * 被踢出
         */
        const val ERROR_KICKED_OUT = "KICKED_OUT"
        const val ERROR_FORCED_LOGOUT = "FORCED_LOGOUT"
    }
    fun ok(): Boolean {
        // The constant is the receiver and equals takes a nullable argument, so a null code
        // returns false instead of throwing.
        return ERROR_OK.equals(code,true)
    }

    fun forceUpgrade(): Boolean {
        return FORCE_UPGRADE.equals(code,true)
    }

    fun stopService(): Boolean {
        return STOP_SERVICE.equals(code,true)
    }
    fun permissionDeny(): Boolean {
        return ERROR_PERM.equals(code,true)
    }
    fun unAuthorized(): Boolean {
        return ERROR_UNAUTHORIZED.equals(code,true)
    }
    fun invalidParam(): Boolean {
        return ERROR_PARAM.equals(code,true)
    }
    fun notFound(): Boolean {
        return ERROR_NOT_FOUND.equals(code,true)
    }

    fun inactive():Boolean{
        return ERROR_INACTIVE.equals(code,true)
    }

    /**
     * Matches KYC_ENTRANCE; for example, the code "kyc_entrance" returns true.
     */
    fun needStartKYCFlow():Boolean{
        return KYC_ENTRANCE.equals(code,true)
    }

    fun needSecurityVerification():Boolean{
        return ERROR_NEED_SECURITY_VERIFICATION.equals(code,true)
    }

    fun alreadyFriend():Boolean{
        return ERROR_ALREADY_FRIEND.equals(code,true)
    }

    fun bannedUser():Boolean{
        return ERROR_BANNED_USER.equals(code,true)
    }

    fun maxLimit():Boolean{
        return ERROR_MAX_LIMIT.equals(code,true)
    }

    /**
     * Tests ERROR_KICKED_OUT only, so a code equal to ERROR_FORCED_LOGOUT returns false here.
     */
    fun beKickedOut(): Boolean {
        return ERROR_KICKED_OUT.equals(code,true)
    }
    fun exist():Boolean{
        return ERROR_EXIST.equals(code,true)
    }
}
