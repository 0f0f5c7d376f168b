package textformat

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Lays the typed text out on [format] (AACField's aac_format, e.g. "#### #### ####"): each letter,
 * digit, '#' or '*' of the format takes one typed character, every other format character is a
 * separator that is put in by the watcher. Text longer than the format keeps its rest unformatted.
 */
class FormatTextWatcher(private val format: String, private val editText: EditText) : TextWatcher {
    private var formatting = false

    private fun isSlot(c: Char) = c.isLetterOrDigit() || c == '#' || c == '*'

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val separators = format.filterNot(::isSlot).toSet()
        val raw = s.filterNot { it in separators }
        val out = StringBuilder()
        var i = 0
        for (c in format) {
            if (i >= raw.length) break
            out.append(if (isSlot(c)) raw[i++] else c)
        }
        out.append(raw, i, raw.length)
        if (out.toString() == s.toString()) return
        formatting = true
        s.replace(0, s.length, out)
        editText.setSelection(s.length)
        formatting = false
    }
}
