package com.torlavia.nowm.api.bean;

import java.util.List;

/**
 * The VIP packages of one kind.
 */
public class VipGoodResp {
    public List<VipPackageEntity> goods;
}
