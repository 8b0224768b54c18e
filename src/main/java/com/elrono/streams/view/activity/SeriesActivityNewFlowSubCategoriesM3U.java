package com.elrono.streams.view.activity;

import androidx.appcompat.app.AppCompatActivity;

// The series of a category of an M3U playlist, which the series list opens when the account type matches a hidden name.
public class SeriesActivityNewFlowSubCategoriesM3U extends AppCompatActivity {
}
