package com.elrono.streams.view.demo;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.view.activity.ExoPlayback;
import com.elrono.streams.view.activity.LivePlayerActivity;
import com.shadeed.sparkgold.R;

// The live player with ExoPlayer: the channel plays full screen under its name and programme, beside the sidebar of
// categories; the footer opens the channel list. Its views are bound by NSTEXOPlayerSkyActivity_ViewBinding.
public class NSTEXOPlayerSkyActivity extends LivePlayerActivity {
    public CheckBox checkbox_another_child_first, checkbox_another_child_forth, checkbox_another_child_second,
            checkbox_another_child_third, checkbox_audio_child_fifth, checkbox_audio_child_first,
            checkbox_audio_child_forth, checkbox_audio_child_second, checkbox_audio_child_third,
            checkbox_subtitle_child_first, checkbox_subtitle_child_forth, checkbox_subtitle_child_second,
            checkbox_subtitle_child_third;
    public EditText feedback_edittext;
    public ImageView iv_audio_subtitle_track, iv_back, iv_back_button, iv_back_episodes, iv_back_settings,
            iv_client_report, iv_hp_lock, iv_hp_play_from_beginning, iv_pause, iv_play, iv_radio, iv_unlock_button,
            logo, tv_seek_left, tv_seek_right;
    public LinearLayout Client_report_childContainer, another_parent_txt_container, audio_parent_txt_container,
            buffer_parent_txt_container, copyright_txt_container, flagcontainer_one, ll_audio_subtitle_settings,
            ll_audio_subtitle_settings_click, ll_back, ll_back_click, ll_bottom_1, ll_bottom_2, ll_brightness,
            ll_casting_to_tv, ll_channels_list, ll_chromecast_click, ll_client_feedback, ll_client_report_txt, ll_crop,
            ll_hp_lock_click, ll_multi_screen, ll_no_cat_found, ll_pause_play, ll_pb_left_categories,
            ll_player_header_footer, ll_restart, ll_screen_locked, ll_top_right_client_report, ll_volume,
            subtitle_parent_txt_container;
    public MediaRouteButton cast_button;
    public RecyclerView recycler_view_left_sidebar;
    public RelativeLayout another_issue_child_container, audio_video_child_container, buffer_loader_child_container,
            copyRight_child_container, rl_client_feedback, rl_episodes_box, rl_settings_box,
            subtitle_captions_child_container;
    public SeekBar sb_brightness, sb_volume;
    public TextView anotherissue, anotherissue_subtext, audiovideo, audiovideo_subtext, buffer, buffer_subtext,
            header_page_title, no_audio_track, no_subtitle_track, no_video_track, subtitle, subtitle_subtext,
            tv_brightness, tv_casting_status_text, tv_channel_name, tv_episode_name, tv_page_name_right_side,
            tv_program_name, tv_start_stop, tv_volume, txt_client_report_submit, txt_whmcss_web_link;
    public ExoPlayback playback;

    @Override
    protected int layout() {
        return R.layout.activity_nstexoplayer_sky;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playback = new ExoPlayback(this, findViewById(R.id.player_view), ll_pause_play, iv_play, iv_pause);
        ll_back_click.setOnClickListener(v -> finish());
    }

    @Override
    protected void play(String url, String name) {
        playback.play(url);
    }

    @Override
    protected void onDestroy() {
        playback.cast.detach();
        playback.player.release();
        super.onDestroy();
    }
}
