package com.elrono.streams.view.adapter;

import android.view.View;

// A portal movie's row in the portal screen (PortalActivity), with the views of a recently watched row.
public class VodAllDataRightSideAdapter {
    public static class ViewHolder extends LiveAllDataRightSideAdapter.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
