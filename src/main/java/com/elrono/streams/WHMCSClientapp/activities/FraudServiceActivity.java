/*
 * Shows a two-column grid of services loaded through an API helper, above date and time labels
 * refreshed every second. onCreate binds the views, sets the title, starts the clock thread and
 * starts the request. The helper reports back through onActiveServicesLoaded or showError, which
 * switch between the spinner, the list and the empty-state text. A background runnable posts a
 * clock update to the UI thread each second. onPause interrupts that thread, and onResume starts a
 * new one if none is alive.
 */
package com.elrono.streams.WHMCSClientapp.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.helpers.utils.RetrofitProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrono.streams.WHMCSClientapp.CallBacks.AllServiceApiCallBack;
import com.elrono.streams.WHMCSClientapp.adapters.MyAllServiceAdapter;
import com.elrono.streams.WHMCSClientapp.interfaces.CommanApiHitClass;
import com.elrono.streams.WHMCSClientapp.modelclassess.ActiveServiceModelClass;
import com.github.ybq.android.spinkit.SpinKitView;
import com.shadeed.sparkgold.R;

import java.util.ArrayList;
import java.util.Calendar;

import obfuse.NPStringFog;

public class FraudServiceActivity extends AppCompatActivity implements AllServiceApiCallBack {

    /**
     * Checked with isAlive so that no second clock starts while one runs, and replaced once an
     * interrupted thread has finished.
     */
    public Thread countDownThread = null;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_no_active_services)
    public TextView tv_no_active_services;

    @BindView(R.id.progress)
    public SpinKitView progress;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.time)
    public TextView time;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    public Context context;

     @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fraud_service);
        ButterKnife.bind(this);


        tv_title.setText(getResources().getString(R.string.my_series_my_fraud_service));
        // Set before the clock thread and the API call start, because the clock's time formatter
        // and the list adapter both read this field.
        context = this;

        if (countDownThread == null || !countDownThread.isAlive()) {
            countDownThread = new Thread(new CountDownRunner());
            countDownThread.start();

        }

        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(FraudServiceActivity.this, 2));
        // The helper receives this activity as its callback, so its result arrives in
        // onActiveServicesLoaded or showError.
        CommanApiHitClass progileDetailsApiHitClass = new CommanApiHitClass(this, context, NPStringFog.decode(""));
        progileDetailsApiHitClass.hitApi();


    }

     @Override
     public void onPause() {
         super.onPause();
         try {
             if (countDownThread != null && countDownThread.isAlive()) {
                 // This ends the runner's loop in one of two ways: the loop check sees the flag,
                 // or a sleep in progress throws and the runner sets the flag again.
                 countDownThread.interrupt();

             }

         } catch (Exception e) {
         }

     }

     @Override
    public void onActiveServicesLoaded(ArrayList<ActiveServiceModelClass> myAllServicesModelclas) {


        // A null list and an empty list both show the empty-state text. A list of 3 services gets
        // an adapter with 3 items.
        if (myAllServicesModelclas != null && myAllServicesModelclas.size() > 0) {
            showList();
            MyAllServiceAdapter clientProfileListAdapter = new MyAllServiceAdapter(context, myAllServicesModelclas);
            recyclerView.setAdapter(clientProfileListAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            tv_no_active_services.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);

        }

    }

    public void showList() {
        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        tv_no_active_services.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMsg) {

        Toast.makeText(context, NPStringFog.decode("") + errorMsg, Toast.LENGTH_SHORT).show();
        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // On error, the list and the empty-state text are both left visible.
        tv_no_active_services.setVisibility(View.VISIBLE);

    }


     @Override
     public void onResume() {
         super.onResume();
         // The thread started in onCreate is still alive at the first resume, so that resume
         // starts no second clock.
         if (countDownThread == null || !countDownThread.isAlive()) {
             countDownThread = new Thread(new CountDownRunner());
             countDownThread.start();

         }

     }

     // Refreshes the clock views once a second until the thread is interrupted.
     public class CountDownRunner implements Runnable {
         @Override
         public void run() {
             while (!Thread.currentThread().isInterrupted()) {
                 try {
                     updateDateTime();
                     // The delay is 1000 ms, so the labels change about once a second.
                     Thread.sleep(1000);
                 } catch (InterruptedException e) {
                     // Sleep clears the interrupt flag when it throws. Setting the flag again
                     // makes the while check fail, so the loop exits.
                     Thread.currentThread().interrupt();
                 } catch (Exception e) {
                 }
             }
         }
     }

     public void updateDateTime() {
         // The views are changed only on the UI thread, because this method is called from the
         // background clock thread.
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 try {
                     // The full Date.toString text is passed to formatDate to build the date
                     // label.
                     String currentDateandTime = Calendar.getInstance().getTime().toString();

                     String timeString = RetrofitProvider.getCurrentTime(FraudServiceActivity.this.context);

                     String dateString = RetrofitProvider.formatDate(currentDateandTime);


                     // The clock can post after the view fields have been set to null, so each
                     // label is checked first.
                     if (time != null) {
                         time.setText(timeString);
                     }
                     if (date != null) {
                         date.setText(dateString);
                     }

                 } catch (Exception e) {
                 }
             }
         });
     }

 }
