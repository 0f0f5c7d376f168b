/*
 * Listener contract with a show callback and a hide callback, each receiving a Session.
 */
package app.callback;

import app.model.Session;

public interface SheetListener {
    void onShow(Session session);

    void onHide(Session session);
}
