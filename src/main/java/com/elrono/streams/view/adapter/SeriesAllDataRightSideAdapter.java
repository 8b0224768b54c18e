package com.elrono.streams.view.adapter;

import android.view.View;

// A portal series' row in the portal screen (PortalActivity), with the views of a recently watched row.
public class SeriesAllDataRightSideAdapter {
    public static class ViewHolder extends LiveAllDataRightSideAdapter.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
