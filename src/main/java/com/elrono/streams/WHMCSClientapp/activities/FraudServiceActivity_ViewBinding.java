/*
 * Assigns the activity's six view fields by looking each one up in the given root view by id and
 * expected class. unbind sets those same fields to null again. It works only once, because it
 * clears the stored target.
 */
package com.elrono.streams.WHMCSClientapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.c.c_2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.shadeed.sparkgold.R;

import obfuse.NPStringFog;

public class FraudServiceActivity_ViewBinding implements Unbinder {
  public FraudServiceActivity target;

  public FraudServiceActivity_ViewBinding(FraudServiceActivity target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with the view class its field expects.
    target.recyclerView = c_2.c(source, R.id.recyclerView, NPStringFog.decode(""), RecyclerView.class);
    target.tv_no_active_services = c_2.c(source, R.id.tv_no_active_services, NPStringFog.decode(""), TextView.class);
    target.progress = c_2.c(source, R.id.progress, NPStringFog.decode(""), SpinKitView.class);
    target.date = c_2.c(source, R.id.date, NPStringFog.decode(""), TextView.class);
    target.time = c_2.c(source, R.id.time, NPStringFog.decode(""), TextView.class);
    target.tv_title = c_2.c(source, R.id.tv_title, NPStringFog.decode(""), TextView.class);
  }

  @Override
  public void unbind() {
    FraudServiceActivity target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException(NPStringFog.decode(""));
    this.target = null;

    target.recyclerView = null;
    target.tv_no_active_services = null;
    target.progress = null;
    target.date = null;
    target.time = null;
    target.tv_title = null;
  }
}
