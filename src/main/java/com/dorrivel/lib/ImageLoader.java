/*
 * Static shortcuts over Glide.with that return the library's request manager type.
 */
package com.dorrivel.lib;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Entry to this library's Glide API: the request manager for a context or fragment, tied to its
 * lifecycle; its requests are GlideRequest chains.
 */
public final class ImageLoader {

    /**
     * Private, so no instance can be made.
     */
    private ImageLoader() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds because GeneratedAppGlideModuleImpl's factory builds every manager as a
        // GlideRequests.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
