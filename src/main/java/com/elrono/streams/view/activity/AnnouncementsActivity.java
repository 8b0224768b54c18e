package com.elrono.streams.view.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.pojo.AnnouncementsResponsePojo;
import com.elrono.streams.model.webrequest.RetrofitPost;
import com.shadeed.sparkgold.R;

import java.util.List;

import app.api.client.helper.network.RetrofitProvider;
import app.live.adapter.AnnouncementsAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

// The panel's announcements to its users; one opens in AnnouncementAlertActivity.
public class AnnouncementsActivity extends AppCompatActivity implements Callback<List<AnnouncementsResponsePojo>> {
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        Retrofit panel = RetrofitProvider.getApiClient(this);
        if (panel == null) {
            failed();
        } else {
            panel.create(RetrofitPost.class).getAnnouncements().enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<List<AnnouncementsResponsePojo>> call, Response<List<AnnouncementsResponsePojo>> response) {
        if (response.isSuccessful() && response.body() != null) {
            list.setAdapter(new AnnouncementsAdapter(response.body(), this, this));
        } else {
            failed();
        }
    }

    @Override
    public void onFailure(Call<List<AnnouncementsResponsePojo>> call, Throwable t) {
        failed();
    }

    void failed() {
        Toast.makeText(this, R.string.announcements_failed, Toast.LENGTH_LONG).show();
    }
}
