package com.elrono.streams.view.demo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.LiveStreamsDBModel;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;

// The live player with ExoPlayer for TV: the phone's, with the D-pad's previous and next channel and a search field
// that filters the sidebar's categories. Its views (the phone's that it shares, and its own) are bound by
// NSTEXOPlayerSkyTvActivity_ViewBinding.
public class NSTEXOPlayerSkyTvActivity extends NSTEXOPlayerSkyActivity {
    public EditText et_search_left_side;
    public LinearLayout ll_bottom_footer_icons, ll_click_to_play, ll_next_channel, ll_no_cat_found_player, ll_previous_channel,
            ll_toolbar, ll_top_left_back, ll_top_right_setting;
    public RecyclerView recycler_view_left_sidebar_player;
    public RelativeLayout rl_episodes_box_player, rl_search_cat;

    @Override
    protected int layout() {
        return R.layout.activity_nstexoplayer_sky_tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_previous_channel.setOnClickListener(v -> step(-1));
        ll_next_channel.setOnClickListener(v -> step(1));
        et_search_left_side.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sidebar.getFilter().filter(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    // The channel before or after the one that plays, in the listed channels, round the end; from a list without it,
    // the first or the last.
    void step(int by) {
        if (channels == null || channels.getCount() == 0) return;
        ArrayList<LiveStreamsDBModel> list = channels.getVisibleChannels();
        int at = by > 0 ? -1 : list.size();
        for (int i = 0; i < list.size(); i++) {
            if (playing != null && list.get(i).getStreamId().equals(playing.getStreamId())) at = i;
        }
        playChannel(list.get((at + by + list.size()) % list.size()));
    }
}
