/*
 * Shows a grid of keys that type numbers into a bound EditText while the system soft keyboard
 * stays hidden. The constructor reads the aac_random_number flag and the inner spacing from XML,
 * then posts initKeyBoard. That method builds a RecyclerView grid that cannot scroll, picks a
 * sequence from FrameSequenceBuilder and sizes each cell from the screen width, then gives both to
 * KeyboardAdapter. The adapter callbacks write through the InputConnection that bindEditText
 * creates, so taps do nothing until bindEditText has been called.
 */
package com.briretia.core.view.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.frames.FrameSequenceBuilder
import app.frames.KeyboardAdapter
import app.frames.SequenceListener
import app.frames.SpaceItemDecoration
import com.briretia.core.R
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.screenWidth

class AACKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var inputConnection: InputConnection? = null
    /**
     * Not read from XML; both the grid span and the cell-width arithmetic use it, so the two stay
     * consistent.
     */
    private var columnCount: Int = 3
    private var innerPadding: Int = DimenUtils.dp(6)
    private var randomNumberEnabled: Boolean = false

    /**
     * Styled attributes must be read before initKeyBoard(), because the grid, the key order and
     * the spacing are fixed once, when the view is first attached.
     */
    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.AACKeyboardView)
            randomNumberEnabled =
                ta.getBoolean(R.styleable.AACKeyboardView_aac_random_number, false)
            innerPadding = ta.getDimensionPixelSize(
                R.styleable.AACKeyboardView_aac_keyboard_inner_padding,
                DimenUtils.dp(6)
            )
            ta.recycle()
        }
        post { initKeyBoard() }
    }

    private fun initKeyBoard() {
        val keyboardView = RecyclerView(context)
        keyboardView.overScrollMode = OVER_SCROLL_NEVER
        keyboardView.layoutManager = object : GridLayoutManager(context, columnCount) {
            // With both directions disabled, the grid lays out every key at once and the view's
            // WRAP_CONTENT height grows to fit them.
            override fun canScrollVertically() = false
            override fun canScrollHorizontally() = false
        }

        // When aac_random_number is true the reverse sequence is used; otherwise the forward one
        // is used.
        val data = if (randomNumberEnabled) {
            FrameSequenceBuilder.instance.buildReverseSequence()
        } else {
            FrameSequenceBuilder.instance.buildForwardSequence()
        }
        val totalPadding = paddingStart + paddingEnd
        val params = layoutParams
        val totalMargin = if (params is MarginLayoutParams) params.marginStart + params.marginEnd else 0
        val availableWidth = screenWidth() - totalPadding - totalMargin
        val totalItemSpacing = (columnCount - 1) * innerPadding
        // Example: a screen width of 1080 with no padding and margins of 24 on each side gives
        // 1032; two gaps of 18 leave 996, so each cell is 332. Integer division drops any
        // remainder.
        val itemWidth = (availableWidth - totalItemSpacing) / columnCount

        keyboardView.adapter = KeyboardAdapter(
            data, itemWidth, object : SequenceListener {
                override fun onFrameSelected(num: Int) {
                    // newCursorPosition 1 puts the cursor after the committed digits; with no
                    // bound EditText the safe call skips the write.
                    inputConnection?.commitText(num.toString(), 1)
                }

                override fun onSequenceDone() {
                    // Deletes one character before the cursor and none after it.
                    inputConnection?.deleteSurroundingText(1, 0)
                }
            }
        )
        // Uses the same innerPadding that the width arithmetic reserved, so the cells plus the
        // gaps fill the available width.
        keyboardView.addItemDecoration(SpaceItemDecoration(innerPadding))
        addView(keyboardView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindEditText(editText: EditText) {
        // A fresh EditorInfo is passed in and then discarded; only the returned connection is
        // kept, and each later call replaces the previous binding.
        inputConnection = editText.onCreateInputConnection(EditorInfo())
        editText.setShowSoftInputOnFocus(false)
    }

}
