/*
 * Types text into a SuperTextView one character per run, reposting itself until the current string
 * is complete, then pausing and moving on to the next string, wrapping to the first.
 */
package com.briretia.core.view

class TypewriterRunnable(private val textView: SuperTextView) : Runnable {

    override fun run() {
        if (!textView.isFinished) {
            if (!textView.textList.isNullOrEmpty()) {
                // index counts the characters shown, from 0, an empty string, up to the full
                // length.
                textView.text =
                    textView.textList!![textView.charIndex].subSequence(0, textView.index)
                // Each character waits duration divided by the length, for example 1000 over 5
                // characters gives 200ms.
                if (textView.index < textView.textList!![textView.charIndex].length) { //还没显示完
                    textView.index++ //循环自加
                    textView.postDelayed(
                        this,
                        (textView.duration / textView.textList!![textView.charIndex].length).toLong()
                    )
                } else { //显示完了
                    textView.index = 0
                    if (textView.charIndex < textView.textList!!.size - 1) {
                        textView.charIndex++
                    } else {
                        textView.charIndex = 0
                    }
                    textView.postDelayed(this, textView.delay.toLong())
                }
            }
        }
    }
}
