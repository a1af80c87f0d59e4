/*
 * Runs the profile tab: a header showing login and VIP state, a batch card whose visibility
 * follows audit mode, and a menu list built from a string array. The header is redrawn on every
 * UserChangedEvent, including the one the fragment posts to itself in onStart. The card reacts to
 * the sticky AuditModeEvent. Header and card taps send users without a login token to
 * LoginActivity, and others to VIP purchase, sharing or the join-VIP popup, loading VIP packages
 * the first time they are needed. Menu rows show a customer-service unread count kept current by a
 * Unicorn listener added in initView and removed in onDestroy.
 */
package com.melrodor.fm.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.torlavia.nowm.api.bean.UserInfoEntity;
import com.torlavia.nowm.api.bean.VipGoodResp;
import com.torlavia.nowm.api.bean.VipPackageEntity;
import com.torlavia.nowm.base.BaseApp;
import com.torlavia.nowm.base.BaseNormalFragment;
import com.torlavia.nowm.base.mvp.BaseData;
import com.melrodor.fm.R;
import com.melrodor.fm.ui.misc.ThumbUpPopup;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import common.analytics.EventTracker;
import common.video.core.data.user.UserManager;

import core.app.shared.data.AppRepositories;
import core.app.shared.data.GoodsRepository;
import core.app.shared.data.event.AuditModeEvent;
import core.app.shared.data.event.UserChangedEvent;
import core.fm.ui.home.callback.MenuClickListener;
import core.fm.ui.home.callback.PayResultSubscriber;
import core.fm.ui.home.callback.VipPackageComparator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import shared.core.common.util.ShareUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileFragment extends BaseNormalFragment implements JoinVipPopup.Listener, ThumbUpPopup.Listener {

    @BindView(R.id.rv_profile_menu)
    public RecyclerView rvProfileMenu;

    @BindView(R.id.profile_batch_card)
    public ViewGroup profileBatchCard;

    @BindView(R.id.profile_batch_enable)
    public AppCompatTextView profileBatchEnable;

    @BindView(R.id.profile_head)
    public AppCompatImageView profileHead;

    @BindView(R.id.profile_nick)
    public AppCompatTextView profileNick;

    @BindView(R.id.profile_expire_date)
    public AppCompatTextView profileExpireDate;

    @BindView(R.id.profile_login)
    public AppCompatTextView profileLogin;

    public MenuAdapter menuAdapter;

    public GoodsRepository goodsRepository;

    /**
     * Filled from the goods API on the first batch tap without access, then sorted with
     * VipPackageComparator. Index 0 is the package that the popup offers and that onPayLtVip pays
     * for.
     */
    public List<VipPackageEntity> vipPackages = new ArrayList<>();
    public List<String> menuTitles = new ArrayList<>();
    /**
     * Created once and reused, so it keeps the package it was built with even if vipPackages
     * changes later.
     */
    public JoinVipPopup joinVipPopup;

    public UserManager userManager = UserManager.getInstance();
    public UserInfoEntity userInfo;
    /**
     * Latest unread customer-service count from the Unicorn listener; only the row with code 2
     * displays it.
     */
    public int unreadCount = 0;
    public ThumbUpPopup thumbUpPopup;
    public UnreadCountChangeListener unreadListener;

    public ProfileFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void initView() {
        rvProfileMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        menuAdapter = new MenuAdapter(getContext());
        rvProfileMenu.setAdapter(menuAdapter);

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Passing true adds the listener, and the instance is kept so onDestroy can pass it back
        // with false. Every count change rebinds all rows, even though only the code 2 row shows
        // the count.
        Unicorn.addUnreadCountChangeListener(unreadListener = new UnreadCountChangeListener() {
            @Override
            public void onUnreadCountChange(int count) {
                unreadCount = count;
                menuAdapter.notifyDataSetChanged();
            }
        }, true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        goodsRepository = AppRepositories.getInstance().goodsRepository;
        // Arrays.asList gives a fixed-size list backed by the resource array; the adapter only
        // reads it.
        menuTitles = Arrays.asList(getResources().getStringArray(R.array.profile_menu));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Removes the same listener instance that initView added, so it stops updating a destroyed
        // fragment's adapter.
        Unicorn.addUnreadCountChangeListener(unreadListener, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventAuditMode(AuditModeEvent event) {
        // The state comes from UserManager rather than the event, which acts only as a trigger.
        // Because the event is sticky, the last one posted is delivered when the fragment
        // registers, so the card is set at once.
        if (UserManager.getInstance().auditMode)
            profileBatchCard.setVisibility(View.GONE);
        else
            profileBatchCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting to the bus refreshes every subscriber, not just this one. With ThreadMode.MAIN
        // and a post from the main thread, refreshUserInfo runs synchronously before onStart
        // returns.
        EventBus.getDefault().post(new UserChangedEvent());
    }

    /**
     * As an inner class, each holder keeps a reference to the fragment; ButterKnife.bind fills the
     * three fields through the generated binding.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_profile_menu_icon)
        public AppCompatImageView icon;

        @BindView(R.id.item_profile_menu_title)
        public AppCompatTextView title;

        @BindView(R.id.item_profile_menu_desc)
        public AppCompatTextView desc;

        public MenuItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MenuAdapter extends RecyclerView.Adapter {

        /**
         * The context is not stored; rows inflate from the parent's context instead.
         */
        public MenuAdapter(Context context) {
        }

        @NonNull
        public MenuItemViewHolder createViewHolder(@NonNull ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_menu, parent, false);
            MenuItemViewHolder itemViewHolder = new MenuItemViewHolder(view);
            view.setTag(itemViewHolder);
            return itemViewHolder;
        }

        @Override
        public int getItemCount() {
            // The row count follows menuTitles, which is empty until initData runs.
            return menuTitles.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MenuItemViewHolder menuHolder = (MenuItemViewHolder) holder;
            // An entry such as "Share@fm@0" yields title Share and code 0. An entry without the
            // separator has no second part and throws ArrayIndexOutOfBoundsException; a
            // non-numeric code throws NumberFormatException.
            final String[] text = menuTitles.get(position).split("@fm@");
            final int code = Integer.parseInt(text[1]);
            menuHolder.title.setText(text[0]);

            // The code picks the row's icon. Codes other than 0 to 4, 10, 11 and 100 keep whatever
            // icon and description visibility the recycled row had before.
            if (code == 0) {
                menuHolder.icon.setImageResource(R.drawable.ic_menu_share_video);
                menuHolder.desc.setVisibility(View.GONE);
            } else if (code == 1) {
                menuHolder.icon.setImageResource(R.drawable.ic_menu_upvote);
                menuHolder.desc.setVisibility(View.GONE);
            } else if (code == 2) {
                menuHolder.icon.setImageResource(R.drawable.ic_menu_online_customer);
                // This is the one row that can show a description: an unreadCount of 3 renders
                // 未读3条 (three unread), and 0 hides the text.
                if (unreadCount > 0) {
                    menuHolder.desc.setText(String.format("未读%d条", unreadCount));
                    menuHolder.desc.setVisibility(View.VISIBLE);
                } else {
                    menuHolder.desc.setVisibility(View.GONE);
                }
            } else if (code == 3) {
                menuHolder.icon.setImageResource(R.drawable.ic_menu_share_app);
                menuHolder.desc.setVisibility(View.GONE);
            } else if (code == 4) {
                menuHolder.icon.setImageResource(R.drawable.ic_menu_vip_not);
                menuHolder.desc.setVisibility(View.GONE);
            } else if (code == 10) {
                menuHolder.icon.setImageResource(R.drawable.ic_menu_abuot_us);
                menuHolder.desc.setVisibility(View.GONE);
            } else if (code == 11) {
                menuHolder.icon.setImageResource(R.drawable.ic_menu_privacy);
                menuHolder.desc.setVisibility(View.GONE);
            } else if (code == 100) {
                menuHolder.icon.setImageResource(R.drawable.ic_menu_logout);
                menuHolder.desc.setVisibility(View.GONE);
            }

            // Each bind installs a new listener that carries the adapter and the row's code;
            // MenuClickListener handles the click itself.
            menuHolder.itemView.setOnClickListener(new MenuClickListener(this, code));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All rows share a single view type, so viewType is not consulted.
            return createViewHolder(parent);
        }
    }

    public final void showJoinVipPopup() {
        // Built on the first call with the first entry of the sorted package list and this
        // fragment as listener, then reused on later calls.
        if (joinVipPopup == null)
            joinVipPopup = new JoinVipPopup(getContext(), 0, vipPackages.get(0), this);
        joinVipPopup.show();
    }

    @Override
    public void onJoinLtv() {
        startActivity(new Intent(getContext(), JoinLTVActivity.class));
    }

    @Override
    public void onPayLtVip() {
        EventTracker.track(getContext(), "PROFILE_PAY_LT_VIP");
        // Pays for the first package, passing an empty string as the second argument. The request
        // runs on the io scheduler, and PayResultSubscriber receives the result on the main
        // thread.
        goodsRepository.payForVip(String.valueOf(vipPackages.get(0).id), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PayResultSubscriber(this));
    }

    @OnClick({R.id.profile_login, R.id.profile_batch_enable, R.id.profile_batch_card})
    public void onUserAction(View v) {
        // With no login token, every header or card tap opens the login screen instead of its own
        // action.
        if (UserManager.getLoginToken() == null) {
            LoginActivity.start(getContext());
        } else {
            if (v.getId() == R.id.profile_login) {
                EventTracker.track(getContext(), "PROFILE_LOGIN");
                userInfo = UserManager.getInstance().getUserInfo();
                // VIP level 0 goes straight to the purchase screen; any other level checks how
                // many days remain.
                if (userInfo.getVip() == 0) {
                    JoinVipActivity.start(getContext(), 0);
                } else {
                    long time = System.currentTimeMillis();
                    // vipExpireDate is in seconds, so it is scaled to milliseconds, reduced by the
                    // current time and divided by 86,400,000 ms per day. For example, an expiry
                    // 10.5 days away gives 907,200,000 / 86,400,000 = 10 after integer truncation;
                    // a past expiry gives zero or less.
                    int leftDays = (int) ((userInfo.getVipExpireDate() * 1000L - time) / (1000 * 60 * 60 * 24));
                    // 3000 or more days remaining is treated as a permanent membership, so the tap
                    // shares the app instead of opening the renewal screen.
                    if (leftDays >= 3000) {
                        ShareUtils.share(getActivity(), getString(R.string.app_name), "最新最热短视频素材，绿幕，片头，片尾统统安排。另支持各种短视频去水印！", "https://sj.qq.com/myapp/detail.htm?apkName=com.melrodor.fm", R.mipmap.ic_launcher);
                    } else {
                        JoinVipActivity.start(getContext(), 0);
                    }
                }
            } else if (v.getId() == R.id.profile_batch_enable || v.getId() == R.id.profile_batch_card) {
                EventTracker.track(getContext(), "PROFILE_BATCH_ENABLE");

                // Users with batch access share the app. Others are offered VIP, and the package
                // list is fetched only while none is held.
                if (UserManager.getInstance().hasBatchAccess()) {
                    ShareUtils.share(getActivity(), getString(R.string.app_name), "最新最热短视频素材，绿幕，片头，片尾统统安排。另支持各种短视频去水印！", "https://sj.qq.com/myapp/detail.htm?apkName=com.melrodor.fm", R.mipmap.ic_launcher);
                } else {
                    if (vipPackages.size() == 0) {
                        goodsRepository.getVipGoods(0)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableObserver<BaseData<VipGoodResp>>() {
                                    @Override
                                    public void onNext(@NonNull BaseData<VipGoodResp> o) {
                                        final VipGoodResp resp = o.getData();
                                        // The list is replaced only when the response carries
                                        // goods.
                                        if (resp.goods != null && resp.goods.size() > 0) {
                                            vipPackages.clear();
                                            vipPackages.addAll(resp.goods);
                                        }
                                        // Sorting happens before the popup reads index 0, so the
                                        // comparator decides which package is offered.
                                        Collections.sort(vipPackages, new VipPackageComparator(this));
                                        showJoinVipPopup();
                                    }

                                    @Override
                                    public void onComplete() {
                                        Log.i(tag, "onComplete");
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        // Errors are only logged and no popup appears; vipPackages
                                        // stays empty, so the next tap retries the fetch.
                                        Log.e(tag, "onError: " + e.getMessage());
                                    }
                                });
                    } else {
                        showJoinVipPopup();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(UserChangedEvent event) {
        // The user state is read from UserManager; nothing in the event is used here.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            Log.i(tag, "userInfo: " + userInfo.toString());
        }
        // A missing user or a user id of 0 is shown as logged out: default head, no badge, a
        // generic VIP line and login prompts.
        if (userInfo == null || userInfo.getUserId() == 0) {
            profileHead.setImageResource(R.drawable.user_profile_head);
            profileNick.setText("未登录");
            profileNick.setCompoundDrawables(null, null, null, null);
            profileExpireDate.setText("VIP会员无限制保存素材");
            profileBatchEnable.setText("立即登录");
            profileLogin.setText("立即登录");
        } else {
            // CircleCrop rounds the avatar, and the default head shows until the image loads.
            Glide.with(BaseApp.instance).load(userInfo.getHeadUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.user_profile_head)
                    .into(profileHead);
            profileNick.setText(userInfo.getNickName());

            if (userInfo.getVip() >= 1) {
                long time = System.currentTimeMillis();
                int leftDays = (int) ((userInfo.getVipExpireDate() * 1000L - time) / (1000 * 60 * 60 * 24));
                Drawable userHeadVip = getResources().getDrawable(R.drawable.user_profile_vip);
                // setCompoundDrawables draws by the drawable's bounds, so without setting them
                // first the badge would draw at zero size.
                userHeadVip.setBounds(0, 0, userHeadVip.getMinimumWidth(), userHeadVip.getMinimumHeight());
                profileNick.setCompoundDrawables(null, null, userHeadVip, null);

                // More than 3000 days left is shown as permanent VIP with share prompts. Otherwise
                // the expiry seconds are scaled to milliseconds and printed as yyyy-MM-dd in the
                // device's default time zone.
                if (leftDays > 3000) {
                    profileExpireDate.setText("永久VIP会员无限制保存素材");
                    profileBatchEnable.setText("分享好友");
                    profileLogin.setText("分享好友");
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    profileExpireDate.setText(String.format("VIP将于%s过期", sdf.format(userInfo.getVipExpireDate() * 1000L)));
                    profileExpireDate.setVisibility(View.VISIBLE);
                    profileBatchEnable.setText("立即开通");
                    profileLogin.setText("立即续费");
                }
            } else {
                // Non-VIP users get the not-VIP badge and open-VIP prompts, and the expire-date
                // text is left as it was.
                Drawable userHeadVip = getResources().getDrawable(R.drawable.user_profile_not_vip);
                userHeadVip.setBounds(0, 0, userHeadVip.getMinimumWidth(), userHeadVip.getMinimumHeight());
                profileNick.setCompoundDrawables(null, null, userHeadVip, null);

                profileBatchEnable.setText("立即开通");
                profileLogin.setText("立即开通");
            }
        }
    }
}
