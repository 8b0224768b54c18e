/*
 * Wires the player activity's view fields to views inside a given root view, then lets them go
 * again through the Unbinder contract. The constructor stores the activity, then fills each view
 * field in turn by handing the root view, a resource ID, a string and the expected widget class to
 * ViewFinder.findViewAsType. The only state the binding keeps is the target reference. Callers
 * construct it once the layout that holds these IDs exists, and call unbind at most once
 * afterwards, because a second call throws.
 */
package com.elrono.streams.view.demo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.internal.ViewFinder;

import com.shadeed.sparkgold.R;

import obfuse.NPStringFog;

/**
 * Binding object whose life runs from construction to one unbind call; its only job is to set and
 * later clear fields on one activity instance.
 */
public class NSTEXOPlayerSkyTvActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which sets it back to null; that null is
   * what marks the binding as already released.
   */
  public NSTEXOPlayerSkyTvActivity target;

  /**
   * Precondition: source must be a view tree that contains every ID listed below, with each view
   * of the class passed alongside it. Each assignment is independent of the others, so their order
   * only matters for readability, but every field added here needs a matching null in unbind.
   */
  public NSTEXOPlayerSkyTvActivity_ViewBinding(NSTEXOPlayerSkyTvActivity target, View source) {
    // Stored first so unbind can later reach the same activity even if callers only keep this
    // binding object.
    this.target = target;

    // Every lookup follows this shape: the root view to search, the layout ID, a string argument,
    // and the class the result is expected to have, which must agree with the field's declared
    // type.
    target.sb_volume = ViewFinder.findViewAsType(source, R.id.sb_volume,NPStringFog.decode(""), SeekBar.class);
    target.sb_brightness = ViewFinder.findViewAsType(source, R.id.sb_brightness,NPStringFog.decode(""), SeekBar.class);
    target.ll_brightness = ViewFinder.findViewAsType(source, R.id.ll_brightness,NPStringFog.decode(""), LinearLayout.class);
    target.ll_volume = ViewFinder.findViewAsType(source, R.id.ll_volume,NPStringFog.decode(""), LinearLayout.class);
    target.tv_brightness = ViewFinder.findViewAsType(source, R.id.tv_brightness,NPStringFog.decode(""), TextView.class);
    target.tv_volume = ViewFinder.findViewAsType(source, R.id.tv_volume,NPStringFog.decode(""), TextView.class);
    target.ll_pause_play = ViewFinder.findViewAsType(source, R.id.ll_pause_play,NPStringFog.decode(""), LinearLayout.class);
    target.rl_settings_box = ViewFinder.findViewAsType(source, R.id.rl_settings_box,NPStringFog.decode(""), RelativeLayout.class);
    target.rl_episodes_box = ViewFinder.findViewAsType(source, R.id.rl_episodes_box,NPStringFog.decode(""), RelativeLayout.class);
    // Settings and episode panels each have a plain and a player variant bound as separate fields,
    // so code that toggles one panel does not affect the other.
    target.rl_episodes_box_player = ViewFinder.findViewAsType(source, R.id.rl_episodes_box_player, NPStringFog.decode(""), RelativeLayout.class);
    target.ll_player_header_footer = ViewFinder.findViewAsType(source, R.id.ll_player_header_footer, NPStringFog.decode(""), LinearLayout.class);
    target.iv_play = ViewFinder.findViewAsType(source, R.id.iv_play,NPStringFog.decode(""), ImageView.class);
    target.iv_pause = ViewFinder.findViewAsType(source, R.id.iv_pause,NPStringFog.decode(""), ImageView.class);
    target.ll_back = ViewFinder.findViewAsType(source, R.id.ll_back,NPStringFog.decode(""), LinearLayout.class);
    target.iv_back_episodes = ViewFinder.findViewAsType(source, R.id.iv_back_episodes,NPStringFog.decode(""), ImageView.class);
    target.iv_back_settings = ViewFinder.findViewAsType(source, R.id.iv_back_settings,NPStringFog.decode(""), ImageView.class);
    target.iv_back = ViewFinder.findViewAsType(source, R.id.iv_back,NPStringFog.decode(""), ImageView.class);
    target.ll_back_click = ViewFinder.findViewAsType(source, R.id.ll_back_click,NPStringFog.decode(""), LinearLayout.class);
    // The controls from here down to the next-channel button are the bottom and side actions of
    // the player overlay, each bound as its own field so the activity can attach listeners or show
    // and hide them individually.
    target.iv_audio_subtitle_track = ViewFinder.findViewAsType(source, R.id.iv_audio_subtitle_track,NPStringFog.decode(""), ImageView.class);
    target.ll_crop = ViewFinder.findViewAsType(source, R.id.ll_crop,NPStringFog.decode(""), LinearLayout.class);
    target.ll_audio_subtitle_settings = ViewFinder.findViewAsType(source, R.id.ll_audio_subtitle_settings,NPStringFog.decode(""), LinearLayout.class);
    target.ll_multi_screen = ViewFinder.findViewAsType(source, R.id.ll_multi_screen,NPStringFog.decode(""), LinearLayout.class);
    target.ll_channels_list = ViewFinder.findViewAsType(source, R.id.ll_channels_list,NPStringFog.decode(""), LinearLayout.class);
    target.ll_previous_channel = ViewFinder.findViewAsType(source, R.id.ll_previous_channel,NPStringFog.decode(""), LinearLayout.class);
    target.ll_next_channel = ViewFinder.findViewAsType(source, R.id.ll_next_channel,NPStringFog.decode(""), LinearLayout.class);
    target.tv_episode_name = ViewFinder.findViewAsType(source, R.id.tv_episode_name,NPStringFog.decode(""), TextView.class);
    target.ll_toolbar = ViewFinder.findViewAsType(source, R.id.ll_toolbar,NPStringFog.decode(""), LinearLayout.class);
    target.ll_top_right_setting = ViewFinder.findViewAsType(source, R.id.ll_top_right_setting,NPStringFog.decode(""), LinearLayout.class);
    target.ll_top_left_back = ViewFinder.findViewAsType(source, R.id.ll_top_left_back,NPStringFog.decode(""), LinearLayout.class);
    target.ll_bottom_footer_icons = ViewFinder.findViewAsType(source, R.id.ll_bottom_footer_icons,NPStringFog.decode(""), LinearLayout.class);
    // Two sidebar lists are bound, one plain and one player variant, each with its own empty-state
    // layout further down; the activity decides which pair is in use.
    target.recycler_view_left_sidebar = ViewFinder.findViewAsType(source, R.id.recycler_view_left_sidebar,NPStringFog.decode(""), RecyclerView.class);
    target.recycler_view_left_sidebar_player = ViewFinder.findViewAsType(source, R.id.recycler_view_left_sidebar_player,NPStringFog.decode(""), RecyclerView.class);
    target.et_search_left_side = ViewFinder.findViewAsType(source, R.id.et_search_left_side,NPStringFog.decode(""), EditText.class);
    target.ll_no_cat_found = ViewFinder.findViewAsType(source, R.id.ll_no_cat_found,NPStringFog.decode(""), LinearLayout.class);
    target.ll_no_cat_found_player = ViewFinder.findViewAsType(source, R.id.ll_no_cat_found_player,NPStringFog.decode(""), LinearLayout.class);
    target.rl_search_cat = ViewFinder.findViewAsType(source, R.id.rl_search_cat,NPStringFog.decode(""), RelativeLayout.class);
    target.ll_click_to_play = ViewFinder.findViewAsType(source, R.id.ll_click_to_play,NPStringFog.decode(""), LinearLayout.class);
    target.iv_radio = ViewFinder.findViewAsType(source, R.id.iv_radio,NPStringFog.decode(""), ImageView.class);
    // Field name and layout ID differ here: header_page_title is filled from R.id.textView, so
    // renaming that ID in the layout must be mirrored on this line rather than in a matching field
    // name.
    target.header_page_title = ViewFinder.findViewAsType(source, R.id.textView,NPStringFog.decode(""), TextView.class);
    target.ll_audio_subtitle_settings_click = ViewFinder.findViewAsType(source, R.id.ll_audio_subtitle_settings_click,NPStringFog.decode(""), LinearLayout.class);


    // The report section begins here: three child containers, one per problem category, followed
    // by the link text view.
    target.subtitle_captions_child_container = ViewFinder.findViewAsType(source, R.id.subtitle_captions_child_container,NPStringFog.decode("") , RelativeLayout.class);
    target.buffer_loader_child_container = ViewFinder.findViewAsType(source, R.id.buffer_loader_child_container,NPStringFog.decode("") , RelativeLayout.class);
    target.audio_video_child_container = ViewFinder.findViewAsType(source, R.id.audio_video_child_container,NPStringFog.decode("") , RelativeLayout.class);
    target.txt_whmcss_web_link = ViewFinder.findViewAsType(source, R.id.txt_whmcss_web_link,NPStringFog.decode("") , TextView.class);

    // Subtitle category offers four checkboxes, numbered first to forth; the names are used as
    // they stand.
    target.checkbox_subtitle_child_first = ViewFinder.findViewAsType(source, R.id.checkbox_subtitle_child_first,NPStringFog.decode("") , CheckBox.class);
    target.checkbox_subtitle_child_second = ViewFinder.findViewAsType(source, R.id.checkbox_subtitle_child_second,NPStringFog.decode("") , CheckBox.class);
    target.checkbox_subtitle_child_third = ViewFinder.findViewAsType(source, R.id.checkbox_subtitle_child_third,NPStringFog.decode("") , CheckBox.class);
    target.checkbox_subtitle_child_forth = ViewFinder.findViewAsType(source, R.id.checkbox_subtitle_child_forth,NPStringFog.decode("") , CheckBox.class);

    // Audio and video category has five checkboxes, one more than the subtitle and other-issue
    // groups, so loops or switch code over these groups cannot assume an equal count.
    target.checkbox_audio_child_first = ViewFinder.findViewAsType(source, R.id.checkbox_audio_child_first,NPStringFog.decode("") , CheckBox.class);
    target.checkbox_audio_child_second = ViewFinder.findViewAsType(source, R.id.checkbox_audio_child_second,NPStringFog.decode("") , CheckBox.class);
    target.checkbox_audio_child_third = ViewFinder.findViewAsType(source, R.id.checkbox_audio_child_third,NPStringFog.decode("") , CheckBox.class);
    target.checkbox_audio_child_forth = ViewFinder.findViewAsType(source, R.id.checkbox_audio_child_forth,NPStringFog.decode("") , CheckBox.class);
    target.checkbox_audio_child_fifth = ViewFinder.findViewAsType(source, R.id.checkbox_audio_child_fifth,NPStringFog.decode("") , CheckBox.class);

    // The fourth category pairs its container with four checkboxes, then the submit text and the
    // report text row bound right after it.
    target.another_issue_child_container = ViewFinder.findViewAsType(source, R.id.another_issue_child_container,NPStringFog.decode("") , RelativeLayout.class);
    target.checkbox_another_child_first = ViewFinder.findViewAsType(source, R.id.checkbox_another_child_first,NPStringFog.decode("") , CheckBox.class);
    target.checkbox_another_child_second = ViewFinder.findViewAsType(source, R.id.checkbox_another_child_second,NPStringFog.decode("") , CheckBox.class);
    target.checkbox_another_child_third = ViewFinder.findViewAsType(source, R.id.checkbox_another_child_third,NPStringFog.decode("") , CheckBox.class);
    target.checkbox_another_child_forth = ViewFinder.findViewAsType(source, R.id.checkbox_another_child_forth,NPStringFog.decode("") , CheckBox.class);
    target.txt_client_report_submit = ViewFinder.findViewAsType(source, R.id.txt_client_report_submit,NPStringFog.decode("") , TextView.class);
    target.ll_client_report_txt = ViewFinder.findViewAsType(source, R.id.ll_client_report_txt,NPStringFog.decode("") , LinearLayout.class);


    // Category heading views, in the order buffer, subtitle, audio and video, other issue; the
    // subtext block below follows the same order, so index-based pairing of heading and subtext
    // relies on it.
    target.buffer = ViewFinder.findViewAsType(source, R.id.buffer,NPStringFog.decode("") , TextView.class);
    target.subtitle = ViewFinder.findViewAsType(source, R.id.subtitle,NPStringFog.decode("") , TextView.class);
    target.audiovideo = ViewFinder.findViewAsType(source, R.id.audiovideo,NPStringFog.decode("") , TextView.class);
    target.anotherissue = ViewFinder.findViewAsType(source, R.id.anotherissue,NPStringFog.decode("") , TextView.class);

    target.buffer_subtext = ViewFinder.findViewAsType(source, R.id.buffer_subtext,NPStringFog.decode("") , TextView.class);
    target.subtitle_subtext = ViewFinder.findViewAsType(source, R.id.subtitle_subtext,NPStringFog.decode("") , TextView.class);
    target.audiovideo_subtext = ViewFinder.findViewAsType(source, R.id.audiovideo_subtext,NPStringFog.decode("") , TextView.class);
    target.anotherissue_subtext = ViewFinder.findViewAsType(source, R.id.anotherissue_subtext,NPStringFog.decode("") , TextView.class);

    // Only text-entry field in the report section; the other EditText bound above belongs to the
    // sidebar search.
    target.feedback_edittext = ViewFinder.findViewAsType(source, R.id.feedback_edittext,NPStringFog.decode("") , EditText.class);


    // Containers for showing and hiding the feedback area and the report entry point in the top
    // bar; Client_report_childContainer keeps its capitalised name as declared.
    target.flagcontainer_one = ViewFinder.findViewAsType(source, R.id.flagcontainer_one,NPStringFog.decode("") , LinearLayout.class);
    target.ll_client_feedback = ViewFinder.findViewAsType(source, R.id.ll_client_feedback,NPStringFog.decode("") , LinearLayout.class);
    target.ll_top_right_client_report = ViewFinder.findViewAsType(source, R.id.ll_top_right_client_report,NPStringFog.decode("") , LinearLayout.class);
    target.Client_report_childContainer = ViewFinder.findViewAsType(source, R.id.Client_report_childContainer,NPStringFog.decode("") , LinearLayout.class);
    target.iv_client_report = ViewFinder.findViewAsType(source, R.id.iv_client_report,NPStringFog.decode("") , ImageView.class);
    target.rl_client_feedback = ViewFinder.findViewAsType(source, R.id.rl_client_feedback,NPStringFog.decode("") , RelativeLayout.class);


    target.buffer_parent_txt_container = ViewFinder.findViewAsType(source, R.id.buffer_parent_txt_container,NPStringFog.decode("") , LinearLayout.class);
    target.subtitle_parent_txt_container = ViewFinder.findViewAsType(source, R.id.subtitle_parent_txt_container,NPStringFog.decode("") , LinearLayout.class);
    target.audio_parent_txt_container = ViewFinder.findViewAsType(source, R.id.audio_parent_txt_container,NPStringFog.decode("") , LinearLayout.class);
    target.another_parent_txt_container = ViewFinder.findViewAsType(source, R.id.another_parent_txt_container,NPStringFog.decode("") , LinearLayout.class);
    target.copyright_txt_container = ViewFinder.findViewAsType(source, R.id.copyright_txt_container,NPStringFog.decode("") , LinearLayout.class);
    target.copyRight_child_container = ViewFinder.findViewAsType(source, R.id.copyRight_child_container,NPStringFog.decode("") , RelativeLayout.class);


  }

  /**
   * Releases the binding: checks it is still live, clears the target reference, then nulls every
   * view field the constructor set, group by group in the same order.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared right away while the activity stays
    // reachable for the field resets below.
    NSTEXOPlayerSkyTvActivity target = this.target;
    // Guard against double release: once target has been nulled, any further unbind call throws
    // IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException(NPStringFog.decode(""));
    // Cleared before the view fields so that the check above fails on every later call, whatever
    // happens next.
    this.target = null;

    // Dropping each reference means the activity no longer points at views from this hierarchy
    // after unbind; a field left out here keeps its view reachable through the activity.
    target.sb_volume = null;
    target.sb_brightness = null;

    target.ll_brightness = null;
    target.ll_volume = null;

    target.tv_brightness = null;
    target.tv_volume = null;

    target.ll_pause_play = null;

    target.rl_settings_box = null;
    target.rl_episodes_box = null;
    target.rl_episodes_box_player = null;

    target.ll_player_header_footer = null;

    target.iv_play = null;
    target.iv_pause = null;
    target.ll_back = null;

    target.iv_back_episodes = null;
    target.iv_back_settings = null;
    target.iv_back = null;
    target.ll_back_click = null;

    target.iv_audio_subtitle_track = null;
    target.ll_crop = null;
    target.ll_audio_subtitle_settings = null;
    target.ll_multi_screen = null;

    target.ll_channels_list = null;
    target.ll_previous_channel = null;
    target.ll_next_channel = null;

    target.tv_episode_name = null;
    target.ll_toolbar = null;

    target.ll_top_right_setting = null;
    target.ll_top_left_back = null;
    target.ll_bottom_footer_icons = null;

    target.recycler_view_left_sidebar = null;
    target.recycler_view_left_sidebar_player = null;
    target.et_search_left_side = null;
    target.ll_no_cat_found = null;
    target.ll_no_cat_found_player = null;
    target.rl_search_cat = null;

    target.ll_click_to_play = null;
    target.iv_radio = null;

    // Cleared under its field name even though it was bound from R.id.textView.
    target.header_page_title = null;

    target.ll_audio_subtitle_settings_click = null;


    // Report section fields are cleared in the same grouping as they were bound: containers, link
    // text, then each checkbox group.
    target.subtitle_captions_child_container = null;
    target.buffer_loader_child_container = null;
    target.audio_video_child_container = null;

    target.txt_whmcss_web_link = null;

    target.checkbox_subtitle_child_first = null;
    target.checkbox_subtitle_child_second = null;
    target.checkbox_subtitle_child_third = null;
    target.checkbox_subtitle_child_forth = null;

    target.checkbox_audio_child_first = null;
    target.checkbox_audio_child_second = null;
    target.checkbox_audio_child_third = null;
    target.checkbox_audio_child_forth = null;
    target.checkbox_audio_child_fifth = null;

    target.another_issue_child_container = null;
    target.checkbox_another_child_first = null;
    target.checkbox_another_child_second = null;
    target.checkbox_another_child_third = null;
    target.checkbox_another_child_forth = null;
    target.txt_client_report_submit = null;
    target.ll_client_report_txt = null;

    // Heading and subtext text views, in the same four-category order used in the constructor.
    target.buffer = null;
    target.subtitle = null;
    target.audiovideo = null;
    target.anotherissue = null;

    target.buffer_subtext = null;
    target.subtitle_subtext = null;
    target.audiovideo_subtext = null;
    target.anotherissue_subtext = null;

    target.feedback_edittext = null;

    // Feedback and report entry containers and the report icon, matching the block bound from
    // flagcontainer_one onward.
    target.flagcontainer_one = null;
    target.ll_client_feedback = null;
    target.ll_top_right_client_report = null;
    target.Client_report_childContainer = null;
    target.iv_client_report = null;
    target.rl_client_feedback = null;


    target.buffer_parent_txt_container = null;
    target.subtitle_parent_txt_container = null;
    target.audio_parent_txt_container = null;
    target.another_parent_txt_container = null;
    target.copyright_txt_container = null;
    target.copyRight_child_container = null;

  }
}
