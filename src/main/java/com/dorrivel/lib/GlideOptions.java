/*
 * Narrows apply's return type so that option chains stay typed as this class.
 */
package com.dorrivel.lib;

import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of this library's Glide API (written by hand in the shape of Glide's
 * generated one); GlideRequests keeps every manager's options in this type.
 */
public final class GlideOptions extends RequestOptions {

    @Override
    @NonNull
    public GlideOptions apply(@NonNull RequestOptions other) {
        // The cast relies on the parent returning an object of this class.
        return (GlideOptions) super.apply(other);
    }
}
