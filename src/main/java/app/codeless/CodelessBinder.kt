/*
 * Builds click listeners that wrap a view's existing listener and log a codeless app event after
 * each click. The two factory methods return null when CampaignShowPolicy reports this class
 * disabled or when construction throws. On a click, the wrapper calls the original listener first.
 * Then logClickEvent builds a parameter Bundle with ClickParameterBuilder, rewrites it with
 * convertValueToSum, and queues sendEvent, which logs through AppEventsLogger. Views are held
 * weakly, so logging is skipped once the root or host is gone, and the binder's own methods catch
 * Throwable and pass it to CampaignShowPolicy.handleThrowable.
 */
package app.codeless

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import app.lornebex.CampaignConditions
import app.webview.config.ValueConverter
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.codeless.internal.EventBinding
import core.ChallengeState
import crashguard.CampaignShowPolicy
import java.lang.ref.WeakReference

object CodelessBinder {
    /**
     * Gives the caller no wrapper at all, rather than a partial one, when the policy disables this
     * class or the constructor throws.
     */
    @JvmStatic
    fun createListener(
        mapping: EventBinding,
        rootView: View,
        hostView: View
    ): ViewClickListener? {
        return if (CampaignShowPolicy.isDisabled(CodelessBinder::class.java)) null else try {
            ViewClickListener(mapping, rootView, hostView)
        } catch (th: Throwable) {
            CampaignShowPolicy.handleThrowable(th, CodelessBinder::class.java)
            null
        }
    }

    /**
     * Same contract as createListener, for item clicks on an AdapterView.
     */
    @JvmStatic
    fun createAdapterListener(
        mapping: EventBinding,
        rootView: View,
        hostView: AdapterView<*>
    ): ItemClickListener? {
        return if (CampaignShowPolicy.isDisabled(CodelessBinder::class.java)) null else try {
            ItemClickListener(mapping, rootView, hostView)
        } catch (th: Throwable) {
            CampaignShowPolicy.handleThrowable(th, CodelessBinder::class.java)
            null
        }
    }

    /**
     * The parameters are built and converted on the calling thread; only the sending step is
     * deferred.
     */
    @JvmStatic
    fun logClickEvent(mapping: EventBinding, rootView: View, hostView: View) {
        if (CampaignShowPolicy.isDisabled(CodelessBinder::class.java)) return
        try {
            val eventName = mapping.b()
            val parameters = ClickParameterBuilder.build(mapping, rootView, hostView)
            convertValueToSum(parameters)
            // The event is sent off the calling thread.
            ChallengeState.getExecutor().execute {
                sendEvent(
                    eventName,
                    parameters
                )
            }
        } catch (th: Throwable) {
            CampaignShowPolicy.handleThrowable(
                th,
                CodelessBinder::class.java
            )
        }
    }

    /**
     * The disabled check runs again when the queued task executes, not only when it is queued. A
     * new logger is built from the application context for each event.
     */
    private fun sendEvent(eventName: String, parameters: Bundle) {
        if (CampaignShowPolicy.isDisabled(CodelessBinder::class.java)) return
        try {
            AppEventsLogger.newLogger(ChallengeState.getApplicationContext()).logEvent(eventName, parameters)
        } catch (th: Throwable) {
            CampaignShowPolicy.handleThrowable(th, CodelessBinder::class.java)
        }
    }

    /**
     * Mutates the given Bundle in place. If parseValue throws, the codeless flag below is never
     * set, because putString comes after the conversion.
     */
    fun convertValueToSum(parameters: Bundle) {
        if (CampaignShowPolicy.isDisabled(this)) return
        try {
            // getString yields null when the key is absent or holds a non-String. A value already
            // converted to a double is therefore left alone on a second call.
            val stringExtra = parameters.getString("_valueToSum")
            stringExtra?.let {
                parameters.putDouble(
                    "_valueToSum",
                    ValueConverter.parseValue(it)
                )
            }
            // Set whether or not a value to sum was present.
            parameters.putString(
                "_is_fb_codeless",
                "1"
            )
        } catch (th: Throwable) {
            CampaignShowPolicy.handleThrowable(th, this)
        }
    }

    // Wraps the view's existing click listener and logs a codeless event after it runs.
    class ViewClickListener(
        private val mapping: EventBinding,
        rootView: View,
        hostView: View
    ) : View.OnClickListener {
        /**
         * Captured once at construction, so a listener set on the host later is not called by this
         * wrapper.
         */
        private val delegate: View.OnClickListener?

        private val hostRef = WeakReference(hostView)
        /**
         * Weak references keep this listener from holding the view tree alive; once either is
         * cleared the click still reaches the delegate but is not logged.
         */
        private val rootRef = WeakReference(rootView)
        private var active: Boolean

        fun isActive(): Boolean {
            return active
        }

        init {
            delegate = CampaignConditions.findClickListener(hostView)
            active = true
        }

        override fun onClick(view: View) {
            if (CampaignShowPolicy.isDisabled(this)) return
            try {
                if (CampaignShowPolicy.isDisabled(this)) return
                // With no original handler, the click is only logged.
                delegate?.onClick(view)
                val root = rootRef.get()
                val host = hostRef.get()
                // Logs against the stored host view, not the view passed to onClick.
                if (root != null && host != null) logClickEvent(mapping, root, host)
            } catch (th: Throwable) {
                CampaignShowPolicy.handleThrowable(th, this)
            }
        }
    }

    // Wraps the adapter view's existing item click listener and logs a codeless event after it runs.
    class ItemClickListener(
        private val mapping: EventBinding,
        rootView: View,
        hostView: AdapterView<*>
    ) : AdapterView.OnItemClickListener {
        private val delegate: AdapterView.OnItemClickListener?
        private val hostRef = WeakReference(hostView)

        private val rootRef = WeakReference(rootView)

        private var active: Boolean

        fun isActive(): Boolean {
            return active
        }

        init {
            // Read once here, so a later change to the AdapterView's item listener is not
            // forwarded.
            delegate = hostView.onItemClickListener
            active = true
        }

        override fun onItemClick(
            adapterView: AdapterView<*>?,
            view: View,
            position: Int,
            id: Long
        ) {
            delegate?.onItemClick(adapterView, view, position, id)
            val root = rootRef.get()
            val host = hostRef.get()
            if (root != null && host != null) {
                // The AdapterView itself is passed as the host, not the clicked row view.
                logClickEvent(mapping, root, host)
            }
        }
    }
}
