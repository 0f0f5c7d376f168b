/*
 * Passes an optional network request through to a JobInfo builder.
 */
package app.jobs

import android.app.job.JobInfo
import android.net.NetworkRequest

internal fun setNetwork(builder: JobInfo.Builder, request: NetworkRequest?) {
    builder.setRequiredNetwork(request)
}
