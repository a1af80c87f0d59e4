/*
 * Declares no methods of its own beyond those of BasePresenter.
 */
package common.video.core.module.webvideo;

import common.video.core.base.mvp.BasePresenter;

public interface WebVideoPresenter extends BasePresenter {
}
