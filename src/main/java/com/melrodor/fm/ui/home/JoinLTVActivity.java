package com.melrodor.fm.ui.home;

/**
 * 开通永久会员: the lifetime VIP packages (type 1).
 */
public class JoinLTVActivity extends JoinVipActivity {

    @Override
    public int goodsType() {
        return 1;
    }
}
