package com.elrono.streams.view.activity;

import androidx.appcompat.app.AppCompatActivity;

// An announcement, which the announcement list opens (its title and message in the extras).
public class AnnouncementAlertActivity extends AppCompatActivity {
}
