/*
 * Wraps a report-add payload with headers, a test-server flag and batch metadata. It builds its
 * BaseRequest parent from an existing base request plus the request id read from that metadata.
 * Equality and hashing compare the stored base request and the four other properties, not state
 * that the parent class holds itself.
 */
package app.device.model

import batching.ReportAddMeta
import network.BaseRequest

class ReportAddRequest internal constructor(
        private val baseRequest: BaseRequest,
        val headers: Map<String, String>,
        internal val reportAddPayload: ReportAddPayload,
        val shouldSendRequestToTestServer: Boolean,
        val reportAddMeta: ReportAddMeta
) : BaseRequest(baseRequest, reportAddMeta.requestId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportAddRequest) return false

        // Compares the base request as it was passed in, so the outcome of this step rests on
        // BaseRequest's own equals.
        if (baseRequest != other.baseRequest) return false
        if (headers != other.headers) return false
        if (reportAddPayload != other.reportAddPayload) return false
        if (shouldSendRequestToTestServer != other.shouldSendRequestToTestServer) return false
        if (reportAddMeta != other.reportAddMeta) return false

        return true
    }

    override fun hashCode(): Int {
        // Chained with a multiplier of 31 in the same order as equals, so requests that compare
        // equal also hash equally.
        var result = baseRequest.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + reportAddPayload.hashCode()
        result = 31 * result + shouldSendRequestToTestServer.hashCode()
        result = 31 * result + reportAddMeta.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportAddRequest(baseRequest=$baseRequest, headers=$headers" +
                ", reportAddPayload=$reportAddPayload, shouldSendRequestToTestServer=$shouldSendRequestToTestServer" +
                ", reportAddMeta=$reportAddMeta)"
    }
}
