import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.briretia.paylater.AppHostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as its host does and prints where it goes; asserts nothing. Robolectric creates the
 * manifest's Application, the launcher intent starts the launcher activity, and every activity the
 * app starts after it is started in turn, with the main looper (and the time the app waits for)
 * let run. A link given as -Dstart.link=... is launched instead, as a browser's VIEW intent with that data.
 * Run: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppHostRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        var intent: Intent? = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            else Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        var shown: Activity? = null
        var starts = 0
        while (intent != null && starts++ < 8) {
            val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            if (name == null) {
                println("No activity answers $intent")
                break
            }
            intent.setClassName(app.packageName, name)
            println("Starting $name")
            shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
            intent = settle(app)
        }
        val activity = shown ?: return
        println("Showing: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
    }

    /** Lets the main looper and the app's background work run until the app starts an activity or goes quiet. */
    private fun settle(app: android.app.Application): Intent? {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
