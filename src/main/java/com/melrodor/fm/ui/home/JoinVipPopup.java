/*
 * Shows one package in a full-screen dialog, with its title and its actualPrice divided by 100
 * formatted through vip_good. Two buttons each close the dialog before calling the listener. The
 * pay button calls onPayLtVip, and the lifetime button calls onJoinLtv.
 */
package com.melrodor.fm.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melrodor.fm.R;
import com.torlavia.nowm.api.bean.VipPackageEntity;

/**
 * Offers one VIP package: pay for it, or look at the lifetime VIP.
 */
public class JoinVipPopup extends AppCompatDialog {

    public interface Listener {
        void onJoinLtv();

        void onPayLtVip();
    }

    public final int type;
    public final VipPackageEntity vipPackage;
    public final Listener listener;

    public JoinVipPopup(Context context, int type, VipPackageEntity vipPackage, Listener listener) {
        super(context, R.style.FullScreenDialog);
        this.type = type;
        this.vipPackage = vipPackage;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_join_vip);
        ((TextView) findViewById(R.id.join_vip_package)).setText(getContext().getString(R.string.vip_good, vipPackage.title, vipPackage.actualPrice / 100.0f));
        findViewById(R.id.join_vip_pay).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so whatever the listener opens
            // does not appear under this dialog.
            dismiss();
            listener.onPayLtVip();
        });
        findViewById(R.id.join_vip_ltv).setOnClickListener(v -> {
            dismiss();
            listener.onJoinLtv();
        });
    }
}
