/*
 * Each option method asks the parent builder for options it may change, applies one setting and
 * stores the result back. Each load override only narrows the return type. Every method returns
 * the builder itself, so settings and the model collect on one object until into() starts the
 * request.
 */
package com.dorrivel.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The request type of this library's Glide API (written by hand in the shape of Glide's generated
 * one): a RequestBuilder whose request options and loads return it, so a whole request is one
 * chain, e.g. ImageLoader.with(context).asBitmap().placeholder(id).error(id).load(url).into(view).
 */
@SuppressWarnings("unchecked")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only code in com.dorrivel.lib creates these. The transcode class fixes
     * the result type; for example, Bitmap.class yields a GlideRequest<Bitmap>.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // The result is stored back because the returned options may be a fresh copy rather than
        // the field's object, and without the assignment the setting could be lost. Every option
        // method below repeats this pattern.
        requestOptions = getMutableOptions().placeholder(resourceId);
        return this;
    }

    @CheckResult @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        requestOptions = getMutableOptions().placeholder(drawable);
        return this;
    }

    @CheckResult @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        requestOptions = getMutableOptions().error(resourceId);
        return this;
    }

    @CheckResult @NonNull
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        requestOptions = getMutableOptions().error(drawable);
        return this;
    }

    @CheckResult @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        requestOptions = getMutableOptions().diskCacheStrategy(strategy);
        return this;
    }

    /**
     * Width and height are the pixel size the image is loaded at, used in place of the target's
     * measured size.
     */
    @CheckResult @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        requestOptions = getMutableOptions().override(width, height);
        return this;
    }

    @CheckResult @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        requestOptions = getMutableOptions().centerCrop();
        return this;
    }

    @CheckResult @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        requestOptions = getMutableOptions().circleCrop();
        return this;
    }

    @CheckResult @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        requestOptions = getMutableOptions().transform(transformation);
        return this;
    }

    /**
     * Only the return type changes. The cast holds because the parent's load returns this same
     * builder, and the class-level annotation silences the unchecked warning.
     */
    @Override @CheckResult @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override @CheckResult @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * Java picks the overload by static type, so an Integer model goes to the parent's resource-id
     * overload, not the Object one.
     */
    @Override @CheckResult @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override @CheckResult @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override @CheckResult @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }
}
