/*
 * Sealed exception family with fixed messages, so callers can match both cases exhaustively in a
 * when.
 */
package com.briretia.paylater.moudle.kyc.newocr.statemachine

sealed class OcrPageStateException(message: String) : Exception(message) {
    class BackToPreviousPageException : OcrPageStateException("page should not be back to previous page")

    class PageStateException : OcrPageStateException("Page state exception")
}
