package com.elrono.streams.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.callback.SeriesDBModel;
import com.elrono.streams.model.pojo.XMLTVProgrammePojo;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;

// Search of the catalogue database: the search bar (SearchFragment) above the series, live streams, channels and EPG
// programmes that match, or a message.
public class SearchActivity extends FragmentActivity {
    static final int SERIES = 0, LIVE_STREAMS = 1, CHANNELS = 2, EPG = 3;
    static final int[] SECTIONS = {R.id.ll_search_series, R.id.ll_search_live_streams, R.id.ll_search_channels, R.id.ll_search_epg};
    static final int[] RESULTS = {R.id.tv_search_series, R.id.tv_search_live_streams, R.id.tv_search_channels, R.id.tv_search_epg};
    TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        message = findViewById(R.id.tv_search_message);
    }

    void show(int section, boolean shown) {
        findViewById(SECTIONS[section]).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    boolean isShown(int section) {
        return findViewById(SECTIONS[section]).getVisibility() == View.VISIBLE;
    }

    void focus(int section, boolean focused) {
        View results = findViewById(RESULTS[section]);
        if (focused) results.requestFocus();
        else results.clearFocus();
    }

    void setResults(int section, ArrayList<String> names) {
        ((TextView) findViewById(RESULTS[section])).setText(TextUtils.join("\n", names));
    }

    void setStreams(int section, ArrayList<LiveStreamsDBModel> streams) {
        ArrayList<String> names = new ArrayList<>();
        for (LiveStreamsDBModel stream : streams) names.add(stream.getName());
        setResults(section, names);
    }

    public void setSeriesResults(ArrayList<SeriesDBModel> series) {
        ArrayList<String> names = new ArrayList<>();
        for (SeriesDBModel item : series) names.add(item.name);
        setResults(SERIES, names);
    }

    public void setLiveStreamsResults(ArrayList<LiveStreamsDBModel> streams) {
        setStreams(LIVE_STREAMS, streams);
    }

    public void setChannelsResults(ArrayList<LiveStreamsDBModel> channels) {
        setStreams(CHANNELS, channels);
    }

    // The programmes, from the one at the given index.
    public void setEpgResults(ArrayList<XMLTVProgrammePojo> programmes, int from) {
        ArrayList<String> names = new ArrayList<>();
        for (XMLTVProgrammePojo programme : programmes.subList(from, programmes.size())) names.add(programme.title);
        setResults(EPG, names);
    }

    public void showMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    public void hideMessage() {
        message.setVisibility(View.GONE);
    }

    public void showSeriesResults() {
        show(SERIES, true);
    }

    public void hideSeriesResults() {
        show(SERIES, false);
    }

    public void showLiveStreamsResults() {
        show(LIVE_STREAMS, true);
    }

    public void hideLiveStreamsResults() {
        show(LIVE_STREAMS, false);
    }

    public void showChannelsResults() {
        show(CHANNELS, true);
    }

    public void hideChannelsResults() {
        show(CHANNELS, false);
    }

    public void showEpgResults() {
        show(EPG, true);
    }

    public void hideEpgResults() {
        show(EPG, false);
    }

    public void showSeriesFocus() {
        focus(SERIES, true);
    }

    public void hideSeriesFocus() {
        focus(SERIES, false);
    }

    public void showLiveStreamsFocus() {
        focus(LIVE_STREAMS, true);
    }

    public void hideLiveStreamsFocus() {
        focus(LIVE_STREAMS, false);
    }

    public void showChannelsFocus() {
        focus(CHANNELS, true);
    }

    public void hideChannelsFocus() {
        focus(CHANNELS, false);
    }

    public void showEpgFocus() {
        focus(EPG, true);
    }

    public void hideEpgFocus() {
        focus(EPG, false);
    }

    public boolean isSeriesShown() {
        return isShown(SERIES);
    }

    public boolean isLiveStreamsShown() {
        return isShown(LIVE_STREAMS);
    }

    public boolean isChannelsShown() {
        return isShown(CHANNELS);
    }
}
