/*
 * Handles the popup menu of a recently watched item whose id is a String. The remove entry opens a
 * RemoveFromRecentDialog, which later uses this listener's adapter and recentId to delete the
 * entry. Both favourite entries go to the adapter's toggleFavourite, then a RecentMenuDelayedTask
 * runs 300 ms later and the activity hears of the change. All state is captured in the
 * constructor, tying the listener to one row.
 */
package com.elrono.streams.view.adapter;

import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.elrono.streams.view.activity.LiveAllDataSingleActivity;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;

public class RecentMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final LiveAllDataRightSideAdapter adapter;
    public final ArrayList list;
    public final LiveAllDataRightSideAdapter.ViewHolder holder;
    public final int position;
    public final ArrayList otherList;
    public final String  recentId;

    public RecentMenuItemClickListener(LiveAllDataRightSideAdapter liveAllDataRightSideAdapter, ArrayList arrayList, LiveAllDataRightSideAdapter.ViewHolder liveAllDataRightSideAdapter$ViewHolder, int i, ArrayList arrayList2, String str) {
        adapter = liveAllDataRightSideAdapter;
        list = arrayList;
        holder = liveAllDataRightSideAdapter$ViewHolder;
        position = i;
        otherList = arrayList2;
        recentId = str;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_remove_from_recently_watched) {
            // This branch casts the adapter's context with no instanceof check, so that context
            // must be a LiveAllDataSingleActivity.
            new RemoveFromRecentDialog(this, (LiveAllDataSingleActivity) LiveAllDataRightSideAdapter.getContext(this.adapter)).show();
        } else if (itemId == R.id.nav_add_to_fav || itemId == R.id.nav_remove_from_fav) {
            LiveAllDataRightSideAdapter.toggleFavourite(this.adapter, this.list, this.holder, this.position, this.otherList);
            // The task is built from this listener and so sees the same list, holder and position
            // used by the toggle.
            new Handler().postDelayed(new RecentMenuDelayedTask(this), 300);
            if (LiveAllDataRightSideAdapter.getContext(this.adapter) instanceof LiveAllDataSingleActivity ) {
                ((LiveAllDataSingleActivity) LiveAllDataRightSideAdapter.getContext(this.adapter)).onFavouriteChanged();
            }
        }
        return false;
    }
}
