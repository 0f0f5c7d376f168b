/*
 * Callback for reporting step numbers, completion and selected string items.
 */
package app.callback2;

public interface ProgressListener {
    void onStep(int step);

    void onFinish();

    void onItemsSelected(java.util.List<String> items);
}
