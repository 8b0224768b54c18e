package com.elrono.streams.view.activity;

import androidx.appcompat.app.AppCompatActivity;

// The programme guide of a live category, which the live list opens (the category in its extras).
public class NewEPGActivity extends AppCompatActivity {
}
