/*
 * A bare holder that wraps one inflated keypad key view.
 */
package app.frames

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class KeyboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
