/*
 * Hosts a Flutter page in a fragment that builds its own cached engine on attach and destroys it
 * on destroy. The engine is pointed at a route kept in the fragment arguments. Automatic lifecycle
 * dispatch is turned off. Instead, onResume, onPause and onHiddenChanged tell the engine it is
 * paused or resumed, and two flags make sure each change is sent once. The fragment also serves
 * the Flutter side's permission API. A check looks up registered permissions by label and returns
 * their statuses. A fetch starts a request through a flow controller and answers the callback from
 * the result listener whose reference id matches.
 */
package com.briretia.commonbiz.flutter

import android.content.Context
import android.os.Bundle
import com.briretia.boost.AtomeBoostPlugin
import app.boost.FlutterEngineManager
import com.briretia.commonbiz.flutter.FlutterEngines.createEngineOptions
import com.briretia.commonbiz.flutter.pigeon.NativePermissionsApi
import com.briretia.commonbiz.flutter.pigeon.PermissionInfo
import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.PermissionRegistry
import com.briretia.commonbiz.permission.flow.step.ShowGuild
import com.briretia.commonbiz.permission.flow.step.StepStatus
import com.briretia.commonbiz.permission.list.GroupPermission
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

open class FlutterPageFragment : FlutterFragment(), NativePermissionsApi {

    companion object {
        private const val ARGS_ENGINE_ID = "ARGS_ENGINE_ID"
        private const val ARGS_FLUTTER_URL = "ARGS_FLUTTER_URL"

        /**
         * A page showing the Flutter route [flutterUrl] on an engine of its own.
         */
        @JvmStatic
        fun newInstance(flutterUrl: String): FlutterPageFragment = FlutterPageFragment().apply {
            // A fresh random UUID is made for each instance, so every page created here gets a
            // separate cached engine.
            arguments = Bundle().apply {
                putString(ARGS_FLUTTER_URL, flutterUrl)
                putString(ARGS_ENGINE_ID, UUID.randomUUID().toString())
            }
        }
    }

    /**
     * isAppResumed and isAppPaused are both false after hiding from a resumed state. Only in that
     * state does showing the fragment again send a resume.
     */
    private var isAppResumed = false // "resumed" 的概念是在 onResume 之后，onPause 之前
    private var boostPlugin: AtomeBoostPlugin? = null
    private var sessionId = UUID.randomUUID().toString() // 一次 "resume" 的记录 id
    private var isFirstResume = true // 尚未首次 resume
    private var isAppPaused = true // "paused" 的概念是在 onPause 之后，onResume 之前

    private lateinit var flutterEngine: FlutterEngine
    /**
     * Throws if the arguments or the engine id are missing, so the id must be set, as newInstance
     * does, before onAttach runs.
     */
    private fun getEngineId() = arguments?.getString(ARGS_ENGINE_ID)!!
    /**
     * With no route stored, the page opens "/".
     */
    private fun getFlutterUrl() = arguments?.getString(ARGS_FLUTTER_URL) ?: "/"

    open fun notifyAppPaused() {
        flutterEngine.lifecycleChannel.appIsPaused()
    }

    open fun onFirstResumed() {
    }

    open fun notifyAppResumed() {
        onPostResume()
        flutterEngine.lifecycleChannel.appIsResumed()
    }

    /**
     * The engine reads the URL only in onAttach, so a change made after attach does not reach an
     * engine that is already built.
     */
    protected fun setFlutterUrl(url: String) {
        arguments?.putString(ARGS_FLUTTER_URL, url)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        // Routes NativePermissionsApi calls on this engine's Dart executor to this fragment.
        // onDestroy clears this handler.
        NativePermissionsApi.setUp(flutterEngine.dartExecutor, this)
    }

    override fun getRenderMode(): RenderMode {
        return RenderMode.texture
    }

    override fun shouldAttachEngineToActivity(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        // The engine is created before super.onAttach, since FlutterFragment asks
        // provideFlutterEngine for it during attach, and that method returns this lateinit field.
        FlutterEngineManager.getInstance().setCurrentActivity(activity)
        flutterEngine = FlutterEngineManager.getInstance().createCachedEngine(
            createEngineOptions(context, getFlutterUrl()),
            getEngineId()
        )
        // Null when the engine has no AtomeBoostPlugin registered.
        boostPlugin =
            flutterEngine.plugins[AtomeBoostPlugin::class.java] as? AtomeBoostPlugin

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The handler is unregistered before the engine is destroyed, so later channel calls no
        // longer reach this fragment.
        NativePermissionsApi.setUp(flutterEngine.dartExecutor, null)
        flutterEngine.destroy()

    }

    /**
     * The base class does not report lifecycle to the engine, because the overrides below send
     * appIsPaused and appIsResumed themselves.
     */
    override fun shouldDispatchAppLifecycleState(): Boolean {
        return false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Suppose the fragment is resumed and not paused, then gets hidden. It becomes not
            // resumed and not paused, and the engine is told it is paused. On show, the branch
            // below matches and the fragment resumes.
            if (isAppResumed && !isAppPaused) {
                isAppResumed = false
                notifyAppPaused()
            }
        } else {
            if (!isAppResumed && !isAppPaused) {
                isAppResumed = true
                notifyAppResumed()
            }
        }

        // 手动将可见性传递给子 Fragment
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is BaseDataBindingFragment<*>) {
                fragment.onHiddenChanged(hidden)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A pause is sent only from the resumed state. This also sets isAppPaused, which blocks
        // the show branch in onHiddenChanged until the next onResume.
        if (isAppResumed && !isAppPaused) {
            isAppResumed = false
            isAppPaused = true
            notifyAppPaused()
        }
    }

    override fun onResume() {
        super.onResume()
        sessionId = UUID.randomUUID().toString()

        // onFirstResumed runs once, before the first resume notification.
        if (isFirstResume) {
            onFirstResumed()
            isFirstResume = false
        }

        if (!isAppResumed && isAppPaused) {
            isAppResumed = true
            isAppPaused = false
            notifyAppResumed()
        }
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return flutterEngine
    }

    override fun checkPermissions(permissions: List<String>): Map<String?, Any?> {
        activity?.takeIf { !it.isDestroyed && !it.isFinishing }?.let { activity ->
            val basePermissions = PermissionRegistry.allPermissions()
            // Names with no registered label are dropped without notice. Duplicate labels resolve
            // to the first match.
            val permissionList = permissions.mapNotNull { name ->
                basePermissions.firstOrNull { it.permLabel == name }
            }
            val group = GroupPermission(children = permissionList)
            val result = PermissionRegistry.statusMapFor(group, activity)
            // Result shape: {"permission": [{"permissionName", "status"}, ...]}. An empty map is
            // returned when the activity is null, destroyed or finishing.
            return mapOf(
                "permission" to result.map { mapOf("permissionName" to it.key, "status" to it.value) }
            )
        }

        return emptyMap()
    }

    override fun fetchPermissions(
        params: List<PermissionInfo>,
        callback: (Result<Map<String?, Any?>>) -> Unit,
    ) {
        activity?.takeIf { !it.isDestroyed && !it.isFinishing }?.let { activity ->
            val basePermissions = PermissionRegistry.allPermissions()
            val permissionList = params.mapNotNull { permission ->
                basePermissions.firstOrNull { it.permLabel == permission.label }
            }
            val controller = PermissionFlowManager()
            // The listener is registered before startRequest returns the id. It reads the id
            // through this holder, so results for other requests are ignored.
            val permissionId = AtomicReference<String>()
            AtomePermission.registerForPermResult(activity, controller) { permissionResult ->
                if (permissionResult.referenceId == permissionId.get()) {
                    // Any exception while building the map becomes a failure Result passed to the
                    // callback.
                    val result = runCatching {
                        buildMap<String?, Any?> {
                            val status = permissionResult.step
                            // A blocked guide step adds multiPermissionGuideAction. It is an empty
                            // string when blockStatus is null.
                            if (status is ShowGuild && status.status == StepStatus.Block) {
                                put("multiPermissionGuideAction", status.blockStatus ?: "")
                            }

                            // The result may arrive later, so the activity is checked again. If it
                            // has gone, the map has no "permission" key.
                            if (!activity.isDestroyed && !activity.isFinishing) {
                                put(
                                    "permission",
                                    PermissionRegistry.statusMapFor(
                                        permissionResult.perm,
                                        activity
                                    ).map {
                                        mapOf(
                                            "type" to "permission",
                                            "permissionName" to it.key,
                                            "status" to it.value
                                        )
                                    }
                                )
                            }
                        }
                    }
                    // Runs for each matching result that the listener receives.
                    callback(result)
                }
            }
            val referenceId = controller.startRequest(
                Option(
                    GroupPermission(children = permissionList)
                )
            )
            permissionId.set(referenceId)
            return
        }

        // With no usable activity, the callback still gets a success holding an empty map.
        callback(runCatching { emptyMap() })
    }

    protected fun getBoostPlugin(): AtomeBoostPlugin? = boostPlugin
}
