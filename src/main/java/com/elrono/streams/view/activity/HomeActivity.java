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
import app.sdk.Ads;
import app.sdk.BannerView;

// The app's start: one entry for each screen of the app; without a saved panel account it opens the sign-in first.
public class HomeActivity extends AppCompatActivity {
    static final int[] TITLES = {R.string.my_series_my_fraud_service, R.string.login_sign_in, R.string.player_live_tv,
            R.string.player_live_tv_tv, R.string.player_movies, R.string.player_live_tv_ijk, R.string.player_live_tv_ijk_tv};
    static final Class<?>[] SCREENS = {FraudServiceActivity.class, LoginActivity.class, NSTEXOPlayerSkyActivity.class,
            NSTEXOPlayerSkyTvActivity.class, ExoPlayerMoviesSeries.class, NSTIJKPlayerSkyActivity.class, NSTIJKPlayerSkyTvActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
