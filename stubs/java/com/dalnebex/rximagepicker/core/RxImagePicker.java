// Stand-in for RxImagePicker 2.2's core.RxImagePicker (com.dalnebex.rximagepicker, not served): makes an
// implementation of a picker interface whose @Camera methods take a photo through Android's camera
// (ACTION_IMAGE_CAPTURE) and whose @Gallery methods open the given picker Activity or Android's picker
// (ACTION_GET_CONTENT). The first argument is the FragmentActivity to start from; a second, an
// ICustomPickerConfiguration, goes to the picker Activity. Each call returns an Observable that starts the
// screen when subscribed and emits one Result per picture, then completes (with none when cancelled).
package com.dalnebex.rximagepicker.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.dalnebex.rximagepicker.entity.Result;
import com.dalnebex.rximagepicker.entity.sources.Camera;
import com.dalnebex.rximagepicker.entity.sources.Gallery;
import com.dalnebex.rximagepicker.ui.ICustomPickerConfiguration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class RxImagePicker {

    public static final RxImagePicker INSTANCE = new RxImagePicker();
    public static final String EXTRA_CONFIGURATION = "rximagepicker.configuration";
    private static final String TAG = "RxImagePicker";

    private RxImagePicker() {
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> pickerClass) {
        return (T) Proxy.newProxyInstance(pickerClass.getClassLoader(), new Class<?>[]{pickerClass},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return open(method, (FragmentActivity) args[0], args.length > 1 ? args[1] : null);
                    }
                });
    }

    private Observable<Result> open(final Method method, final FragmentActivity activity, final Object configuration) {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> emitter) {
                Intent intent;
                Uri output = null;
                Gallery gallery = method.getAnnotation(Gallery.class);
                if (method.getAnnotation(Camera.class) != null) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    output = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
                } else if (gallery != null && Activity.class.isAssignableFrom(gallery.componentClazz())) {
                    intent = new Intent(activity, gallery.componentClazz());
                    if (configuration instanceof ICustomPickerConfiguration) {
                        intent.putExtra(EXTRA_CONFIGURATION, (ICustomPickerConfiguration) configuration);
                    }
                } else if (gallery != null) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                } else {
                    emitter.onError(new IllegalArgumentException(method + " has neither @Camera nor @Gallery"));
                    return;
                }
                resultFragment(activity).start(intent, output, emitter);
            }
        });
    }

    private static ResultFragment resultFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that starts the picker and turns its answer into Results. */
    public static class ResultFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Result>> pending = new SparseArray<>();
        private final SparseArray<Uri> outputs = new SparseArray<>();
        private int nextCode = 1;

        void start(Intent intent, Uri cameraOutput, ObservableEmitter<Result> emitter) {
            int code = nextCode++;
            pending.put(code, emitter);
            outputs.put(code, cameraOutput);
            startActivityForResult(intent, code);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ObservableEmitter<Result> emitter = pending.get(requestCode);
            Uri output = outputs.get(requestCode);
            pending.remove(requestCode);
            outputs.remove(requestCode);
            if (emitter == null) {
                return;
            }
            Context context = getActivity();
            if (resultCode == Activity.RESULT_OK && output != null) {
                emitter.onNext(new Result(output));
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        emitter.onNext(new Result(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    emitter.onNext(new Result(data.getData()));
                }
            } else if (output != null && context != null) {
                context.getContentResolver().delete(output, null, null);
            }
            emitter.onComplete();
        }
    }
}
