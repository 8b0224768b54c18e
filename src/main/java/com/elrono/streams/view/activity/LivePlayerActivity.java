package com.elrono.streams.view.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.LiveStreamCategoryIdDBModel;
import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.VodAllCategoriesSingleton;
import com.elrono.streams.model.callback.LiveStreamsEpgCallback;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;

import app.api.requests.EpgApi;
import app.api.requests.StreamInfoApi;
import app.live.adapter.CategorySidebarAdapter;
import app.live.adapter.LiveChannelAdapter;
import app.media.core.ui.views.EpgView;
import app.media.core.ui.views.StreamView;
import app.shared.core.config.constants.AppConfig;
import app.shared.core.data.storage.prefs.SettingsStore;
import app.util.BackgroundTasks;
import butterknife.ButterKnife;

// The live players' common part: the sidebar of live categories (CategorySidebarAdapter, which calls back here), the
// channels of the chosen category (LiveChannelAdapter, loaded off the main thread), the channel that plays with its
// programme (EpgApi) and its video and audio (StreamInfoApi). Each player plays the channel's address its own way.
public abstract class LivePlayerActivity extends AppCompatActivity implements EpgView {
    public String selectedCategoryId = "";
    public CategorySidebarAdapter sidebar;
    public LiveChannelAdapter channels;
    public LiveStreamsDBModel playing;
    ListView channelList;
    TextView channelName, programName, startStop, videoInfo, audioInfo;
    View noCategoryFound;
    String chosenStreamId;

    protected abstract int layout();

    protected abstract void play(String url, String name);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        ButterKnife.bind(this);
        channelList = findViewById(R.id.lv_channels);
        channelName = findViewById(R.id.tv_channel_name);
        programName = findViewById(R.id.tv_program_name);
        startStop = findViewById(R.id.tv_start_stop);
        videoInfo = findViewById(R.id.tv_no_video_track);
        audioInfo = findViewById(R.id.tv_no_audio_track);
        noCategoryFound = findViewById(R.id.ll_no_cat_found);
        VodAllCategoriesSingleton categories = VodAllCategoriesSingleton.getInstance();
        if (categories.getCategories() == null) categories.setCategories(new LiveStreamDBHandler(this).getCategories(AppConfig.LIVE_STREAMS));
        String categoryId = getIntent().getStringExtra(PlayerIntents.CATEGORY_ID);
        ArrayList<LiveStreamCategoryIdDBModel> all = categories.getCategories();
        if (categoryId == null) categoryId = all.isEmpty() ? "" : all.get(0).getCategoryId();
        chosenStreamId = getIntent().getStringExtra(PlayerIntents.STREAM_ID);
        RecyclerView list = findViewById(R.id.recycler_view_left_sidebar);
        list.setLayoutManager(new LinearLayoutManager(this));
        sidebar = new CategorySidebarAdapter(this, categoryId, new SettingsStore(this).getLayoutMode(), AppConfig.LIVE_STREAMS);
        list.setAdapter(sidebar);
        channelList.setOnItemClickListener((parent, view, position, id) -> playChannel((LiveStreamsDBModel) channels.getItem(position)));
        findViewById(R.id.ll_channels_list).setOnClickListener(v ->
                channelList.setVisibility(channelList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    // The sidebar's selected category, when it is first shown: its channels; the chosen channel (or the first) plays.
    public void selectDefaultCategory(int position, String categoryId, String categoryName) {
        loadChannels(categoryId);
    }

    public void onCategorySelected(String categoryId, String categoryName) {
        onCategorySelected(categoryId);
    }

    // Another category: its channels are listed; the channel that plays goes on.
    public void onCategorySelected(String categoryId) {
        loadChannels(categoryId);
    }

    public void showNoCategoryFound() {
        noCategoryFound.setVisibility(View.VISIBLE);
    }

    public void hideNoCategoryFound() {
        noCategoryFound.setVisibility(View.GONE);
    }

    void loadChannels(String categoryId) {
        selectedCategoryId = categoryId;
        ChannelsTask task = new ChannelsTask(categoryId);
        BackgroundTasks.currentTask = task;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    void showChannels(ArrayList<LiveStreamsDBModel> list) {
        channels = new LiveChannelAdapter(this, list);
        channelList.setAdapter(channels);
        if (playing != null || list.isEmpty()) return;
        LiveStreamsDBModel first = list.get(0);
        for (LiveStreamsDBModel channel : list) {
            if (channel.getStreamId().equals(chosenStreamId)) first = channel;
        }
        playChannel(first);
    }

    public void playChannel(LiveStreamsDBModel channel) {
        playing = channel;
        channelName.setText(channel.getName());
        programName.setText("");
        startStop.setText("");
        play(PlayerIntents.streamUrl(this, "live", channel.getStreamId(), "ts"), channel.getName());
        String user = SharepreferenceDBHandler.getUsername(this), password = SharepreferenceDBHandler.getPassword(this);
        new EpgApi(this, this).loadEpg(user, password, Integer.parseInt(channel.getStreamId()), channel.getName(), "", "", "", "", "", "");
        if (videoInfo != null) new StreamInfoApi(this, streamInfo).loadStreamInfo(user, password, channel.getStreamId());
    }

    public void showLoading() {
        programName.setText(R.string.player_loading);
    }

    public void hideLoading() {
        programName.setText("");
    }

    public void showError(String message) {
        programName.setText(R.string.no_program_found);
    }

    // The programme on now, and when it starts and ends (the panel's times are "yyyy-MM-dd HH:mm:ss").
    public void showEpg(LiveStreamsEpgCallback epg, String channel, String nowPlaying, String nextPlaying, String currentEp,
                        String nextEp, String timeAfterTwoEp, String timeAfterThreeEp) {
        if (epg.epg_listings == null || epg.epg_listings.isEmpty()) {
            programName.setText(R.string.no_program_found);
            return;
        }
        LiveStreamsEpgCallback.Listing now = epg.epg_listings.get(0);
        programName.setText(now.title);
        startStop.setText(now.start.substring(11, 16) + " - " + now.end.substring(11, 16));
    }

    // The channel's video and audio, where the player's track box has room for them.
    final StreamView streamInfo = new StreamView() {
        public void hideLoading() {
        }

        public void showError(String message) {
            videoInfo.setText(R.string.player_no_stream_info);
        }

        public void showStreamError(String message) {
            audioInfo.setText("");
        }

        public void showStreamInfo(JsonElement info) {
            JsonObject technical = info.getAsJsonObject().getAsJsonObject("stream_info");
            if (technical == null) return;
            videoInfo.setText(technical.get("video").getAsString());
            audioInfo.setText(technical.get("audio").getAsString());
        }

        // The players ask for no account details.
        public void showStreamDetails(JsonElement details) {
        }
    };

    class ChannelsTask extends AsyncTask<Void, Void, ArrayList<LiveStreamsDBModel>> {
        final String categoryId;

        ChannelsTask(String categoryId) {
            this.categoryId = categoryId;
        }

        @Override
        protected ArrayList<LiveStreamsDBModel> doInBackground(Void... nothing) {
            return new LiveStreamDBHandler(LivePlayerActivity.this).getStreamsByCategoryId(categoryId);
        }

        @Override
        protected void onPostExecute(ArrayList<LiveStreamsDBModel> list) {
            showChannels(list);
        }
    }
}
