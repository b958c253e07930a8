/*
 * Extends Glide's RequestManager so that every request it builds is typed as a GlideRequest. The
 * overridden as(Class) creates the GlideRequest itself through newRequest. The load, download,
 * asBitmap, asGif, asDrawable, asFile, downloadOnly and default-option overrides each pass to a
 * named helper, which calls the matching super method and casts the result to the narrower type.
 * Options that reach setRequestOptions are kept as GlideOptions.
 */
package com.dorrivel.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose requests are GlideRequest types. For each source type, the a(...) and
 * load(...) overloads end in the same loadX call, so both give the same request and only the
 * declared return type differs.
 */
public class GlideRequests extends RequestManager {
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder as(@NonNull Class resourceClass) {
        // Does not call super. The request is built directly as a GlideRequest owned by this
        // manager, with glide and context taken from the inherited RequestManager fields.
        return newRequest(resourceClass);
    }

    /**
     * A bare null argument matches several of these overloads and does not compile. The caller
     * must cast it to one source type, and that cast also picks which loadX method runs.
     */
    @CheckResult
    @NonNull
    public Object a(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @CheckResult
    @NonNull
    public Object a(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @CheckResult
    @NonNull
    public Object a(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @CheckResult
    @NonNull
    public Object a(@Nullable File file) {
        return loadFile(file);
    }

    @CheckResult
    @NonNull
    public Object a(@Nullable Integer resourceId) {
        return loadInteger(resourceId);
    }

    /**
     * Java picks this overload when the argument's static type is Object, even if the runtime
     * value is a String or File, because overloads are chosen at compile time. The call then goes
     * through loadObject to super.load(Object).
     */
    @CheckResult
    @NonNull
    public Object a(@Nullable Object object) {
        return loadObject(object);
    }

    @CheckResult
    @NonNull
    public Object a(@Nullable String string) {
        return loadString(string);
    }

    @Deprecated
    @CheckResult
    public Object a(@Nullable URL url) {
        return loadUrl(url);
    }

    @CheckResult
    @NonNull
    public Object a(@Nullable byte[] bytes) {
        return loadBytes(bytes);
    }

    /**
     * These overrides narrow Glide's return type to GlideRequest<Drawable>, so calls chained after
     * load keep the generated request type.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        return loadInteger(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object object) {
        return loadObject(object);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
        return loadBytes(bytes);
    }

    /**
     * Goes to applyDefaultOptions. The setDefaultRequestOptions override below goes to
     * setDefaultOptions instead.
     */
    @Override
    public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return applyDefaultOptions(requestOptions);
    }

    /**
     * In Glide's RequestManager, download(model) is downloadOnly() with the model loaded into it,
     * so the result is a GlideRequest<File> whatever the model's type.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> download(@Nullable Object object) {
        return downloadFile(object);
    }

    /**
     * Glide replaces the manager's defaults here, while applyDefaultRequestOptions merges the
     * given options into the current ones.
     */
    @Override
    public RequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return setDefaultOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return bitmapRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return gifRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return drawableRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        return fileRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnly() {
        return downloadOnlyRequest();
    }

    /**
     * All four arguments go straight to RequestManager, which stores glide and context in the
     * inherited fields that newRequest reads.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> newRequest(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * The cast needs super to return this manager. Any other return fails with
     * ClassCastException.
     */
    public GlideRequests applyDefaultOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    public GlideRequests setDefaultOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> bitmapRequest() {
        // super.asBitmap builds its request through the overridden as(Class), so the object at
        // runtime is a GlideRequest and the unchecked cast succeeds. The gif, drawable, file and
        // download helpers rely on the same path.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult @NonNull
    public GlideRequest<GifDrawable> gifRequest() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> drawableRequest() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * All loadX methods return GlideRequest<Drawable> whatever the source. A null source is
     * accepted and passed on to super.load.
     */
    @CheckResult @NonNull
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadInteger(@Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @Deprecated
    public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadObject(@Nullable Object object) {
        // Object covers model types that have no overload of their own. Glide chooses how to load
        // the model from its runtime class.
        return (GlideRequest<Drawable>) super.load(object);
    }

    @CheckResult @NonNull
    public GlideRequest<File> fileRequest() {
        return (GlideRequest<File>) super.asFile();
    }

    @CheckResult @NonNull
    public GlideRequest<File> downloadFile(@Nullable Object object) {
        return (GlideRequest<File>) super.download(object);
    }

    @CheckResult @NonNull
    public GlideRequest<File> downloadOnlyRequest() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    /**
     * 给GlideApp提供过度管理options的能力,通过GlideOptions实现
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already GlideOptions pass straight through. Any other RequestOptions
        // first goes to a new GlideOptions and its apply, and super gets what that returns.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
