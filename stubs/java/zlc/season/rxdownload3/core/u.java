// Stand-in for RxDownload3: the status of a mission whose file is complete (core.u = Succeed).
package zlc.season.rxdownload3.core;

public class u extends t {

    public u(long size) {
        super(size, size);
    }
}
