/*
 * Connects the channel logo image of a live stream list row to its holder: the constructor sets
 * channelLogo from the row view, and unbind clears it and the holder reference, throwing if it is
 * called when already unbound.
 */
package com.elrono.streams.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import c.c.c_2;

import com.shadeed.sparkgold.R;

import obfuse.NPStringFog;

public class LiveStreamListViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public LiveStreamListViewAdapter$MyViewHolder target;

  public LiveStreamListViewAdapter$MyViewHolder_ViewBinding(LiveStreamListViewAdapter$MyViewHolder target, View source) {
    this.target = target;
    target.channelLogo = c_2.c(source, R.id.iv_channel_logo, NPStringFog.decode(""), ImageView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException(NPStringFog.decode(""));
    target.channelLogo = null;
    target = null;
  }
}
