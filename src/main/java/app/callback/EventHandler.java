/*
 * Callback contract that receives each Action passed to handle.
 */
package app.callback;

import app.model.Action;

public interface EventHandler {
    /** 处理一个 Action */
    void handle(Action a);
}
