/*
 * Supplies the RequestManagerRetriever factory that builds each request manager as an
 * ImageRequestManager from the given Glide, lifecycle, tree node and context.
 */
package com.bumptech.glide;

import android.content.Context;

import image.ImageRequestManager;
import manager.Lifecycle;
import manager.RequestManagerRetriever;
import manager.RequestManagerTreeNode;

final class a_2 implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }
}
