package com.elrono.streams.view.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Xml;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elrono.streams.model.LiveStreamCategoryIdDBModel;
import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.callback.GetSeriesStreamCallback;
import com.elrono.streams.model.callback.GetSeriesStreamCategoriesCallback;
import com.elrono.streams.model.callback.LiveStreamCategoriesCallback;
import com.elrono.streams.model.callback.LiveStreamsCallback;
import com.elrono.streams.model.callback.SeriesDBModel;
import com.elrono.streams.model.callback.VodCategoriesCallback;
import com.elrono.streams.model.callback.VodStreamsCallback;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.model.pojo.XMLTVProgrammePojo;
import com.elrono.streams.model.webrequest.RetrofitPost;
import com.shadeed.sparkgold.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.api.client.helper.network.RetrofitProvider;
import app.api.client.view.callbacks.StreamListView;
import app.api.requests.StreamListPresenter;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

// Sign-in to the IPTV panel: saves the account, loads the panel's catalogue and programme guide into the local database,
// then opens the home screen.
// Beside it, sign-in to a portal: saves its address and the device's MAC and opens the portal screen, which signs in.
public class LoginActivity extends AppCompatActivity implements StreamListView {
    static final int LOADS = 7;
    private EditText url, username, password, portalUrl, mac;
    private Button signIn;
    private LiveStreamDBHandler db;
    private int loaded;
    private boolean failed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        url = findViewById(R.id.et_server_url);
        username = findViewById(R.id.et_username);
        password = findViewById(R.id.et_password);
        signIn = findViewById(R.id.bt_submit);
        db = new LiveStreamDBHandler(this);
        signIn.setOnClickListener(v -> signIn());
        portalUrl = findViewById(R.id.et_portal_url);
        mac = findViewById(R.id.et_mac);
        findViewById(R.id.bt_portal_submit).setOnClickListener(v -> portalSignIn());
    }

    void portalSignIn() {
        String address = portalUrl.getText().toString().trim(), device = mac.getText().toString().trim();
        if (address.isEmpty() || device.isEmpty()) {
            Toast.makeText(this, R.string.portal_fill_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        SharepreferenceDBHandler.settings(this).edit().putString("portal_url", address).putString("mac", device).apply();
        startActivity(new Intent(this, PortalActivity.class));
    }

    void signIn() {
        String address = url.getText().toString().trim(), user = username.getText().toString().trim(), pass = password.getText().toString();
        if (address.isEmpty() || user.isEmpty() || pass.isEmpty()) {
            Toast.makeText(this, R.string.login_fill_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        SharepreferenceDBHandler.saveAccount(this, address, user, pass);
        loaded = 0;
        failed = false;
        // The presenter asks nothing of an address that is not one: say so here.
        Retrofit panel = RetrofitProvider.getApiClient(this);
        if (panel == null) {
            fail();
            return;
        }
        signIn.setEnabled(false);
        // Each load is named apart from what it fetches; its callback below names what arrives. No filter: the whole catalogue.
        StreamListPresenter presenter = new StreamListPresenter(this, this);
        presenter.loadLiveStreams(null, null);
        presenter.loadLiveCategories(null, null);
        presenter.loadVodStreams(null, null);
        presenter.loadVodCategories(null, null);
        presenter.loadSeriesCategories(null, null);
        presenter.loadSeriesStreams(null, null);
        new GuideTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, panel.create(RetrofitPost.class).getXmltv());
    }

    // Loads the panel's programme guide (XMLTV) into the database, off the main thread.
    class GuideTask extends AsyncTask<Call<ResponseBody>, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Call<ResponseBody>... guide) {
            try {
                Response<ResponseBody> response = guide[0].execute();
                if (!response.isSuccessful()) return false;
                try (ResponseBody body = response.body()) {
                    db.setEpg(programmes(body.byteStream()));
                }
                return true;
            } catch (IOException | XmlPullParserException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean loaded) {
            if (loaded) {
                done();
            } else {
                fail();
                onRequestFinished();
            }
        }
    }

    // The programmes of an XMLTV guide: <programme start="..." stop="..." channel="..."><title/><desc/></programme>.
    static List<XMLTVProgrammePojo> programmes(InputStream xmltv) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(xmltv, null);
        List<XMLTVProgrammePojo> programmes = new ArrayList<>();
        XMLTVProgrammePojo programme = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) continue;
            if (parser.getName().equals("programme")) {
                programme = new XMLTVProgrammePojo();
                programme.channel = parser.getAttributeValue(null, "channel");
                programme.start = parser.getAttributeValue(null, "start");
                programme.stop = parser.getAttributeValue(null, "stop");
                programmes.add(programme);
            } else if (programme != null && parser.getName().equals("title")) {
                programme.title = parser.nextText();
            } else if (programme != null && parser.getName().equals("desc")) {
                programme.desc = parser.nextText();
            }
        }
        return programmes;
    }

    private void done() {
        if (++loaded == LOADS && !failed) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    private void fail() {
        if (!failed) {
            failed = true;
            SharepreferenceDBHandler.clearAccount(this);
            Toast.makeText(this, R.string.login_failed, Toast.LENGTH_LONG).show();
        }
    }

    private static LiveStreamCategoryIdDBModel category(String id, String name, int parentId) {
        LiveStreamCategoryIdDBModel category = new LiveStreamCategoryIdDBModel();
        category.categoryId = id;
        category.categoryName = name;
        category.parentId = parentId;
        return category;
    }

    private static LiveStreamsDBModel stream(int num, String name, String id, String icon, String epgChannelId, String categoryId) {
        LiveStreamsDBModel stream = new LiveStreamsDBModel();
        stream.num = String.valueOf(num);
        stream.name = name;
        stream.streamId = id;
        stream.streamIcon = icon;
        stream.epgChannelId = epgChannelId;
        stream.categoryId = categoryId;
        return stream;
    }

    @Override
    public void onLiveCategoriesLoaded(List<LiveStreamCategoriesCallback> categories) {
        List<LiveStreamCategoryIdDBModel> rows = new ArrayList<>();
        for (LiveStreamCategoriesCallback c : categories) rows.add(category(c.category_id, c.category_name, c.parent_id));
        db.setCategories("live", rows);
        done();
    }

    @Override
    public void onVodCategoriesLoaded(List<VodCategoriesCallback> categories) {
        List<LiveStreamCategoryIdDBModel> rows = new ArrayList<>();
        for (VodCategoriesCallback c : categories) rows.add(category(c.category_id, c.category_name, c.parent_id));
        db.setCategories("movie", rows);
        done();
    }

    @Override
    public void onSeriesCategoriesLoaded(List<GetSeriesStreamCategoriesCallback> categories) {
        List<LiveStreamCategoryIdDBModel> rows = new ArrayList<>();
        for (GetSeriesStreamCategoriesCallback c : categories) rows.add(category(c.category_id, c.category_name, c.parent_id));
        db.setCategories("series", rows);
        done();
    }

    @Override
    public void onLiveStreamsLoaded(List<LiveStreamsCallback> streams) {
        List<LiveStreamsDBModel> rows = new ArrayList<>();
        for (LiveStreamsCallback s : streams) rows.add(stream(s.num, s.name, s.stream_id, s.stream_icon, s.epg_channel_id, s.category_id));
        db.setStreams("live", rows);
        done();
    }

    @Override
    public void onVodStreamsLoaded(List<VodStreamsCallback> streams) {
        List<LiveStreamsDBModel> rows = new ArrayList<>();
        for (VodStreamsCallback s : streams) rows.add(stream(s.num, s.name, s.stream_id, s.stream_icon, null, s.category_id));
        db.setStreams("movie", rows);
        done();
    }

    @Override
    public void onSeriesStreamsLoaded(List<GetSeriesStreamCallback> series) {
        List<SeriesDBModel> rows = new ArrayList<>();
        for (GetSeriesStreamCallback s : series) {
            SeriesDBModel row = new SeriesDBModel();
            row.num = String.valueOf(s.num);
            row.name = s.name;
            row.seriesId = s.series_id;
            row.cover = s.cover;
            row.plot = s.plot;
            row.categoryId = s.category_id;
            rows.add(row);
        }
        db.setSeries(rows);
        done();
    }

    @Override
    public void onLiveCategoriesFailed(String message) {
        fail();
    }

    @Override
    public void onLiveStreamsFailed(String message) {
        fail();
    }

    @Override
    public void onVodCategoriesFailed(String message) {
        fail();
    }

    @Override
    public void onVodStreamsFailed(String message) {
        fail();
    }

    @Override
    public void onSeriesCategoriesFailed(String message) {
        fail();
    }

    @Override
    public void onSeriesStreamsFailed(String message) {
        fail();
    }

    // Called after a failed load: the form can be sent again.
    @Override
    public void onRequestFinished() {
        signIn.setEnabled(true);
    }
}
