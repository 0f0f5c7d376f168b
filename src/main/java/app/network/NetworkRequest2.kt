/*
 * Holds one built network request: its method, headers, optional body, content type, URI, timeout,
 * logging and connection-close flags, interceptors, encryption key and authentication flag. It is
 * a plain class with hand-written toString, equals and hashCode. All three cover all eleven
 * constructor fields, including the private authentication flag, so two requests are equal only
 * when every value matches.
 */
package app.network

import android.net.Uri
import app.state.NetworkDataEncryptionKey
import com.moengage.core.internal.rest.RequestType
import rest.interceptor.Interceptor2
import te.F_2

class NetworkRequest2(
    val requestType: RequestType,
    val headers: Map<String, String>,
    val requestBody: F_2?,
    val contentType: String,
    val uri: Uri,
    val timeOut: Int,
    val shouldLogRequest: Boolean,
    val interceptors: List<Interceptor2>,
    val networkDataEncryptionKey: NetworkDataEncryptionKey,
    val shouldCloseConnectionAfterRequest: Boolean,
    private val shouldAuthenticateRequest: Boolean,
) {
    /**
     * Returns string representation of [NetworkRequest2]
     */
    override fun toString(): String {
        // Lists every field in declaration order, with headers and body printed in full through
        // their own toString.
        return "Request(requestType=$requestType, headers=$headers, requestBody=$requestBody, " +
                "contentType=$contentType, uri=$uri, timeOut=$timeOut, " +
                "shouldLogRequest=$shouldLogRequest, interceptors=$interceptors, " +
                "networkDataEncryptionKey=$networkDataEncryptionKey, " +
                "shouldCloseConnectionAfterRequest=$shouldCloseConnectionAfterRequest, " +
                "shouldAuthenticateRequest=$shouldAuthenticateRequest)"
    }

    /**
     * Returns true if this object is the same as the other object, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // A reference to the same object skips the field-by-field comparison.
        if (this === other) return true
        // Any other type, or null, is unequal.
        if (other !is NetworkRequest2) return false

        // Each field is compared with ==, so maps, lists and the body use their own equals, and
        // the first mismatch returns false.
        if (requestType != other.requestType) return false
        if (headers != other.headers) return false
        // The body is nullable, and two null bodies count as equal.
        if (requestBody != other.requestBody) return false
        if (contentType != other.contentType) return false
        if (uri != other.uri) return false
        if (timeOut != other.timeOut) return false
        if (shouldLogRequest != other.shouldLogRequest) return false
        if (interceptors != other.interceptors) return false
        if (networkDataEncryptionKey != other.networkDataEncryptionKey) return false
        if (shouldCloseConnectionAfterRequest != other.shouldCloseConnectionAfterRequest) return false
        // Requests that differ only in the private authentication flag are unequal.
        if (shouldAuthenticateRequest != other.shouldAuthenticateRequest) return false

        return true
    }

    /**
     * Returns the hash code for this object.
     */
    override fun hashCode(): Int {
        // Folds the fields in the same order as equals with a multiplier of 31, so equal requests
        // get equal hashes. For example, after two steps the result is 31 * hash(requestType) +
        // hash(headers), and Int overflow simply wraps.
        var result = requestType.hashCode()
        result = 31 * result + headers.hashCode()
        // A null body adds 0, which matches equals treating two null bodies as the same.
        result = 31 * result + (requestBody?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + timeOut.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + shouldLogRequest.hashCode()
        result = 31 * result + interceptors.hashCode()
        result = 31 * result + networkDataEncryptionKey.hashCode()
        result = 31 * result + shouldCloseConnectionAfterRequest.hashCode()
        result = 31 * result + shouldAuthenticateRequest.hashCode()
        return result
    }
}
