package com.elrono.streams.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.callback.LiveStreamsEpgCallback;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.adapter.LiveStreamListViewAdapter;
import com.elrono.streams.view.adapter.LiveStreamListViewAdapter$MyViewHolder;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.requests.EpgApi;
import app.media.core.ui.views.EpgView;

// The programme guide of a live category, which the live list opens: the category's channels from the database, each
// with its next programmes from the panel's short EPG; a channel opens the live player on it.
public class NewEPGActivity extends AppCompatActivity implements EpgView {
    // Each channel's programmes, by the channel's name (the name that EpgApi hands back with them).
    final HashMap<String, String> programmes = new HashMap<>();
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists put the category's id, then its name, under one hidden (blank) key: the name is what arrives.
        String category = getIntent().getStringExtra("");
        setTitle(category);
        ArrayList<LiveStreamsDBModel> channels = new LiveStreamDBHandler(this).getLiveStreamsByCategoryName(category);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new LiveStreamListViewAdapter(this, channels) {
            @Override
            public void onBindViewHolder(LiveStreamListViewAdapter$MyViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                TextView programme = holder.itemView.findViewById(R.id.tv_stream_programmes);
                programme.setText(programmes.get(channels.get(position).getName()));
                programme.setVisibility(View.VISIBLE);
            }
        });
        setContentView(list);
        EpgApi epg = new EpgApi(this, this);
        String user = SharepreferenceDBHandler.getUsername(this), password = SharepreferenceDBHandler.getPassword(this);
        for (LiveStreamsDBModel channel : channels) {
            epg.loadEpg(user, password, Integer.parseInt(channel.getStreamId()), channel.getName(), "", "", "", "", "", "");
        }
    }

    // The rows fill in as each channel's programmes arrive.
    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void showError(String message) {
        Toast.makeText(this, R.string.no_program_found, Toast.LENGTH_SHORT).show();
    }

    // A channel's next programmes, each after its start time (the panel's times are "yyyy-MM-dd HH:mm:ss").
    public void showEpg(LiveStreamsEpgCallback epg, String channel, String nowPlaying, String nextPlaying, String currentEp,
                        String nextEp, String timeAfterTwoEp, String timeAfterThreeEp) {
        List<String> lines = new ArrayList<>();
        if (epg.epg_listings != null) {
            for (LiveStreamsEpgCallback.Listing listing : epg.epg_listings) lines.add(listing.start.substring(11, 16) + " " + listing.title);
        }
        programmes.put(channel, lines.isEmpty() ? getString(R.string.no_program_found) : TextUtils.join("\n", lines));
        list.getAdapter().notifyDataSetChanged();
    }
}
