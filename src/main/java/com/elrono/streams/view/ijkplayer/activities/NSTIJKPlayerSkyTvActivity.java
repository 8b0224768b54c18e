package com.elrono.streams.view.ijkplayer.activities;

import android.view.View;

// The ijk live player for TV: as the phone's, with a message while the channel list's filter finds no channel.
public class NSTIJKPlayerSkyTvActivity extends NSTIJKPlayerSkyActivity {
    public void showNoChannelsFound() {
        findViewById(com.shadeed.sparkgold.R.id.tv_no_channels_found).setVisibility(View.VISIBLE);
    }

    public void hideNoChannelsFound() {
        findViewById(com.shadeed.sparkgold.R.id.tv_no_channels_found).setVisibility(View.GONE);
    }
}
