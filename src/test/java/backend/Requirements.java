package backend;

import com.google.gson.JsonObject;

/** Test access to the backend stand-in's requirement pool: more listed requirements, as other buyers would publish them. */
public final class Requirements {

    private Requirements() {
    }

    /** Lists count more copies of the requirement with the id, each with its own id and its number after the title. */
    public static void copy(BackendServer server, String id, int count) {
        synchronized (server.store) {
            JsonObject original = server.store.find("requirements", "id", id);
            for (int i = 1; i <= count; i++) {
                JsonObject copy = original.deepCopy();
                copy.addProperty("id", String.valueOf(1000 + i));
                copy.addProperty("title", Store.s(original, "title") + " " + i);
                server.store.coll("requirements").add(copy);
            }
        }
    }
}
