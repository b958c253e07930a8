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
 * Request manager that exposes the inherited one-letter overrides under named methods returning
 * GlideRequest types. For each source type, the a(...) and b(...) overloads end in the same loadX
 * call, so both give the same request and only the declared return type differs.
 */
public class GlideRequests extends RequestManager {
    /**
     * Builder creation goes to newRequest, so builders made this way are GlideRequest instances.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull Class resourceClass) {
        return newRequest(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Integer resourceId) {
        return loadInteger(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Object object) {
        return loadObject(object);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public Object a(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable byte[] bytes) {
        return loadBytes(bytes);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable Integer resourceId) {
        return loadInteger(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable Object object) {
        return loadObject(object);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder b(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable byte[] bytes) {
        return loadBytes(bytes);
    }

    /**
     * Goes to applyDefaultOptions and so to super.b. The c(RequestOptions) override below goes to
     * setDefaultOptions and super.c instead.
     */
    @Override
    public RequestManager b(@NonNull RequestOptions requestOptions) {
        return applyDefaultOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder c(@Nullable Object object) {
        return downloadFile(object);
    }

    @Override
    public RequestManager c(@NonNull RequestOptions requestOptions) {
        return setDefaultOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder h() {
        return bitmapRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder i() {
        return gifRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder j() {
        return drawableRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder k() {
        return fileRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder l() {
        return downloadOnlyRequest();
    }

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every typed request is built here, and the result type follows resourceClass: Bitmap.class
     * gives GlideRequest<Bitmap>.
     */
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> newRequest(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    /**
     * The cast needs super.b to return this manager. Any other return fails with
     * ClassCastException.
     */
    public GlideRequests applyDefaultOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.b(requestOptions);
    }

    public GlideRequests setDefaultOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.c(requestOptions);
    }

    /**
     * Generic casts are erased, so only the GlideRequest class is checked at runtime. The
     * inherited builder must be a GlideRequest, as newRequest creates.
     */
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> bitmapRequest() {
        return (GlideRequest<Bitmap>) super.h();
    }

    @CheckResult @NonNull
    public GlideRequest<GifDrawable> gifRequest() {
        return (GlideRequest<GifDrawable>) super.i();
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> drawableRequest() {
        return (GlideRequest<Drawable>) super.j();
    }

    /**
     * All loadX methods return GlideRequest<Drawable> whatever the source. A null source is
     * accepted and passed on to super.b.
     */
    @CheckResult @NonNull
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.b(bitmap);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.b(drawable);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (GlideRequest<Drawable>) super.b(string);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.b(uri);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (GlideRequest<Drawable>) super.b(file);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadInteger(@Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.b(resourceId);
    }

    @CheckResult
    @Deprecated
    public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.b(url);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] bytes) {
        return (GlideRequest<Drawable>) super.b(bytes);
    }

    @CheckResult @NonNull
    public GlideRequest<Drawable> loadObject(@Nullable Object object) {
        return (GlideRequest<Drawable>) super.b(object);
    }

    @CheckResult @NonNull
    public GlideRequest<File> fileRequest() {
        return (GlideRequest<File>) super.k();
    }

    @CheckResult @NonNull
    public GlideRequest<File> downloadFile(@Nullable Object object) {
        return (GlideRequest<File>) super.c(object);
    }

    @CheckResult @NonNull
    public GlideRequest<File> downloadOnlyRequest() {
        return (GlideRequest<File>) super.l();
    }

    /**
     * 给GlideApp提供过度管理options的能力,通过GlideOptions实现
     */
    @Override
    protected void a(@NonNull RequestOptions requestOptions) {
        // Options that are already GlideOptions pass straight through. Any other RequestOptions
        // first goes to a new GlideOptions and its b, and super.a gets what that returns.
        if (requestOptions instanceof GlideOptions) {
            super.a(requestOptions);
        } else {
            super.a(new GlideOptions().b(requestOptions));
        }
    }
}
