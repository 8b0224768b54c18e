package com.elrono.streams.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.LiveStreamCategoryIdDBModel;
import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.callback.VodInfoCallback;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.google.android.exoplayer2.ui.PlayerView;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;
import java.util.Locale;

import app.api.requests.VodInfoApi;
import app.streams.core.helper.misc.Tools;
import app.media.core.ui.views.VodView;
import butterknife.ButterKnife;

// The movie and episode player (ExoPlayer): the stream plays with a seek bar and its position and length; a movie's
// details come from VodInfoApi, whose container extension also makes its address when the opener gave none. While it
// casts (ExoPlayback), the seek bar and position follow the receiver and seek it.
// Its views are bound by ExoPlayerMoviesSeries_ViewBinding.
public class ExoPlayerMoviesSeries extends AppCompatActivity implements VodView {
    public CheckBox checkbox_another_child_first, checkbox_another_child_forth, checkbox_another_child_second,
            checkbox_another_child_third, checkbox_audio_child_fifth, checkbox_audio_child_first,
            checkbox_audio_child_forth, checkbox_audio_child_second, checkbox_audio_child_third,
            checkbox_subtitle_child_first, checkbox_subtitle_child_forth, checkbox_subtitle_child_second,
            checkbox_subtitle_child_third;
    public EditText feedback_edittext;
    public FrameLayout fl_seek_left, fl_seek_right, fl_sub_font_size;
    public ImageView img_close, iv_audio_subtitle_track, iv_back, iv_back_episodes, iv_back_settings, iv_client_report,
            iv_hp_lock, iv_hp_play_from_beginning, iv_movie_poster_box, iv_next_episode, iv_pause, iv_play,
            iv_playback, iv_unlock_button;
    public LinearLayout Client_report_childContainer, another_parent_txt_container, audio_parent_txt_container,
            buffer_parent_txt_container, copyright_txt_container, flagcontainer_one, linearlayout_subtitles,
            ll_aspect_ratio, ll_audio_subtitle_settings, ll_audio_subtitle_settings_click, ll_auto_play_next_episode,
            ll_back, ll_back_click, ll_brightness, ll_casting_to_tv, ll_chromecast_click, ll_client_feedback,
            ll_client_report_txt, ll_crop, ll_episodes, ll_hp_lock_click, ll_next_episode, ll_pause_play,
            ll_play_button_main_layout, ll_playback_speed, ll_player_footer, ll_player_header, ll_restart,
            ll_screen_locked, ll_season_button_main_layout, ll_subtitle, ll_top_right_client_report, ll_volume,
            subtitle_parent_txt_container;
    public MediaRouteButton cast_button;
    public PlayerView playerView;
    public RadioGroup rg_audio, rg_subtitle, rg_video;
    public RecyclerView myRecyclerView;
    public RelativeLayout another_issue_child_container, audio_video_child_container, buffer_loader_child_container,
            copyRight_child_container, rl_client_feedback, rl_episodes_box, rl_movie_poster_box, rl_next_episode,
            rl_settings_box, subtitle_captions_child_container;
    public SeekBar hp_seekbar, sb_brightness, sb_volume;
    public TableLayout mHudView;
    public TextView anotherissue, anotherissue_subtext, audiovideo, audiovideo_subtext, buffer, buffer_subtext,
            cancel_autoplay, no_audio_track, no_subtitle_track, no_video_track, subtitle, subtitleText,
            subtitle_subtext, td_click, tv_autoplay_next_episode_button, tv_brightness, tv_casting_status_text,
            tv_current_season, tv_end_time, tv_episode_name, tv_seconds_left, tv_seek_count_left, tv_seek_count_right,
            tv_seek_left, tv_seek_right, tv_speed, tv_start_time, tv_sub_font_size, tv_volume,
            txt_client_report_submit, txt_whmcss_web_link;
    public ExoPlayback playback;
    String type, streamId, name, extension;
    final Handler handler = new Handler();
    final Runnable progress = new Runnable() {
        public void run() {
            long position = playback.player.getCurrentPosition(), duration = Math.max(0, playback.player.getDuration());
            tv_end_time.setText(time(duration));
            if (!playback.cast.hasRemoteMediaClient()) { // while casting, the controller shows the receiver's position
                tv_start_time.setText(time(position));
                hp_seekbar.setMax((int) duration);
                hp_seekbar.setProgress((int) position);
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exoplayer_movies_series);
        ButterKnife.bind(this);
        playback = new ExoPlayback(this, playerView, ll_pause_play, iv_play, iv_pause);
        playback.cast.bindProgressBar(hp_seekbar);
        playback.cast.bindStreamPositionText(tv_start_time);
        ll_back_click.setOnClickListener(v -> finish());
        hp_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int ms, boolean fromUser) {
                if (fromUser) playback.player.seekTo(ms);
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
                playback.cast.seekTo(bar.getProgress());
            }
        });
        type = getIntent().getStringExtra(PlayerIntents.TYPE);
        streamId = getIntent().getStringExtra(PlayerIntents.STREAM_ID);
        name = getIntent().getStringExtra(PlayerIntents.NAME);
        extension = getIntent().getStringExtra(PlayerIntents.EXTENSION);
        if (streamId == null) {
            type = "movie";
            LiveStreamDBHandler db = new LiveStreamDBHandler(this);
            for (LiveStreamCategoryIdDBModel category : db.getCategories(type)) {
                ArrayList<LiveStreamsDBModel> movies = db.getStreamsByCategoryId(category.getCategoryId());
                if (!movies.isEmpty()) {
                    streamId = movies.get(0).getStreamId();
                    name = movies.get(0).getName();
                    break;
                }
            }
            if (streamId == null) return;
        }
        tv_episode_name.setText(name);
        if (extension != null) play();
        if ("movie".equals(type)) {
            new VodInfoApi(this, this).loadVodInfo(SharepreferenceDBHandler.getUsername(this), SharepreferenceDBHandler.getPassword(this),
                    Integer.parseInt(streamId));
        }
    }

    void play() {
        String ready = getIntent().getStringExtra(PlayerIntents.URL);
        playback.play(ready != null ? ready : PlayerIntents.streamUrl(this, type, streamId, extension));
        handler.post(progress);
    }

    static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public void showLoading() {
        tv_episode_name.setText(R.string.player_loading);
    }

    public void hideLoading() {
        tv_episode_name.setText(name);
    }

    public void showError(String message) {
        tv_episode_name.setText(name);
        Tools.showMessage(this, getString(R.string.small_problem));
    }

    // A failed request, whose showError has told the user already.
    public void showVodError(String message) {
    }

    // The movie's name, genre and length; its container extension makes the address if the opener gave none.
    public void showVodInfo(VodInfoCallback info) {
        if (info.info != null) tv_episode_name.setText(info.info.name + " · " + info.info.genre + " · " + info.info.duration);
        if (extension == null && info.movie_data != null) {
            extension = info.movie_data.container_extension;
            play();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progress);
        playback.cast.detach();
        playback.player.release();
        super.onDestroy();
    }
}
