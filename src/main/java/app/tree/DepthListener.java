/*
 * Node traversal hooks carrying depth; exit must be implemented, entry defaults to nothing.
 */
package app.tree;

import org.jsoup.nodes.r_2;

public interface DepthListener {

    default void onNodeEntered(r_2 node, int depth) {

    }

    void onNodeExited(r_2 node, int depth);


}
