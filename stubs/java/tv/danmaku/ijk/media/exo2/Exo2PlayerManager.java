// Stand-in for GSYVideoPlayer's Exo2 module (not served): the player manager that PlayerConfig names.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
