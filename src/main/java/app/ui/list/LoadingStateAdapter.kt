/*
 * Gives LoadingHelper the view for its loading state by inflating layout_load_loading. Binding
 * changes nothing, so the view is shown exactly as inflated.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briretia.core.R
import com.dylanc.loadinghelper.LoadingHelper

class LoadingStateAdapter :
    LoadingHelper.Adapter<LoadingStateAdapter.LoadingViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LoadingViewHolder {
        return LoadingViewHolder(
            inflater.inflate(
                R.layout.layout_load_loading,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LoadingViewHolder) = bindLoadingView(holder)

    /**
     * The loading view holds no state, so there is nothing to set.
     */
    private fun bindLoadingView(holder: LoadingViewHolder) {
    }

    inner class LoadingViewHolder(rootView: View) :
        LoadingHelper.ViewHolder(rootView)
}
