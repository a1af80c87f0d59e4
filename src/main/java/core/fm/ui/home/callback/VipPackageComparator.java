package core.fm.ui.home.callback;

import com.torlavia.nowm.api.bean.VipPackageEntity;

import java.util.Comparator;

/**
 * Orders VIP packages by the days they give, longest first, so that the lifetime package comes
 * first.
 */
public class VipPackageComparator implements Comparator<VipPackageEntity> {

    /**
     * The request that asked for the order (it has no say in it).
     */
    public final Object owner;

    public VipPackageComparator(Object owner) {
        this.owner = owner;
    }

    @Override
    public int compare(VipPackageEntity a, VipPackageEntity b) {
        return Integer.compare(b.days, a.days);
    }
}
