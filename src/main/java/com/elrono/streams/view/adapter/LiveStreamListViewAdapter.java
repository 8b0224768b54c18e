package com.elrono.streams.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;

// The channels or movies of a category. Opening one puts it at the top of the recently watched.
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
        holder.itemView.setOnClickListener(v -> db.addRecentWatch(stream.getStreamId()));
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }
}
