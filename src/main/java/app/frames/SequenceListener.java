/*
 * Callback pair: one call per selected frame index, one when the sequence completes.
 */
package app.frames;

public interface SequenceListener {
    void onFrameSelected(int index);
    void onSequenceDone();
}
