/*
 * Sends a share with the code COPY_LINK through ShareExecutorRegistry and reads the system
 * clipboard to see what was written. The expected text joins the content's message and link with
 * one space.
 */
package app.share

import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.share.executor.ShareTargetType
import com.briretia.paylater.share.model.ShareContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A share goes to the channel that takes its code; copy-link puts the share message on the clipboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareExecutorRegistryTest {
    @Test
    fun copyLinkPutsTheMessageOnTheClipboard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The first two arguments are the message and the link; the last two are left null.
        val content = ShareContent("Join now", "https://example.com/r/1", null, null)

        // The code string picks the executor; TEXT is the target type passed with it.
        ShareExecutorRegistry.share(activity, "COPY_LINK", content, ShareTargetType.TEXT)

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first clip item is read, and it must be the message, one space, then the link.
        assertEquals("Join now https://example.com/r/1", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
