/*
 * Wires the views of a right-side list row into its ViewHolder and later releases them. The
 * constructor assigns seven fields from the row view through c_2.c, one per resource id and
 * expected widget class, and unbind nulls the same seven fields after clearing its own reference.
 */
package com.elrono.streams.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import c.c.c_2;

import com.shadeed.sparkgold.R;

import obfuse.NPStringFog;

public class LiveAllDataRightSideAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LiveAllDataRightSideAdapter.ViewHolder target;

  public LiveAllDataRightSideAdapter$ViewHolder_ViewBinding(LiveAllDataRightSideAdapter.ViewHolder target, View source) {
    this.target = target;

    target.SeriesName = c_2.c(source, R.id.tv_series_name, NPStringFog.decode(""), TextView.class);
    target.Movie = c_2.c(source, R.id.rl_movie, NPStringFog.decode(""), RelativeLayout.class);
    target.MovieImage = c_2.c(source, R.id.iv_movie_image, NPStringFog.decode(""), ImageView.class);
    target.cardView = c_2.c(source, R.id.card_view, NPStringFog.decode(""), CardView.class);
    target.tvStreamOptions = c_2.c(source, R.id.tv_streamOptions, NPStringFog.decode(""), TextView.class);
    target.ivFavourite = c_2.c(source, R.id.iv_favourite, NPStringFog.decode(""), ImageView.class);
    target.llMenu = c_2.c(source, R.id.ll_menu, NPStringFog.decode(""), LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the holder to a local before clearing this.target, so the field is already null while
    // the views are released; a repeated call then fails the null check and throws.
    LiveAllDataRightSideAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(NPStringFog.decode(""));
    this.target = null;

    target.SeriesName = null;
    target.Movie = null;
    target.MovieImage = null;
    target.cardView = null;
    target.tvStreamOptions = null;
    target.ivFavourite = null;
    target.llMenu = null;
  }
}
