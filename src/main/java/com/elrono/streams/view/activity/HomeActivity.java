package com.elrono.streams.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.elrono.streams.WHMCSClientapp.activities.FraudServiceActivity;
import com.shadeed.sparkgold.R;

import app.availability.AvailabilityHelper;

// The app's start: one entry for each screen of the app.
public class HomeActivity extends AppCompatActivity {
    static final int[] TITLES = {R.string.my_series_my_fraud_service};
    static final Class<?>[] SCREENS = {FraudServiceActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        LinearLayout entries = findViewById(R.id.home_entries);
        for (int i = 0; i < SCREENS.length; i++) {
            Class<?> screen = SCREENS[i];
            Button entry = new Button(this);
            entry.setText(TITLES[i]);
            entry.setOnClickListener(v -> startActivity(new Intent(this, screen)));
            entries.addView(entry);
        }
        // The bundled libraries need the services app: check it at the start and offer to mend it.
        AvailabilityHelper services = AvailabilityHelper.getInstance();
        int code = services.getAvailability(this);
        if (services.isUserRecoverableError(code)) {
            services.showErrorDialog(this, code, 0, null);
        }
    }
}
