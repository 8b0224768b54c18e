package com.elrono.streams.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.elrono.streams.WHMCSClientapp.activities.FraudServiceActivity;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.demo.NSTEXOPlayerSkyActivity;
import com.elrono.streams.view.demo.NSTEXOPlayerSkyTvActivity;
import com.elrono.streams.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;
import com.elrono.streams.view.ijkplayer.activities.NSTIJKPlayerSkyTvActivity;
import com.shadeed.sparkgold.R;

import app.ads.internal.AdConfig4;
import app.availability.AvailabilityHelper;
import app.config.flags.MeasurementService;
import app.sdk.Ads;
import app.sdk.BannerView;

// The app's start: one entry for each screen of the app; without a saved panel account it opens the sign-in first.
public class HomeActivity extends AppCompatActivity {
    static final int[] TITLES = {R.string.my_series_my_fraud_service, R.string.browse_live_tv, R.string.browse_catch_up,
            R.string.browse_movies, R.string.browse_series, R.string.browse_folders, R.string.browse_recently_watched,
            R.string.browse_search, R.string.browse_announcements, R.string.player_live_tv, R.string.player_live_tv_tv,
            R.string.player_movies, R.string.player_live_tv_ijk, R.string.player_live_tv_ijk_tv, R.string.login_sign_in,
            R.string.portal_title, R.string.media_movie_info, R.string.media_series_info, R.string.vpn_servers};
    static final Class<?>[] SCREENS = {FraudServiceActivity.class, CategoriesActivity.Live.class, CategoriesActivity.CatchUp.class,
            CategoriesActivity.Movies.class, CategoriesActivity.Series.class, CategoriesActivity.Folders.class,
            LiveAllDataSingleActivity.class, SearchActivity.class, AnnouncementsActivity.class, NSTEXOPlayerSkyActivity.class,
            NSTEXOPlayerSkyTvActivity.class, ExoPlayerMoviesSeries.class, NSTIJKPlayerSkyActivity.class,
            NSTIJKPlayerSkyTvActivity.class, LoginActivity.class, PortalActivity.class, MediaInfoActivity.Movie.class,
            MediaInfoActivity.Series.class, VpnActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundled analytics library starts with the app: its wrapper tracks the activities from here on.
        MeasurementService.getInstance(this, null, null, null, null);
        // The app's start initializes the ad SDK; the home screen shows one banner.
        Ads.initialize(this, null);
        if (!SharepreferenceDBHandler.hasAccount(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        LinearLayout entries = findViewById(R.id.home_entries);
        for (int i = 0; i < SCREENS.length; i++) {
            Class<?> screen = SCREENS[i];
            Button entry = new Button(this);
            entry.setText(TITLES[i]);
            entry.setOnClickListener(v -> startActivity(new Intent(this, screen)));
            entries.addView(entry);
        }
        BannerView banner = findViewById(R.id.home_banner);
        banner.setAdUnitId(getString(R.string.ads_home_banner));
        banner.loadAd(new AdConfig4.Builder().build());
        // The bundled libraries need the services app: check it at the start and offer to mend it.
        AvailabilityHelper services = AvailabilityHelper.getInstance();
        int code = services.getAvailability(this);
        if (services.isUserRecoverableError(code)) {
            services.showErrorDialog(this, code, 0, null);
        }
    }
}
