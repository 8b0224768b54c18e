package com.elrono.streams.view.activity;

import androidx.appcompat.app.AppCompatActivity;

// The series of a category, which the series list opens (the category in its extras).
public class SeriesActivitNewFlowSubCat extends AppCompatActivity {
}
