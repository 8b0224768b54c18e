package com.elrono.streams.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shadeed.sparkgold.R;

import butterknife.ButterKnife;

// A row of LiveStreamListViewAdapter; its binding names it by this (top-level) name.
public class LiveStreamListViewAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public ImageView channelLogo;
    public final TextView name;

    public LiveStreamListViewAdapter$MyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        name = view.findViewById(R.id.tv_stream_name);
    }
}
