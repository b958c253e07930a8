/*
 * Makes every request manager Glide creates a GlideRequests. Glide's retriever calls the factory
 * returned here whenever it needs a new manager, and passes the glide instance, lifecycle, tree
 * node and context that the manager would have received anyway.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.dorrivel.lib.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The glue Glide's annotation processor generates for an app with its own Glide API (written by
 * hand): Glide finds this class by name and makes every request manager a
 * com.dorrivel.lib.GlideRequests, which ImageLoader hands out. Manifest modules are still read.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Every manager comes from this factory, so ImageLoader's casts of Glide.with
                // results to GlideRequests hold once Glide uses this module.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
