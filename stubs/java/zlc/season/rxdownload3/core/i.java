// Stand-in for RxDownload3: a download mission, the file at a URL (core.i = Mission).
package zlc.season.rxdownload3.core;

public class i {

    final String url;
    boolean overwrite;

    public i(String url) {
        this.url = url;
    }

    /** Whether a file already downloaded for the URL is downloaded again. */
    public void a(boolean overwrite) {
        this.overwrite = overwrite;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOverwrite() {
        return overwrite;
    }
}
