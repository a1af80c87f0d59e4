/*
 * An empty view contract that WebVideoPresenterImpl keeps until destroy.
 */
package common.video.core.module.webvideo;

public interface WebVideoView {
}
