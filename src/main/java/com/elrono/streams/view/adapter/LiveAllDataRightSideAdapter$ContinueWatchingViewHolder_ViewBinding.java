/*
 * Binds and releases the single text field of a continue-watching row holder: the constructor
 * fills seriesName from the row view through c_2.c, and unbind clears it and drops the holder
 * reference, so a second unbind call throws.
 */
package com.elrono.streams.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.c_2;

import com.shadeed.sparkgold.R;

import obfuse.NPStringFog;

public class LiveAllDataRightSideAdapter$ContinueWatchingViewHolder_ViewBinding implements Unbinder {
  public LiveAllDataRightSideAdapter.ContinueWatchingViewHolder target;

  public LiveAllDataRightSideAdapter$ContinueWatchingViewHolder_ViewBinding(LiveAllDataRightSideAdapter.ContinueWatchingViewHolder target, View source) {
    this.target = target;
    target.seriesName = c_2.c(source, R.id.tv_series_name, NPStringFog.decode(""), TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException(NPStringFog.decode(""));
    target.seriesName = null;
    target = null;
  }
}
