package com.elrono.streams.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.callback.SeriesDBModel;
import com.elrono.streams.model.database.DatabaseHandler;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SeriesRecentWatchDatabase;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;

import butterknife.ButterKnife;

// The recently watched grid: the channels and movies opened lately (each with a menu: remove from the list, add to or
// remove from the favourites), then the series being watched.
public class LiveAllDataRightSideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LiveStreamDBHandler db;
    private final DatabaseHandler favourites;
    private final ArrayList<Object> items = new ArrayList<>();
    private final ArrayList<String> favouriteIds = new ArrayList<>();

    public LiveAllDataRightSideAdapter(Context context) {
        this.context = context;
        db = new LiveStreamDBHandler(context);
        favourites = new DatabaseHandler(context);
        load();
    }

    public static Context getContext(LiveAllDataRightSideAdapter adapter) {
        return adapter.context;
    }

    public static LiveStreamDBHandler getRecentWatchHelper(LiveAllDataRightSideAdapter adapter) {
        return adapter.db;
    }

    // Adds the stream at the position of the list to the user's favourites, or takes it out; favouriteIds holds the favourites' ids.
    public static void toggleFavourite(LiveAllDataRightSideAdapter adapter, ArrayList list, ViewHolder holder, int position, ArrayList favouriteIds) {
        LiveStreamsDBModel stream = (LiveStreamsDBModel) list.get(position);
        int user = SharepreferenceDBHandler.getUserId(adapter.context);
        boolean favourite = favouriteIds.remove(stream.getStreamId());
        if (favourite) {
            adapter.favourites.deleteFavourite(stream.getStreamType(), stream.getStreamId(), user);
        } else {
            adapter.favourites.addFavourite(stream.getStreamType(), stream.getStreamId(), stream.getCategoryId(), stream.getName(), user);
            favouriteIds.add(stream.getStreamId());
        }
        holder.ivFavourite.setVisibility(favourite ? View.GONE : View.VISIBLE);
    }

    public static void toggleFavouriteInt(LiveAllDataRightSideAdapter adapter, ArrayList list, ViewHolder holder, int position, ArrayList favouriteIds) {
        toggleFavourite(adapter, list, holder, position, favouriteIds);
    }

    public void load() {
        items.clear();
        favouriteIds.clear();
        int user = SharepreferenceDBHandler.getUserId(context);
        for (LiveStreamsDBModel stream : db.getRecentWatches()) {
            items.add(stream);
            String id = stream.getStreamId();
            if (!favourites.getFavourites(isNumber(id) ? Integer.parseInt(id) : -1, stream.getCategoryId(), stream.getStreamType(), user, id).isEmpty()) {
                favouriteIds.add(id);
            }
        }
        items.addAll(new SeriesRecentWatchDatabase(context).getRecentWatches());
        notifyDataSetChanged();
    }

    static boolean isNumber(String id) {
        return id.matches("[1-9][0-9]{0,8}");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof SeriesDBModel ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 1 ? new ContinueWatchingViewHolder(inflater.inflate(R.layout.layout_continue_watching_item, parent, false))
                : new ViewHolder(inflater.inflate(R.layout.layout_recent_watch_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ContinueWatchingViewHolder) {
            ((ContinueWatchingViewHolder) viewHolder).seriesName.setText(((SeriesDBModel) items.get(position)).name);
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        LiveStreamsDBModel stream = (LiveStreamsDBModel) items.get(position);
        String id = stream.getStreamId();
        holder.SeriesName.setText(stream.getName());
        holder.ivFavourite.setVisibility(favouriteIds.contains(id) ? View.VISIBLE : View.GONE);
        holder.llMenu.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(context, holder.llMenu);
            menu.inflate(R.menu.menu_recent_watch);
            menu.getMenu().findItem(favouriteIds.contains(id) ? R.id.nav_add_to_fav : R.id.nav_remove_from_fav).setVisible(false);
            int at = holder.getAdapterPosition();
            // Panel streams have numbers for ids; others keep their text.
            menu.setOnMenuItemClickListener(isNumber(id)
                    ? new RecentMenuItemClickIntListener(this, items, holder, at, favouriteIds, Integer.parseInt(id))
                    : new RecentMenuItemClickListener(this, items, holder, at, favouriteIds, id));
            menu.show();
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView SeriesName;
        public RelativeLayout Movie;
        public ImageView MovieImage;
        public CardView cardView;
        public TextView tvStreamOptions;
        public ImageView ivFavourite;
        public LinearLayout llMenu;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ContinueWatchingViewHolder extends RecyclerView.ViewHolder {
        public TextView seriesName;

        public ContinueWatchingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
