// Part of the backend stand-in: parses the share links (in a text) that data/parse.json knows into a title
// and a video address, and serves the files that its answers name (data/media).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

class ParseRoutes {

    /** Whether a share text, as the app sends it, holds the entry's link (trailing slashes aside). */
    static boolean holds(String text, JsonObject entry) {
        String link = entry.get("link").getAsString().replaceAll("/+$", "");
        for (String word : text.split("\\s+")) {
            if (word.replaceAll("/+$", "").equals(link)) {
                return true;
            }
        }
        return false;
    }

    static void register(BackendServer backend) {
        backend.route("api/video/parse", request -> {
            backend.store.user(request);
            for (JsonElement e : backend.data("parse.json").getAsJsonArray()) {
                JsonObject video = e.getAsJsonObject();
                if (holds(request.param("url"), video)) {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("title", video.get("title").getAsString());
                    result.put("video_without_watermark", backend.file(video.get("video").getAsString()));
                    result.put("source", video.get("source").getAsString());
                    return BackendServer.ok(result);
                }
            }
            return BackendServer.answer(1, "msg", "再试一次", null);
        });
        backend.route("api/video/file", request -> {
            Path media = backend.dataDir.resolve("media");
            Path file = media.resolve(request.param("name")).normalize();
            if (!file.startsWith(media) || !Files.isRegularFile(file)) {
                throw new BackendServer.HttpError(404, "no such file");
            }
            return Files.readAllBytes(file);
        });
    }
}
