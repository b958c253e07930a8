// Stand-in for RxDownload3's ApkInstallExtension: the extension ApkUpdateHelper adds, and its
// Installing (c) and Installed (b) statuses, which the helper logs when a mission reports them
// (ApkUpdateHelper.install hands the APK to Android's installer itself).
package zlc.season.rxdownload3.extension;

import zlc.season.rxdownload3.core.t;

public class ApkInstallExtension {

    public static class c extends t {
        public c(long size) {
            super(size, size);
        }
    }

    public static class b extends t {
        public b(long size) {
            super(size, size);
        }
    }
}
