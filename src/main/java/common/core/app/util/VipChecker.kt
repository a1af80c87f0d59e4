package common.core.app.util

import android.widget.Toast
import app.main.core.util.SpStorage
import com.torlavia.nowm.base.BaseApp

/**
 * Passes for a VIP (vipGrade 1 or more) and tells everybody else to become one.
 */
object VipChecker {
    fun check(): Boolean {
        if (SpStorage.getInstance().getInt("vipGrade", 0) >= 1) {
            return true
        }
        Toast.makeText(BaseApp.context, "开通会员才可以使用哦", Toast.LENGTH_SHORT).show()
        return false
    }
}
