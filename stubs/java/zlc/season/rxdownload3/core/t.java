// Stand-in for RxDownload3 (zlc.season.rxdownload3), which no registry serves: the status of a
// download mission, under the obfuscated name the app calls (core.t = Status).
package zlc.season.rxdownload3.core;

public class t {

    private final long downloaded;
    private final long total;

    public t(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }

    /** Bytes downloaded so far. */
    public long a() {
        return downloaded;
    }

    /** Size of the file in bytes (-1 while unknown). */
    public long b() {
        return total;
    }
}
