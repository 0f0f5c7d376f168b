import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.boost.AtomeBoostPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.PhoneBiometrics
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowWebView
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.hardware.Camera
import java.io.File
import java.time.Duration

/**
 * Starts the app as its host does and prints where it goes; asserts nothing. Robolectric creates the
 * manifest's Application, the launcher intent starts the launcher activity, and every activity the
 * app starts after it is started in turn, with the main looper (and the time the app waits for)
 * let run. A link given as -Dstart.link=... is launched instead, as a browser's VIEW intent with that data.
 * -Dstart.steps=... drives the shown screens as a user does, one step after another, each on the screen (or a dialog it
 * opened) that has the view it names, waiting for that screen: tap:<view id name>, type:<view id name>=<text>
 * (text @<file> waits for that file and types what it holds, e.g. the code a person read from the server's log),
 * relaunch (the launcher intent again, as when the user opens the app once more), allow (the system's permission
 * request that the screen made is granted, as the user's tap on Allow), wait:<file> (the user waits on the shown screen
 * until that file is there, e.g. while the server is restarted), page:<field>=<text> and page:submit (the KYC web
 * page's field typed in and its Submit, see webPage), page:start (the face check landing page's Start), route:<path> (the app's route opened bare from
 * the shown screen, e.g. /paymentV1/payment_method), flutter:<url> (what a Flutter page does when it opens a native
 * page: its push of the app's URL, e.g. /app/settings, through the boost plugin to the app's navigator), row:<text>
 * (taps the list row that shows that text), hold:<text> (long-presses that row), back (the back key); a view id name may
 * name a view inside another, <outer>/<inner> (e.g. a form field's text box), enter:<view id name> (the keyboard's
 * action key on that field, e.g. search), end (scrolls the shown lists to their end and on past it, as the user's
 * fling), pull (pulls the shown screen's list down to refresh; a header still open when the run ends is printed),
 * pick:<file> (the system's photo or document picker that the screen opened hands back that picture file, as the user's
 * choice in it), finger (the user's enrolled finger on the sensor while the app's biometric prompt shows: it
 * authenticates, and the app signs with its key) and finger:wrong (another finger: one failed try, the prompt stays).
 * When the shown screen finishes (after a step, or as the app settles) and starts none, the screen under it comes back
 * as on a device, handed the finished one's result, and the run goes on from there.
 * Run: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppHostRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // the device's system WebView, which a phone always has (the app's web pages close their screen without one)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            applicationInfo = ApplicationInfo().apply { enabled = true }
        })
        // its back and front cameras, which a phone has (the face check looks for them before it asks for its licence)
        listOf(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT).forEach { facing ->
            ShadowCamera.addCameraInfo(facing, Camera.CameraInfo().apply { this.facing = facing })
        }
        // its key store and its fingerprint sensor, with the user's finger enrolled (see the step finger)
        PhoneBiometrics.install()
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var intent: Intent? = if (link == null) Intent(launcher)
            else Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val steps = ArrayDeque(System.getProperty("start.steps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() })
        var shown: Activity? = null
        var starts = 0
        while (intent != null && starts++ < 30) {
            // the system's permission request: the step "allow" grants what it asks, as the user's tap on Allow does
            if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" && shown != null && steps.firstOrNull() == "allow") {
                val asked = shadowOf(shown).lastRequestedPermission
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                shown.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
                println("Did allow (${asked.requestedPermissions.joinToString()})")
                steps.removeFirst()
            } else if (isPicker(intent) && shown != null && steps.firstOrNull()?.startsWith("pick:") == true) {
                pick(shown, intent, File(steps.removeFirst().substringAfter(':')))
            } else {
                val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
                if (name == null) {
                    println("No activity answers $intent")
                    break
                }
                intent.setClassName(app.packageName, name)
                println("Starting $name")
                // a start that clears its task closes the screens started before it, as the system does
                if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) started.map { it.controller.get() }.filter { !it.isFinishing }.forEach { it.finish() }
                val opener = shown
                shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().also { started.add(Started(it, intent, opener)) }.get()
            }
            intent = settle(app)
            // a screen that finished itself and started none: the one under it comes back, and the app goes on from there
            while (intent == null && shown?.isFinishing == true) {
                shown = handBack(shown) ?: break
                intent = settle(app)
            }
            while (intent == null && steps.isNotEmpty()) {
                val step = steps.first()
                // the screen may still wait for the server: up to a minute for the view the step names
                var waits = 0
                while (step != "relaunch" && step != "back" && !perform(step, shown!!) && waits++ < 6) {
                    intent = settle(app) ?: continue
                    break
                }
                if (intent != null) break
                if (waits > 6) break
                if (step == "relaunch") intent = Intent(launcher)
                if (step == "back") shown!!.onBackPressed()
                println("Did $step")
                steps.removeFirst()
                // what the step sets off may take the server and the app a while: up to half a minute
                intent = intent ?: (1..3).firstNotNullOfOrNull { settle(app) }
                while (intent == null && shown?.isFinishing == true) {
                    shown = handBack(shown) ?: break
                    intent = settle(app)
                }
                printToast()
                printPageAnswer()
            }
        }
        printToast()
        printPageAnswer()
        val activity = shown ?: return
        println("Showing: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        laidOut(activity.window.decorView)
        texts(activity.window.decorView).forEach { println("  text: $it") }
        refreshLayouts(activity.window.decorView).filter { it.state.isOpening }.forEach { println("  refresh layout: ${it.state} (still open)") }
        if (steps.isNotEmpty()) println("Steps not done (no screen showed their view): $steps")
    }

    /** An activity started, the intent that started it and the screen shown when the app started it (its opener). */
    private class Started(val controller: org.robolectric.android.controller.ActivityController<out Activity>, val intent: Intent, val opener: Activity?)

    /** Each activity started, in order. */
    private val started = mutableListOf<Started>()

    /**
     * The shown screen is finishing: as on a device, the nearest screen started before it that is neither finishing nor
     * destroyed comes back (the finished one paused; that one stopped and restarted, handed the finished one's result if
     * it asked for one, resumed; the finished one stopped and destroyed) and is returned; null when there is none.
     */
    private fun handBack(activity: Activity): Activity? {
        val top = started.indexOfLast { it.controller.get() === activity }
        if (top < 0) return null
        val under = started.subList(0, top).lastOrNull { !it.controller.get().isFinishing && !it.controller.get().isDestroyed }?.controller ?: return null
        val finished = started[top]
        finished.controller.pause()
        under.pause().stop().restart()
        // the result goes to the screen that asked for it, when it did (a start for a result)
        if (finished.opener === under.get()) try {
            shadowOf(under.get()).receiveResult(finished.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        } catch (e: NullPointerException) {
            if (e.message?.startsWith("No intent matches") != true) throw e // else it was started without asking for a result
        }
        println("Back to ${under.get().javaClass.name}")
        under.resume()
        finished.controller.stop().destroy()
        return under.get()
    }

    /** The system's photo and document pickers: what a screen starts to have the user choose a picture or a file. */
    private fun isPicker(intent: Intent) = intent.action in setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT,
        Intent.ACTION_PICK, android.provider.MediaStore.ACTION_PICK_IMAGES)

    /** The picker's answer to the screen that opened it, as when the user chooses [file] there: its URI, with OK. */
    private fun pick(shown: Activity, picker: Intent, file: File) {
        require(file.isFile) { "pick: no file $file" }
        val uri = Uri.fromFile(file.absoluteFile)
        shadowOf(shown).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        println("Did pick ($uri)")
    }

    /** Prints the toast shown since the last one printed. */
    private fun printToast() = ShadowToast.getLatestToast()?.let { toast ->
        println("Toast: " + (ShadowToast.getTextOfLatestToast() ?: toast.view?.let { texts(it).joinToString(" ") }))
        ShadowToast.reset()
    }

    /**
     * The last dialog that [activity] opened (its context is that activity, directly or through wrappers) and that still
     * shows: on a device a dialog shows over the screen that opened it only, so one that an earlier screen opened isn't
     * the shown screen's.
     */
    private fun dialogOf(activity: Activity) = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === activity }
    }

    /** Taps or types on the view the step names, on the shown screen's open dialog or else the screen; false while none shows it. */
    private fun perform(step: String, activity: Activity): Boolean {
        val (action, rest) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        if (action == "allow" || action == "pick") return false // done when the screen's permission request or picker comes
        if (action == "wait") return waitFor(File(rest)).let { true }
        if (action == "page") return webPage(activity, rest)
        if (action == "finger") return PhoneBiometrics.finger(activity, enrolled = rest != "wrong")
        if (action == "route") return ARouter.getInstance().build(rest).navigation(activity).let { true }
        if (action == "flutter") return flutterPush(rest).let { true }
        if (action == "row" || action == "hold") return (dialogOf(activity)?.window?.decorView ?: activity.window.decorView).let { decor ->
            laidOut(decor)
            rowWith(decor, rest)?.let { if (action == "row") it.performClick() else it.performLongClick() } != null
        }
        if (action == "end") return activity.window.decorView.let { decor ->
            // past the end, a refresh layout's footer loads more, where the screen has that on
            laidOut(decor).onEach { it.scrollBy(0, 1_000_000) }.isNotEmpty().also { refreshLayouts(decor).forEach { it.autoLoadMore() } }
        }
        if (action == "pull") return refreshLayouts(activity.window.decorView).firstOrNull()?.autoRefresh() != null
        val (id, text) = rest.split('=', limit = 2).let { it[0] to it.getOrNull(1) }
        // <view id name>/<view id name>: the second view inside the first, e.g. a form field's text box
        val res = id.split('/').map { activity.resources.getIdentifier(it, "id", activity.packageName) }
        val roots = listOfNotNull(dialogOf(activity)?.window?.decorView, activity.window.decorView)
        val view = roots.firstNotNullOfOrNull { root -> res.fold(root as View?) { outer, r -> outer?.findViewById<View>(r) }?.takeIf { v -> v.isShown } } ?: return false
        when (action) {
            "tap" -> view.performClick()
            "type" -> {
                val value = if (text.orEmpty().startsWith("@")) waitFor(File(text!!.substring(1))) else text.orEmpty()
                ((view as? EditText) ?: (view as? ViewGroup)?.let { editIn(it) } ?: view as TextView).setText(value)
            }
            "enter" -> (view as TextView).onEditorAction(view.imeOptions and EditorInfo.IME_MASK_ACTION)
            else -> throw IllegalArgumentException("Unknown step $step")
        }
        return true
    }

    /** A push's fields, which the Dart side's codec writes as the boost plugin's push message. */
    private class PushFields(val fields: Map<String, Any?>)

    /**
     * What a Flutter page does when it opens a native page: its Dart side sends the boost plugin's push (the app's URL
     * for the path; a native page, so no Flutter container) on the plugin's channel. The plugin (AtomeBoostPlugin, on an
     * engine whose Dart side this plays, since no Dart VM runs here) hands it to the navigator the app set up with
     * FlutterEngineManager (AtomeFlutterBoostDelegate), which opens the page from the current screen.
     */
    private fun flutterPush(path: String) {
        val handlers = mutableMapOf<String, BinaryMessenger.BinaryMessageHandler>()
        val dart = object : BinaryMessenger {
            // no Dart code listens to what the native side sends
            override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) { callback?.reply(null) }
            override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
                if (handler == null) handlers.remove(channel) else handlers[channel] = handler
            }
        }
        // the Dart side's codec for the plugin's channel: a push message is type 129 and its fields
        val codec = object : StandardMessageCodec() {
            override fun writeValue(stream: ByteArrayOutputStream, value: Any?) =
                if (value is PushFields) stream.write(129).also { super.writeValue(stream, value.fields) } else super.writeValue(stream, value)
        }
        val binding = FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), dart)
        val plugin = AtomeBoostPlugin().apply { onAttachedToEngine(binding) }
        val url = if (path.contains("://")) path else "apaylater://app.apaylater.com$path"
        val push = PushFields(mapOf("url" to url, "isFlutter" to false, "finishContainer" to false, "withAnimation" to true, "iosSideSlip" to false, "pageId" to null))
        handlers.getValue("dev.flutter.pigeon.NativeNavigationApi.push").onMessage(codec.encodeMessage(listOf(push))) { reply ->
            (codec.decodeMessage(reply) as? Map<*, *>)?.get("error")?.let { println("Flutter push of $url failed: $it") }
        }
        plugin.onDetachedFromEngine(binding)
    }

    private val pageValues = mutableMapOf<String, String>()

    /** The app's answer to the face check landing page's Start, once it has come (the permission request may come first). */
    private var startAnswer: (() -> JSONObject?)? = null

    private fun printPageAnswer() = startAnswer?.invoke()?.let {
        println("Page: the app answered ${it.optString("code")} ${it.optString("message")}")
        startAnswer = null
    }

    /**
     * The KYC web page (the offline package's stand-in page dist/kyc.html), which no WebView here can run, played as its
     * script does: page:<field>=<text> types into its field, page:submit posts the filled fields (with the related fields
     * of a chosen value; on the ID page's review, what the server read and the photos' paths are printed and the paths
     * posted) through the app's bridge (the server checks them), then hands the answer to the bridge's success or failure call. The face check landing
     * page (dist/ivs-facial.html): page:start does what its Start does, asking the app to go on to the face check. False
     * while the shown screen has no web page.
     */
    private fun webPage(activity: Activity, rest: String): Boolean {
        val web = webIn(activity.window.decorView) ?: return false
        if (rest != "submit" && rest != "start") return rest.split('=', limit = 2).let { pageValues[it[0]] = it.getOrElse(1) { "" }; true }
        val bridge = shadowOf(web).getJavascriptInterface("nativeBridge") ?: return false
        val entry = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        fun answer(callback: String) = shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains(callback) }
            ?.let { JSONArray(it.substringAfter("f.apply(null,").substringBeforeLast(");})()")).optJSONObject(0) }
        fun call(method: String, data: Any?, answered: Boolean = true, callback: String = "page${System.nanoTime()}"): JSONObject? {
            entry.invoke(bridge, method, JSONObject().put("data", data).put("callback", callback).toString())
            repeat(if (answered) 300 else 0) { if (shadowOf(web).lastEvaluatedJavascript?.contains(callback) != true) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) } }
            return answer(callback)
        }
        if (rest == "start") return "start${System.nanoTime()}".let { callback ->
            startAnswer = { answer(callback) }
            call("gotoPage", JSONObject().put("pageName", "IVS_LIVENESS_CHECKING"), false, callback).let { true }
        }
        val session = call("deviceInfo", null)?.optJSONObject("pageSessionId") ?: return false.also { println("Page: no session data") }
        val module = session.getJSONObject("module")
        val body = JSONObject().put("creditApplicationId", session.getJSONObject("extraInfo").getString("creditApplicationId"))
            .put("modules", JSONArray().put(JSONObject().put("module", module.get("module")).put("moduleId", module.get("moduleId")).put("version", module.get("version"))))
        // what the page knows: the user's details, on the ID page's review what the server read and the photos' paths
        val known = mutableMapOf<String, String>()
        session.optJSONObject("userInfo")?.let { info -> info.keys().forEach { known[it] = info.optString(it) } }
        session.getJSONObject("extraInfo").optJSONObject("ocrAnalysis")?.let { reading ->
            reading.keys().forEach { known[it] = reading.optString(it) }
            println("Page reading: " + reading.keys().asSequence().joinToString { "$it=${reading.optString(it)}" })
        }
        session.getJSONObject("extraInfo").optJSONObject("ocrData")?.let { photos ->
            photos.keys().forEach { name -> photos.optJSONObject(name)?.let { known[name + "Path"] = it.optString("path") } }
            println("Page photos: " + photos.keys().asSequence().joinToString { "$it=${photos.optJSONObject(it)?.optString("url")}" })
        }
        val values = known + pageValues
        // a field with the related fields of its chosen value
        fun names(fields: JSONArray): List<String> = (0 until fields.length()).map { fields.getJSONObject(it) }.flatMap { field ->
            val related = field.optJSONArray("relatedFields") ?: JSONArray()
            listOf(field.getString("name")) + (0 until related.length()).map { related.getJSONObject(it) }
                .filter { it.optString("relatedValue") == values[field.getString("name")] }.flatMap { names(it.getJSONArray("fields")) }
        }
        val fields = names(module.getJSONArray("fields"))
        fields.forEach { name -> values[name]?.trim()?.takeIf { it.isNotEmpty() }?.let { body.put(name, it) } }
        println("Page fields: " + fields.joinToString { "$it=${body.optString(it)}" })
        val reply = call("proxyRequest", JSONObject().put("method", "POST").put("url", "api/kyc/submit").put("data", body))?.optJSONObject("data") ?: return true
        println("Page: the server answered ${reply.optString("code")} ${reply.optString("message")}")
        if (reply.optString("code") != "SUCCESS") return call("submitKYCModuleError", reply, false).let { true }
        call("submitKYCModuleSuccess", JSONObject().put("submitResult", reply.get("data")), false)
        pageValues.clear()
        return true
    }

    private fun webIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webIn(group.getChildAt(it)) } }

    /**
     * The row (the nearest view that takes a tap) around the shown text [text], as a user taps a list's row by what it
     * says. Where two children of a view show it, the one drawn later wins when it lies over the other (a popup drawn
     * over a row, as under a finger), else the first, as the user reads.
     */
    private fun rowWith(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> generateSequence(view as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        view is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }.mapNotNull { child -> rowWith(child, text)?.let { child to it } }
            .reduceOrNull { under, over -> if (Rect.intersects(bounds(under.first), bounds(over.first))) over else under }?.second
        else -> null
    }

    private fun bounds(view: View) = Rect(view.left, view.top, view.right, view.bottom)

    /** The shown lists, laid out: a list lays out its rows only on a laid-out window, which this host's window isn't. */
    private fun laidOut(decor: View): List<RecyclerView> = lists(decor).filter { it.isShown }.onEach {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 2340)
    }

    private fun refreshLayouts(view: View): List<SmartRefreshLayout> = (view as? SmartRefreshLayout)?.takeIf { it.isShown }?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { refreshLayouts(g.getChildAt(it)) } }.orEmpty()

    private fun lists(view: View): List<RecyclerView> = (view as? RecyclerView)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()

    private fun editIn(group: ViewGroup): EditText? = (0 until group.childCount).map { group.getChildAt(it) }
        .firstNotNullOfOrNull { it as? EditText ?: (it as? ViewGroup)?.let(::editIn) }

    /** Waits (up to 5 minutes) for a file that a person writes, e.g. with the code they read from the server's log. */
    private fun waitFor(file: File): String {
        println("Waiting for $file")
        repeat(3000) {
            if (file.isFile && file.readText().isNotBlank()) return file.readText().trim()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        throw IllegalStateException("$file never came")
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
