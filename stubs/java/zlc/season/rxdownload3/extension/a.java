// Stand-in for RxDownload3: the extension that lets a mission be deleted with its file
// (extension.a = DeleteExtension): RxDownload.a(url, true) deletes the file only with it added.
package zlc.season.rxdownload3.extension;

public class a {
}
