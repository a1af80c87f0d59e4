/*
 * Consumes the app info request: on data it sets UserManager's auditMode and then posts a sticky
 * AuditModeEvent, so subscribers that register later still receive it; errors are only logged.
 */
package common.fm.app;

import android.util.Log;

import com.torlavia.nowm.api.bean.AppInfoEntity;
import com.torlavia.nowm.base.BaseApp;
import com.torlavia.nowm.base.mvp.BaseData;

import core.app.shared.data.event.AuditModeEvent;
import common.video.core.data.user.UserManager;
import io.reactivex.observers.DisposableObserver;
import org.greenrobot.eventbus.EventBus;

/**
 * Hands the audit flag of the fetched app info on to UserManager and a sticky AuditModeEvent.
 */
public class AppInfoSubscriber extends DisposableObserver<BaseData<AppInfoEntity>> {

    /**
     * Held only for its tag in the error log.
     */
    private final BaseApp app;

    public AppInfoSubscriber(BaseApp app) {
        this.app = app;
    }

    @Override
    public void onNext(BaseData<AppInfoEntity> result) {
        // An answer with no data changes nothing and posts no event.
        if (result.getData() != null) {
            UserManager.getInstance().auditMode = result.getData().audit;
            EventBus.getDefault().postSticky(new AuditModeEvent());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(app.tag, "getAppInfo failed: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
