/*
 * Carries the body of a report-add call: a view count, a list of view entries, metadata, optional
 * identifiers, and query parameters serialized under "query_params". Equality, hashing and text
 * form are written by hand across all five fields.
 */
package app.device.model

import com.moengage.core.internal.model.data.a_2
import com.moengage.core.internal.model.data.i_2
import com.moengage.core.internal.model.data.j_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import te.F_2

@Serializable
@SerialName("com.moengage.core.internal.model.network.data.ReportAddPayload")
internal class ReportAddPayload(
        internal val viewsCount: Int,
        internal val viewsInfo: List<j_2>,
        internal val meta: i_2,
        internal val identifiers: a_2? = null,
        @SerialName("query_params")
        internal val queryParams: F_2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportAddPayload) return false

        // The count is compared on its own and is not checked against viewsInfo.size, so a count
        // that differs from the list length still makes a distinct payload.
        if (viewsCount != other.viewsCount) return false
        // List equality goes element by element in order, so the same views in another order do
        // not compare equal.
        if (viewsInfo != other.viewsInfo) return false
        if (meta != other.meta) return false
        if (identifiers != other.identifiers) return false
        if (queryParams != other.queryParams) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, in the same
        // field order that equals uses. Equal payloads therefore always hash equally. For example,
        // viewsCount 2 with every other hash 0 gives 2·31⁴ = 1847042.
        var result = viewsCount.hashCode()
        result = 31 * result + viewsInfo.hashCode()
        result = 31 * result + meta.hashCode()
        // A null identifiers value contributes 0 here.
        result = 31 * result + (identifiers?.hashCode() ?: 0)
        result = 31 * result + queryParams.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportAddPayload(viewsCount=$viewsCount, viewsInfo=$viewsInfo, meta=$meta" +
                ", identifiers=$identifiers, queryParams=$queryParams)"
    }
}
