/*
 * Produces two keyboard item lists from a fixed ten-number list held by a single shared instance.
 * Each list keeps one order, forward or reversed, puts a Space2 item before its final number and
 * ends with a Delete item. Every call builds a new ArrayList, so callers may change the result
 * without touching the shared frames.
 */
package app.frames;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FrameSequenceBuilder {

    public static final FrameSequenceBuilder instance;

    private static final List frames;

    private FrameSequenceBuilder() {

    }

    // All items but the last, then a spacer, the last item and the delete item
    public final List<KeyboardItem> buildForwardSequence() {
        List resultList = new ArrayList();
        // take(size - 1) drops the last number; with the fixed list this gives 1 through 9, so the
        // full result is 1..9, Space2, 0, Delete, thirteen items.
        resultList.addAll(CollectionsKt.take(frames, frames.size() - 1));
        resultList.add(KeyboardItem.Space2.INSTANCE);
        resultList.add(CollectionsKt.last(frames));
        resultList.add(KeyboardItem.Delete.INSTANCE);
        return resultList;
    }

    public final List<KeyboardItem> buildReverseSequence() {
        List resultList = new ArrayList();
        // Reversing first changes which number lands after the spacer: the result is 0, 9 down to
        // 2, then Space2, 1, Delete.
        List reversedFrames = CollectionsKt.reversed(frames);
        resultList.addAll(CollectionsKt.take(reversedFrames, reversedFrames.size() - 1));
        resultList.add(KeyboardItem.Space2.INSTANCE);
        resultList.add(CollectionsKt.last(reversedFrames));
        resultList.add(KeyboardItem.Delete.INSTANCE);
        return resultList;
    }

    static {
        FrameSequenceBuilder builder = new FrameSequenceBuilder();
        instance = builder;
        // The list must stay non-empty: with no items, take would get a negative count and last
        // would throw.
        frames = CollectionsKt.listOf(new KeyboardItem.Number[]{new KeyboardItem.Number(1), new KeyboardItem.Number(2), new KeyboardItem.Number(3), new KeyboardItem.Number(4), new KeyboardItem.Number(5), new KeyboardItem.Number(6), new KeyboardItem.Number(7), new KeyboardItem.Number(8), new KeyboardItem.Number(9), new KeyboardItem.Number(0)});
    }
}
