// Stand-in for RxDownload3: the status of a mission that failed (core.g = Failed).
package zlc.season.rxdownload3.core;

public class g extends t {

    private final Throwable throwable;

    public g(long downloaded, long total, Throwable throwable) {
        super(downloaded, total);
        this.throwable = throwable;
    }

    /** Why the download failed. */
    public Throwable a_7() {
        return throwable;
    }
}
