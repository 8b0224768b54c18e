package com.elrono.streams.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.view.adapter.LiveAllDataRightSideAdapter;
import com.shadeed.sparkgold.R;

// Recently watched: the channels and movies opened lately and the series being watched, read again after each change.
public class LiveAllDataSingleActivity extends AppCompatActivity {
    LiveAllDataRightSideAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_all_data_single);
        RecyclerView list = findViewById(R.id.rv_recent_watch);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new LiveAllDataRightSideAdapter(this);
        list.setAdapter(adapter);
        showEmpty();
    }

    public void onFavouriteChanged() {
        adapter.load();
    }

    public void onRecentWatchRemoved() {
        adapter.load();
        showEmpty();
    }

    void showEmpty() {
        findViewById(R.id.tv_no_record_found).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
