package com.elrono.streams.view.activity;

import androidx.appcompat.app.AppCompatActivity;

// The catch-up screen of a live category, which the catch-up list opens (the category in its extras).
public class TVArchiveActivityLayout extends AppCompatActivity {
}
