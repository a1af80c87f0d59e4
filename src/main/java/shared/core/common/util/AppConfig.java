package shared.core.common.util;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import common.video.core.config.setup.ChannelConfig;

/**
 * The app's settings: its channel, the share links it can parse and its JSON reader.
 */
public final class AppConfig {

    public static final ChannelInfo channel = new ChannelInfo();

    public static final class ChannelInfo {
        public static String getChannel() {
            return ChannelConfig.getChannel();
        }
    }

    public static final class UrlRules {
        /** The hosts whose share links the backend parses; their subdomains count too. */
        public static final String[] SUPPORTED_HOSTS = {"douyin.com", "iesdouyin.com", "kuaishou.com",
                "gifshow.com", "weishi.qq.com", "xhslink.com", "xiaohongshu.com", "b23.tv", "bilibili.com"};

        public static boolean isSupported(String url) {
            String host = Uri.parse(url.contains("://") ? url : "http://" + url).getHost();
            if (host == null) return false;
            for (String supported : SUPPORTED_HOSTS) {
                if (host.equals(supported) || host.endsWith("." + supported)) return true;
            }
            return false;
        }
    }

    public static final class JsonUtil {
        /** The object of the JSON text, or null if the text is no such JSON. */
        public static Object parse(String json, Type type) {
            try {
                return new Gson().fromJson(json, type);
            } catch (JsonParseException e) {
                return null;
            }
        }
    }
}
