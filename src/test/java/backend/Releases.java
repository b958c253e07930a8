/*
 * Points the store's "version" object at a new latest release with its download path and update
 * text, and stores the APK bytes under that path when they are given.
 */
package backend;

import com.google.gson.JsonObject;

/** Test access to the backend stand-in's releases: publishes a new version, as the mall's admin would. */
public final class Releases {

    private Releases() {
    }

    /** Makes version the latest release; its APK is served under its download path when apk is not null. */
    public static void publish(BackendServer server, String version, byte[] apk) {
        // Locks the store so the three properties and the file change together for any code that
        // also synchronizes on it.
        synchronized (server.store) {
            JsonObject v = server.store.obj("version");
            // The path is built from the version, so publishing the same version twice points at
            // the same file.
            String path = "uploads/yhw-" + version + ".apk";
            v.addProperty("latest", version);
            v.addProperty("apk", path);
            v.addProperty("update_content", "New in " + version);
            if (apk != null) {
                server.store.putFile(path, apk);
            }
        }
    }
}
