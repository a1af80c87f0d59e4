/*
 * Shows the setting_menu string array as a plain vertical RecyclerView list. Each row's click goes
 * to a SettingMenuClickListener built from the adapter and that row's position. The adapter keeps
 * the activity so that the listener can reach the screen. The titles are read once in the
 * adapter's constructor, so the row count stays at the array's length.
 */
package com.melrodor.fm.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrodor.fm.R;
import com.torlavia.nowm.base.BaseNormalActivity;

import core.fm.ui.home.callback.SettingMenuClickListener;

/**
 * 设置: the agreement pages and the logout.
 */
public class SettingActivity extends BaseNormalActivity {

    public MenuAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        RecyclerView menu = findViewById(R.id.rv_setting_menu);
        menu.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MenuAdapter(this);
        menu.setAdapter(adapter);
    }

    /**
     * activity is the settings screen, which LogoutPopup closes after logging out.
     */
    public static class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final SettingActivity activity;
        public final String[] titles;

        public MenuAdapter(SettingActivity activity) {
            this.activity = activity;
            titles = activity.getResources().getStringArray(R.array.setting_menu);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The root of simple_list_item_1 is a TextView, which is why onBindViewHolder can cast
            // itemView directly.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(titles[position]);
            // A new listener is set on every bind, so a recycled row reports its current position
            // and not the one it had before.
            holder.itemView.setOnClickListener(new SettingMenuClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }
}
