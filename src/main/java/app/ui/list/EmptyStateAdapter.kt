/*
 * Gives LoadingHelper the view for its empty state by inflating layout_load_empty and filling it
 * with the text and Lottie animation file name stored through setEmptyContent.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.briretia.core.R
import com.dylanc.loadinghelper.LoadingHelper

class EmptyStateAdapter :
    LoadingHelper.Adapter<EmptyStateAdapter.EmptyViewHolder>() {

    /**
     * Both start empty, so a bind before setEmptyContent shows no text and starts no animation.
     */
    private var animFileName = ""
    private var text = ""

    fun setEmptyContent(animFileName: String, text: String) {
        this.animFileName = animFileName
        this.text = text
        // This asks for a rebind, so a view that is already showing picks up the new values.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyViewHolder {
        return EmptyViewHolder(
            inflater.inflate(
                R.layout.layout_load_empty,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: EmptyViewHolder) = bindEmptyView(holder)

    private fun bindEmptyView(holder: EmptyViewHolder) {
        // The text is set on every bind, so an empty value clears any earlier text.
        holder.rootView.findViewById<TextView>(R.id.emptyText).text = text
        val emptyAnim = holder.rootView.findViewById<LottieAnimationView>(R.id.emptyAnim)
        // A blank name skips both calls, so the view keeps whatever animation it already had.
        if (animFileName.isNotBlank()) {
            emptyAnim.setAnimation(animFileName)
            emptyAnim.playAnimation()
        }
    }

    inner class EmptyViewHolder(rootView: View) :
        LoadingHelper.ViewHolder(rootView)
}
