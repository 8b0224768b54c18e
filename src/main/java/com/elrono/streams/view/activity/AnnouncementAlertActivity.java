package com.elrono.streams.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// An announcement, which the announcement list opens. The list puts its title, then its message, under one hidden (blank)
// key: the message is what arrives, and what the screen shows.
public class AnnouncementAlertActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setPadding(32, 32, 32, 32);
        message.setText(getIntent().getStringExtra(""));
        setContentView(message);
    }
}
