package com.elrono.streams.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.StalkerLiveFavIdsSingleton;
import com.elrono.streams.model.callback.StalkerCreatePlayerLinkCallback;
import com.elrono.streams.model.callback.StalkerDeletePlayerLinkCallback;
import com.elrono.streams.model.callback.StalkerGetAdCallback;
import com.elrono.streams.model.callback.StalkerGetAllChannelsCallback;
import com.elrono.streams.model.callback.StalkerGetGenresCallback;
import com.elrono.streams.model.callback.StalkerGetSeriesCategoriesCallback;
import com.elrono.streams.model.callback.StalkerGetVODByCatCallback;
import com.elrono.streams.model.callback.StalkerGetVodCategoriesCallback;
import com.elrono.streams.model.callback.StalkerLiveFavIdsCallback;
import com.elrono.streams.model.callback.StalkerProfilesCallback;
import com.elrono.streams.model.callback.StalkerSetLiveFavCallback;
import com.elrono.streams.model.callback.StalkerShortEPGCallback;
import com.elrono.streams.model.callback.StalkerTokenCallback;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.adapter.LiveAllDataRightSideAdapter;
import com.elrono.streams.view.adapter.SeriesAllDataRightSideAdapter;
import com.elrono.streams.view.adapter.VodAllDataRightSideAdapter;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;
import java.util.List;

import app.api.client.view.callbacks.PlayerLinkView;
import app.api.requests.PlayerLinkPresenter;
import app.api.requests.StalkerRequester;
import app.iptv.api.view.interfaces.StalkerView;

// The portal mode, on the portal address and MAC that sign-in saved (settings portal_url and mac): the handshake gives
// the session's token, then the subscriber's profile, the portal's ad, genres, channels and favourite channels, and its
// movie and series categories. Channels are filtered by genre or name; movies and series are listed by category, in an
// order, by genre or by a search. A row's button adds the item to the portal's favourites or takes it out; a click plays
// it through a play link that the portal makes (in ExoPlayerMoviesSeries; the link is deleted when the player closes),
// and a channel shows its short EPG.
public class PortalActivity extends AppCompatActivity implements StalkerView, PlayerLinkView {
    static final int CHANNELS = 0, MOVIES = 1, SERIES = 2;
    static final String[] SORTS = {"name", "added", "rating"};
    StalkerRequester requester;
    PlayerLinkPresenter links;
    String portal, mac, token, link, category = "";
    int mode = CHANNELS, sort;
    TextView status, ad, epg, empty;
    Button sortButton;
    EditText search;
    LinearLayout genres, categories;
    final Rows rows = new Rows();
    List<StalkerGetAllChannelsCallback.Channel> allChannels = new ArrayList<>(), channels = new ArrayList<>();
    List<StalkerGetVODByCatCallback.Item> items = new ArrayList<>();
    List<StalkerGetVodCategoriesCallback.Category> vodCategories = new ArrayList<>(), seriesCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portal);
        status = findViewById(R.id.tv_portal_status);
        ad = findViewById(R.id.tv_portal_ad);
        epg = findViewById(R.id.tv_portal_epg);
        empty = findViewById(R.id.tv_no_record_found);
        search = findViewById(R.id.et_portal_search);
        genres = findViewById(R.id.ll_portal_genres);
        categories = findViewById(R.id.ll_portal_categories);
        sortButton = findViewById(R.id.bt_portal_sort);
        sortButton.setText(getString(R.string.portal_sort, SORTS[sort]));
        RecyclerView list = findViewById(R.id.rv_portal_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(rows);
        findViewById(R.id.bt_portal_channels).setOnClickListener(v -> show(CHANNELS));
        findViewById(R.id.bt_portal_movies).setOnClickListener(v -> show(MOVIES));
        findViewById(R.id.bt_portal_series).setOnClickListener(v -> show(SERIES));
        sortButton.setOnClickListener(v -> sort());
        findViewById(R.id.bt_portal_search).setOnClickListener(v -> search());
        // The keyboard's search key: channels by name, or the portal's movies and series whose name holds the text.
        search.setOnEditorActionListener((v, action, event) -> {
            if (mode == CHANNELS) search();
            else requester.getVodByCategoryFiltered(mac, token, search.getText().toString().trim());
            return true;
        });
        requester = new StalkerRequester(this, this);
        links = new PlayerLinkPresenter(this, this);
        portal = SharepreferenceDBHandler.settings(this).getString("portal_url", "");
        mac = SharepreferenceDBHandler.settings(this).getString("mac", "");
        status.setText(R.string.player_loading);
        requester.getToken(mac);
    }

    // Back from the player: the play link is not needed any more.
    @Override
    protected void onRestart() {
        super.onRestart();
        if (link != null) links.deletePlayerLink(mac, token, link);
    }

    void show(int mode) {
        this.mode = mode;
        category = "";
        items = new ArrayList<>();
        categories.removeAllViews();
        for (StalkerGetVodCategoriesCallback.Category c : mode == MOVIES ? vodCategories : mode == SERIES ? seriesCategories
                : new ArrayList<StalkerGetVodCategoriesCallback.Category>()) {
            categories.addView(button(c.title, v -> {
                category = c.id;
                requester.getVodByCategoryPage(mac, token, SORTS[sort], c.id);
            }));
        }
        refresh();
    }

    void sort() {
        sort = (sort + 1) % SORTS.length;
        sortButton.setText(getString(R.string.portal_sort, SORTS[sort]));
        if (mode != CHANNELS && !category.isEmpty()) requester.getVodByCategorySorted(mac, token, SORTS[sort], category);
    }

    // Channels by name; movies and series of the chosen category, or of the whole portal.
    void search() {
        String text = search.getText().toString().trim();
        if (mode == CHANNELS) {
            channels = new ArrayList<>();
            for (StalkerGetAllChannelsCallback.Channel c : allChannels) {
                if (c.name.toLowerCase().contains(text.toLowerCase())) channels.add(c);
            }
            refresh();
        } else if (category.isEmpty()) {
            requester.getVodByCategorySearch(mac, token, text);
        } else {
            requester.getVodByCategory(mac, token, category, SORTS[sort], text);
        }
    }

    void genre(String id) {
        String text = search.getText().toString().trim();
        if (mode == MOVIES) requester.getVodByCategoryDetailed(mac, token, category, SORTS[sort], id, text);
        if (mode == SERIES) requester.getVodByCategoryDetailedAlt(mac, token, category, SORTS[sort], id, text);
        if (mode != CHANNELS) return;
        channels = new ArrayList<>();
        for (StalkerGetAllChannelsCallback.Channel c : allChannels) {
            if (id.equals(c.tv_genre_id)) channels.add(c);
        }
        refresh();
    }

    Button button(String text, View.OnClickListener click) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(click);
        return button;
    }

    void refresh() {
        rows.notifyDataSetChanged();
        empty.setVisibility(rows.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    static List<Integer> favourites() {
        List<Integer> ids = StalkerLiveFavIdsSingleton.getInstance().getFavIds();
        return ids == null ? new ArrayList<>() : ids;
    }

    void fail(String message) {
        status.setText(message);
    }

    @Override
    public void getTokenResponse(StalkerTokenCallback answer) {
        token = answer.js.token;
        requester.getProfiles(mac, token);
        requester.getAd(mac, token, 0);
        requester.getGenres(mac, token);
        requester.getAllChannels(mac, token);
        requester.getLiveFavIds(mac, token);
        requester.getVodCategories(mac, token);
        requester.getSeriesCategories(mac, token);
    }

    @Override
    public void getProfilesResponse(StalkerProfilesCallback profile) {
        status.setText(getString(R.string.portal_signed_in, profile.js.name, profile.js.tariff));
    }

    @Override
    public void getAdResponse(StalkerGetAdCallback answer, int position) {
        ad.setText(answer.js.text);
    }

    @Override
    public void getAdFailed(String message) {
        ad.setText("");
    }

    @Override
    public void getGenresResponse(StalkerGetGenresCallback answer) {
        for (StalkerGetGenresCallback.Genre g : answer.js) genres.addView(button(g.title, v -> genre(g.id)));
    }

    @Override
    public void getAllChannelsResponse(StalkerGetAllChannelsCallback answer) {
        allChannels = answer.js.data;
        channels = new ArrayList<>(allChannels);
        if (mode == CHANNELS) refresh();
    }

    @Override
    public void getLiveFavIdsResponse(StalkerLiveFavIdsCallback answer) {
        StalkerLiveFavIdsSingleton.getInstance().setFavIds(answer.js);
        if (mode == CHANNELS) refresh();
    }

    @Override
    public void getLiveFavIdsFailed(String message) {
        fail(message);
    }

    @Override
    public void getVodCategoriesResponse(StalkerGetVodCategoriesCallback answer) {
        vodCategories = answer.js;
    }

    @Override
    public void getSeriesCategoriesResponse(StalkerGetSeriesCategoriesCallback answer) {
        seriesCategories = answer.js;
    }

    @Override
    public void getVodByCatResponse(StalkerGetVODByCatCallback answer) {
        if (mode == CHANNELS) return;
        items = answer.js.data;
        refresh();
    }

    @Override
    public void getVodByCatFailed(String message) {
        fail(message);
    }

    // The portal's list of favourite channels has changed: it is read again.
    @Override
    public void setLiveFavResponse(StalkerSetLiveFavCallback answer, LiveAllDataRightSideAdapter.ViewHolder holder, String id, String name) {
        requester.getLiveFavIds(mac, token);
    }

    @Override
    public void setLiveFavFailed(String message) {
        fail(message);
    }

    @Override
    public void setVodFavResponse(StalkerSetLiveFavCallback answer, VodAllDataRightSideAdapter.ViewHolder holder, int position) {
        marked(holder, position, answer.js);
    }

    @Override
    public void setSeriesFavResponse(StalkerSetLiveFavCallback answer, SeriesAllDataRightSideAdapter.ViewHolder holder, int position) {
        marked(holder, position, answer.js);
    }

    @Override
    public void removeVodFavResponse(VodAllDataRightSideAdapter.ViewHolder holder, int position) {
        marked(holder, position, false);
    }

    @Override
    public void removeSeriesFavResponse(SeriesAllDataRightSideAdapter.ViewHolder holder, int position) {
        marked(holder, position, false);
    }

    void marked(LiveAllDataRightSideAdapter.ViewHolder holder, int position, boolean favourite) {
        if (position < items.size()) items.get(position).fav = favourite ? 1 : 0;
        holder.ivFavourite.setVisibility(favourite ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFavFailed(String message) {
        fail(message);
    }

    @Override
    public void removeFavFailed(String message) {
        fail(message);
    }

    @Override
    public void onFailed(String message) {
        fail(message);
    }

    @Override
    public void onError(String message) {
        fail(message);
    }

    @Override
    public void onPlayerLinkCreated(StalkerCreatePlayerLinkCallback answer, View view, int currentPos, int livePos, String type,
                                    String channelNumber, String channelName, String streamIcon, String url, String user,
                                    int passc, String streamCat, String clickedStreamId) {
        link = answer.js.cmd;
        startActivity(new Intent(this, ExoPlayerMoviesSeries.class).putExtra(PlayerIntents.URL, link)
                .putExtra(PlayerIntents.STREAM_ID, clickedStreamId).putExtra(PlayerIntents.NAME, channelName)
                .putExtra(PlayerIntents.TYPE, type).putExtra(PlayerIntents.EXTENSION, link.substring(link.lastIndexOf('.') + 1)));
    }

    @Override
    public void onPlayerLinkError(String message) {
        fail(message);
    }

    @Override
    public void onPlayerLinkDeleted(StalkerDeletePlayerLinkCallback answer) {
        link = null;
    }

    @Override
    public void onDeletePlayerLinkError(String message) {
        fail(message);
    }

    @Override
    public void onShortEpgLoaded(StalkerShortEPGCallback answer) {
        if (answer.js.isEmpty()) {
            epg.setText(R.string.no_program_found);
            return;
        }
        StalkerShortEPGCallback.Programme now = answer.js.get(0);
        epg.setText(now.t_time + " - " + now.t_time_to + " " + now.name);
    }

    @Override
    public void onShortEpgError(String message) {
        epg.setText(message);
    }

    // The rows of the channels, or of the movies or series shown, with the views of a recently watched row.
    class Rows extends RecyclerView.Adapter<LiveAllDataRightSideAdapter.ViewHolder> {
        @Override
        public int getItemCount() {
            return mode == CHANNELS ? channels.size() : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mode;
        }

        @Override
        public LiveAllDataRightSideAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recent_watch_item, parent, false);
            return type == MOVIES ? new VodAllDataRightSideAdapter.ViewHolder(row) : type == SERIES
                    ? new SeriesAllDataRightSideAdapter.ViewHolder(row) : new LiveAllDataRightSideAdapter.ViewHolder(row);
        }

        @Override
        public void onBindViewHolder(LiveAllDataRightSideAdapter.ViewHolder holder, int position) {
            holder.tvStreamOptions.setText(R.string.portal_favourite);
            if (mode == CHANNELS) {
                StalkerGetAllChannelsCallback.Channel channel = channels.get(position);
                boolean favourite = favourites().contains(Integer.valueOf(channel.id));
                holder.SeriesName.setText(channel.number + " " + channel.name);
                holder.ivFavourite.setVisibility(favourite ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    links.loadShortEPG(mac, token, channel.id);
                    links.createPlayerLink(mac, token, channel.cmd, "", v, "itv", position, position, "itv", channel.number,
                            channel.name, "", portal, mac, 0, channel.tv_genre_id, channel.id);
                });
                holder.llMenu.setOnClickListener(v -> {
                    List<Integer> ids = new ArrayList<>(favourites());
                    if (!ids.remove(Integer.valueOf(channel.id))) ids.add(Integer.valueOf(channel.id));
                    requester.setLiveFavorite(mac, token, holder, TextUtils.join(",", ids), channel.id, channel.name);
                });
                return;
            }
            StalkerGetVODByCatCallback.Item item = items.get(position);
            holder.SeriesName.setText(item.name);
            holder.ivFavourite.setVisibility(item.fav == 1 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> links.createPlayerLink(mac, token, item.cmd, "", v, "vod", position, position,
                    "vod", "", item.name, "", portal, mac, 0, item.category_id, item.id));
            holder.llMenu.setOnClickListener(v -> {
                if (holder instanceof SeriesAllDataRightSideAdapter.ViewHolder) {
                    SeriesAllDataRightSideAdapter.ViewHolder series = (SeriesAllDataRightSideAdapter.ViewHolder) holder;
                    if (item.fav == 1) requester.removeSeriesFavorite(mac, token, series, item.id, position);
                    else requester.setSeriesFavorite(mac, token, series, item.id, position);
                } else {
                    VodAllDataRightSideAdapter.ViewHolder movie = (VodAllDataRightSideAdapter.ViewHolder) holder;
                    if (item.fav == 1) requester.removeVodFavorite(mac, token, movie, item.id, position);
                    else requester.setVodFavorite(mac, token, movie, item.id, position);
                }
            });
        }
    }
}
