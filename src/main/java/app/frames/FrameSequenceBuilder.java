package app.frames;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FrameSequenceBuilder {

    /**
     * Assigned before frames in the static block, but frames is set before any method can run.
     */
    public static final FrameSequenceBuilder instance;

    private static final List frames;

    private FrameSequenceBuilder() {

    }

    // All items but the last, then a spacer, the last item and the delete item
    public final List buildForwardSequence() {
        // With ten frames, size() - 1 passes 9 to X0, and the list grows by three fixed trailing
        // items.
        List resultList = new ArrayList();
        resultList.addAll(CollectionsKt.X0(frames, frames.size() - 1));
        resultList.add(FrameItem.Space2.instance);
        resultList.add(CollectionsKt.B0(frames));
        resultList.add(FrameItem.Delete.instance);
        return resultList;
    }

    public final List buildReverseSequence() {
        List resultList = new ArrayList();
        // Same layout as buildForwardSequence, but built from reversedFrames rather than frames.
        List reversedFrames = CollectionsKt.f(frames);
        resultList.addAll(CollectionsKt.X0(reversedFrames, reversedFrames.size() - 1));
        resultList.add(FrameItem.Space2.instance);
        resultList.add(CollectionsKt.B0(reversedFrames));
        resultList.add(FrameItem.Delete.instance);
        return resultList;
    }

    static {
        FrameSequenceBuilder builder = new FrameSequenceBuilder();
        instance = builder;
        // Ten Number items in keypad order, 1 through 9, then 0.
        frames = CollectionsKt.q(new FrameItem.Number[]{new FrameItem.Number(1), new FrameItem.Number(2), new FrameItem.Number(3), new FrameItem.Number(4), new FrameItem.Number(5), new FrameItem.Number(6), new FrameItem.Number(7), new FrameItem.Number(8), new FrameItem.Number(9), new FrameItem.Number(0)});
    }
}
