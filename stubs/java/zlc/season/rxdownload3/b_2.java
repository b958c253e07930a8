// Stand-in for RxDownload3's RxDownload object (b_2.a, the obfuscated name the app calls): downloads
// a mission's file with OkHttp into the app's download folder, reporting its progress and end as
// statuses (core.t, core.u Succeed, core.g Failed), and gives, stops and deletes missions by URL.
package zlc.season.rxdownload3;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload3.core.b;
import zlc.season.rxdownload3.core.g;
import zlc.season.rxdownload3.core.i;
import zlc.season.rxdownload3.core.t;
import zlc.season.rxdownload3.core.u;

public class b_2 {

    public static final b_2 a = new b_2();

    private final OkHttpClient client = new OkHttpClient();
    /** URLs whose running download is to stop. */
    private final Map<String, Boolean> stopped = new ConcurrentHashMap<>();

    /** Where the file of url is kept. */
    public File fileOf(String url) {
        Context context = b.a_9.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return new File(dir, name.isEmpty() ? "download" : name);
    }

    /** The file already downloaded for the mission; an error when there is none. */
    public Maybe<File> f(i mission) {
        return e(mission.getUrl());
    }

    /** The file downloaded for url; an error when there is none. */
    public Maybe<File> e(String url) {
        File file = fileOf(url);
        return file.isFile() && file.length() > 0 ? Maybe.just(file)
                : Maybe.<File>error(new FileNotFoundException(file.getPath()));
    }

    /**
     * The mission's statuses: with autoStart the file is downloaded (again if the mission
     * overwrites, else only when it is missing), ending with Succeed or Failed.
     */
    public Flowable<t> a_6(final i mission, final boolean autoStart) {
        return Flowable.create(new FlowableOnSubscribe<t>() {
            @Override
            public void subscribe(FlowableEmitter<t> emitter) {
                File file = fileOf(mission.getUrl());
                if (!autoStart) {
                    emitter.onNext(new t(file.length(), file.length()));
                    emitter.onComplete();
                    return;
                }
                if (mission.isOverwrite() || !file.isFile() || file.length() == 0) {
                    if (!download(mission.getUrl(), file, emitter)) {
                        emitter.onComplete();
                        return;
                    }
                }
                emitter.onNext(new u(file.length()));
                emitter.onComplete();
            }
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io());
    }

    /** Downloads url into file; false (after a Failed status, or when stopped) if it did not. */
    private boolean download(String url, File file, FlowableEmitter<t> emitter) {
        stopped.remove(url);
        File part = new File(file.getPath() + ".part");
        long done = 0;
        long total = -1;
        // One plain GET with no Range header, so a stopped or failed download always starts again
        // from byte zero, while RxDownload3 itself can resume a partly downloaded file.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            total = body.contentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (emitter.isCancelled() || stopped.containsKey(url)) {
                        part.delete();
                        return false;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    emitter.onNext(new t(done, total));
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            return true;
        } catch (Exception e) {
            part.delete();
            emitter.onNext(new g(done, total, e));
            return false;
        }
    }

    /** Stops the download of url, deleting its file as well when deleteFile (extension.a added). */
    public Maybe<Object> a(String url, boolean deleteFile) {
        stopped.put(url, true);
        if (deleteFile && b.a_9.hasExtension(zlc.season.rxdownload3.extension.a.class)) {
            fileOf(url).delete();
        }
        return Maybe.empty();
    }

    /** Stops the download of url. */
    public Maybe<Object> d(String url) {
        stopped.put(url, true);
        return Maybe.empty();
    }
}
