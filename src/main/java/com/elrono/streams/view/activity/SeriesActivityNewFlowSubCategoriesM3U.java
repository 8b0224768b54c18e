package com.elrono.streams.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.callback.SeriesDBModel;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SeriesRecentWatchDatabase;
import com.elrono.streams.view.adapter.LiveAllDataRightSideAdapter.ContinueWatchingViewHolder;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;

// The series of a series category, which the series list opens when the account type matches a hidden name (else
// SeriesActivitNewFlowSubCat, which shows the same): the category's series from the database; one opened goes first
// among the series being watched and opens its info.
public class SeriesActivityNewFlowSubCategoriesM3U extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list puts the category's id, then its name, under one hidden (blank) key: the name is what arrives.
        String category = getIntent().getStringExtra("");
        setTitle(category);
        ArrayList<SeriesDBModel> series = new LiveStreamDBHandler(this).getSeriesByCategoryName(category);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<ContinueWatchingViewHolder>() {
            @Override
            public ContinueWatchingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ContinueWatchingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_continue_watching_item, parent, false));
            }

            @Override
            public void onBindViewHolder(ContinueWatchingViewHolder holder, int position) {
                holder.seriesName.setText(series.get(position).name);
                holder.itemView.setOnClickListener(v -> open(series.get(holder.getAdapterPosition())));
            }

            @Override
            public int getItemCount() {
                return series.size();
            }
        });
        setContentView(list);
    }

    void open(SeriesDBModel item) {
        new SeriesRecentWatchDatabase(this).addRecentWatch(item);
        startActivity(new Intent(this, MediaInfoActivity.Series.class).putExtra(MediaInfoActivity.QUERY, item.name));
    }
}
