package com.elrono.streams.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.view.activity.ExoPlayerMoviesSeries;
import com.elrono.streams.view.activity.PlayerIntents;
import com.elrono.streams.view.demo.NSTEXOPlayerSkyActivity;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;

// The channels or movies of a category. Opening one puts it at the top of the recently watched and starts its player:
// the live player on the channel in its category, or the movie player (which asks the panel for the movie's extension).
public class LiveStreamListViewAdapter extends RecyclerView.Adapter<LiveStreamListViewAdapter$MyViewHolder> {
    private final ArrayList<LiveStreamsDBModel> streams;
    private final LiveStreamDBHandler db;

    public LiveStreamListViewAdapter(Context context, ArrayList<LiveStreamsDBModel> streams) {
        this.streams = streams;
        db = new LiveStreamDBHandler(context);
    }

    @Override
    public LiveStreamListViewAdapter$MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveStreamListViewAdapter$MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stream_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveStreamListViewAdapter$MyViewHolder holder, int position) {
        LiveStreamsDBModel stream = streams.get(position);
        holder.name.setText(stream.getName());
        holder.itemView.setOnClickListener(v -> {
            db.addRecentWatch(stream.getStreamId());
            v.getContext().startActivity("live".equals(stream.getStreamType())
                    ? new Intent(v.getContext(), NSTEXOPlayerSkyActivity.class).putExtra(PlayerIntents.CATEGORY_ID, stream.getCategoryId())
                            .putExtra(PlayerIntents.STREAM_ID, stream.getStreamId())
                    : new Intent(v.getContext(), ExoPlayerMoviesSeries.class).putExtra(PlayerIntents.TYPE, stream.getStreamType())
                            .putExtra(PlayerIntents.STREAM_ID, stream.getStreamId()).putExtra(PlayerIntents.NAME, stream.getName()));
        });
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }
}
