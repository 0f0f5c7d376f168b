/*
 * Gives LoadingHelper the view for its error state by inflating layout_load_error and routing
 * clicks on its retry button to the holder's reload listener.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briretia.core.R
import com.dylanc.loadinghelper.LoadingHelper

class ErrorStateAdapter :
    LoadingHelper.Adapter<ErrorStateAdapter.ErrorViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ErrorViewHolder {
        return ErrorViewHolder(
            inflater.inflate(
                R.layout.layout_load_error,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ErrorViewHolder) = bindErrorView(holder)

    private fun bindErrorView(holder: ErrorViewHolder) {
        // Each bind replaces the previous click listener, so one tap calls reload once.
        holder.retryButton.setOnClickListener {
            onRetryClick(holder, it)
        }
    }

    private fun onRetryClick(holder: ErrorViewHolder, view: View) {
        // Nothing happens when no reload listener is set.
        holder.onReloadListener?.onReload()
    }

    inner class ErrorViewHolder(rootView: View) :
        LoadingHelper.ViewHolder(rootView) {
        /**
         * The result is stored in a non-null View, so a layout without bt_retry throws when the
         * holder is created.
         */
        val retryButton: View = rootView.findViewById(R.id.bt_retry)
    }
}
