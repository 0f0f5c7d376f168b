/*
 * Shows a keypad of number, space and delete keys in a RecyclerView and passes taps on to a
 * SequenceListener. Each item's kind maps to a view type code, and that code chooses the layout to
 * inflate. Binding sets every key's size from itemWidth and fills in the number text. On a click,
 * the item is looked up again by its position: number keys call onFrameSelected, delete calls
 * onSequenceDone, and space does nothing.
 */
package app.frames

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briretia.core.R

class KeyboardAdapter(
    private val items: List<KeyboardItem>,
    private val itemWidth: Int,
    private val listener: SequenceListener
) : RecyclerView.Adapter<KeyboardViewHolder>() {
    /**
     * These codes must match the layout choice in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is KeyboardItem.Number -> 0
            KeyboardItem.Space2 -> 1
            KeyboardItem.Delete -> 2
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyboardViewHolder {
        // Any unknown code falls back to the number layout.
        val layoutId = when (viewType) {
            0 -> R.layout.view_aac_keyboard_number
            1 -> R.layout.view_aac_keyboard_space
            2 -> R.layout.view_aac_keyboard_delete
            else -> R.layout.view_aac_keyboard_number
        }
        val v = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return KeyboardViewHolder(v)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: KeyboardViewHolder, position: Int) {
        val view = holder.itemView
        val lp = view.layoutParams
        lp.width = itemWidth
        // Height keeps a 110:48 ratio to width; for example, itemWidth 220 gives 220 / 110.0 *
        // 48.0 = 96.
        lp.height = (itemWidth / 110.0 * 48.0).toInt()
        view.layoutParams = lp

        when (val item = items[position]) {
            is KeyboardItem.Number -> {
                view.findViewById<TextView>(R.id.tv_text).text = item.value.toString()
            }

            KeyboardItem.Space2 -> {
            }

            KeyboardItem.Delete -> {
            }
        }
        // The click uses the position captured at bind time, not one read when the tap happens.
        view.setOnClickListener {
            onItemClick(position, it)
        }
    }

    private fun onItemClick(position: Int, view: View) {
        when (val item = items[position]) {
            is KeyboardItem.Number -> {
                listener.onFrameSelected(item.value)
            }

            KeyboardItem.Space2 -> {

            }

            KeyboardItem.Delete -> {
                listener.onSequenceDone()
            }
        }
    }
}
