// Part of the backend stand-in: parses the share links (in a text) that data/parse.json knows into a title
// and a video address, and serves those videos (data/videos).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ParseRoutes {

    static void register(BackendServer backend) {
        backend.route("api/video/parse", request -> {
            backend.store.user(request);
            List<String> links = new ArrayList<>();
            for (String word : request.param("url").split("\\s+")) {
                links.add(word.replaceAll("/+$", ""));
            }
            for (JsonElement e : backend.data("parse.json").getAsJsonArray()) {
                JsonObject video = e.getAsJsonObject();
                if (links.contains(video.get("link").getAsString().replaceAll("/+$", ""))) {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("title", video.get("title").getAsString());
                    result.put("video_without_watermark", "http://127.0.0.1:" + backend.port
                            + "/api/video/file?name=" + video.get("video").getAsString());
                    result.put("source", video.get("source").getAsString());
                    return BackendServer.ok(result);
                }
            }
            return BackendServer.answer(1, "msg", "再试一次", null);
        });
        backend.route("api/video/file", request -> {
            Path videos = backend.dataDir.resolve("videos");
            Path file = videos.resolve(request.param("name")).normalize();
            if (!file.startsWith(videos) || !Files.isRegularFile(file)) {
                throw new BackendServer.HttpError(404, "no such video");
            }
            return Files.readAllBytes(file);
        });
    }
}
