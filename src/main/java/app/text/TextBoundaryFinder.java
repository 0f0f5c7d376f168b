/*
 * Finds the text boundary after or before a position using a TextBreakIterator built over the
 * whole text. Each direction first locates the run around the position, then searches either
 * within that run or across the text, and falls back to the original position when no boundary is
 * found.
 */
package app.text;

import java.util.Locale;

public final class TextBoundaryFinder {
    private final TextBreakIterator breakIterator;

    public TextBoundaryFinder(Locale locale, CharSequence text) {
        breakIterator = new TextBreakIterator(text, 0, text.length(), locale);
    }

    public final int followingBoundary(int position) {
        int runStart = breakIterator.runStartOf(position);
        // When runStart is itself a run start, the search stays inside that run; otherwise the
        // general nextBoundary search is used.
        int boundary = breakIterator.isRunStart(runStart)
                ? breakIterator.nextBoundaryInRun(position)
                : breakIterator.nextBoundary(position);
        // -1 means no boundary was found; returning position then leaves the position unchanged.
        return boundary != -1 ? boundary : position;
    }

    public final int precedingBoundary(int position) {
        int runEnd = breakIterator.runEndOf(position);
        int boundary = breakIterator.isRunEnd(runEnd)
                ? breakIterator.previousBoundaryInRun(position)
                : breakIterator.previousBoundary(position);
        return boundary != -1 ? boundary : position;
    }
}
