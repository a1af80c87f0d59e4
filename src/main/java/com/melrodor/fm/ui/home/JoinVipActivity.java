/*
 * Fetches the VIP goods of goodsType() on an IO thread. On the main thread it adds one button per
 * package, showing the title and price through the vip_good string. A tap on a button calls
 * payForVip for that package and hands the result to PayResultSubscriber. Subclasses pick other
 * packages by overriding goodsType; by default it reads the type extra, with 0 when the extra is
 * missing.
 */
package com.melrodor.fm.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melrodor.fm.R;
import com.torlavia.nowm.api.bean.VipPackageEntity;
import com.torlavia.nowm.base.BaseNormalActivity;

import core.app.shared.data.AppRepositories;
import core.app.shared.data.GoodsRepository;
import core.fm.ui.home.callback.PayResultSubscriber;
import core.widget.toast.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 开通VIP: the VIP packages of the type extra from the backend; a tap on one pays for it.
 */
public class JoinVipActivity extends BaseNormalActivity {

    public GoodsRepository goodsRepository = AppRepositories.getInstance().goodsRepository;
    public LinearLayout goodsList;

    public static void start(Context context, int type) {
        // A null context starts nothing. The intent names JoinVipActivity itself, so this never
        // opens a subclass.
        if (context == null) return;
        context.startActivity(new Intent(context, JoinVipActivity.class).putExtra("type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_vip;
    }

    public int goodsType() {
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        goodsList = findViewById(R.id.vip_goods);
        goodsRepository.getVipGoods(goodsType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Rows are only added, never cleared, so they accumulate with each successful
                    // load into the same layout.
                    for (VipPackageEntity good : resp.getData().goods) {
                        Button row = new Button(this);
                        // actualPrice is divided by 100.0f before formatting; for example, 1990 is
                        // passed to vip_good as 19.9.
                        row.setText(getString(R.string.vip_good, good.title, good.actualPrice / 100.0f));
                        row.setOnClickListener(v -> pay(good));
                        goodsList.addView(row);
                    }
                }, e -> ToastUtil.show("加载失败"));
    }

    public void pay(VipPackageEntity good) {
        // The package id is sent as a string, and the second argument is always an empty string
        // here.
        goodsRepository.payForVip(String.valueOf(good.id), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PayResultSubscriber(this));
    }
}
