// Stand-in for the IQA vendor SDK's result types (the vendor library is not served): what its view reports back.
package result

import android.graphics.Bitmap

/** Result of the licence check that starts a detection. */
class AuthCheckResult(val isSuccess: Boolean, val code: String?)

/** Result of a manual photo capture; code says why it failed. */
class CaptureResult(val isSuccess: Boolean, val code: String?)

/** Result of the upload of a detected card picture. */
class ScanEvent(
    val isSuccess: Boolean,
    val code: String?,
    val message: String?,
    val bitmap: Bitmap?,
    val transactionId: String?,
    val sessionId: String?,
)
