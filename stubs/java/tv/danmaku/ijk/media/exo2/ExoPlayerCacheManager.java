// Stand-in for GSYVideoPlayer's Exo2 module (not served): the cache manager that PlayerConfig names.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
