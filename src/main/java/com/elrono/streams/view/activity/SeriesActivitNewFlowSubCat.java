package com.elrono.streams.view.activity;

// The series of a series category, which the series list opens for the other account types: as SeriesActivityNewFlowSubCategoriesM3U.
public class SeriesActivitNewFlowSubCat extends SeriesActivityNewFlowSubCategoriesM3U {
}
