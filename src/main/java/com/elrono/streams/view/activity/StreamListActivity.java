package com.elrono.streams.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.view.adapter.LiveStreamListViewAdapter;

// The channels or movies of a category of the catalogue database (RetrofitProvider.openCategory opens it).
public class StreamListActivity extends AppCompatActivity {
    public static final String CATEGORY_ID = "category_id", CATEGORY_NAME = "category_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(CATEGORY_NAME));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new LiveStreamListViewAdapter(this, new LiveStreamDBHandler(this).getStreamsByCategoryId(getIntent().getStringExtra(CATEGORY_ID))));
        setContentView(list);
    }
}
