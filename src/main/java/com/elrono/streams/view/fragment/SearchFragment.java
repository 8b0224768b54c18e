/*
 * Drives a three-stage search for a TV search screen: each query change runs a series lookup, then
 * a live-stream lookup, then an EPG lookup, each as an AsyncTask that starts the next from its
 * onPostExecute. The running stage is kept in the shared static RetrofitProvider.searchTask, so a
 * new query cancels whichever stage is in flight. The stages read the fragment's query field
 * rather than their parameters, and they share resultsFound so the last stage can tell whether any
 * stage showed anything. All display work goes through casts of the host to SearchActivity, so the
 * fragment must be hosted by that activity.
 */
package com.elrono.streams.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.callback.SeriesDBModel;
import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.elrono.streams.model.pojo.XMLTVProgrammePojo;
import com.elrono.streams.view.activity.SearchActivity;
import com.shadeed.sparkgold.R;

import app.common.core.helpers.utils.RetrofitProvider;
import app.shared.core.data.storage.prefs.SettingsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import obfuse.NPStringFog;

import org.joda.time.LocalDateTime;

public class SearchFragment extends SearchSupportFragment
        implements SearchSupportFragment.SearchResultProvider {
    /**
     * Set in onCreate and reassigned by hasPermission; the database handler and queryEpg's
     * settings and time offset use it as their Context.
     */
    public Context activity;
    public LiveStreamDBHandler dbHandler;
    public String query;
    /**
     * Request code passed to requestPermissions in onCreate.
     */
    public final int permissionRequestCode = 1;
    public final Handler handler = new Handler();

    /**
     * Read only by hasVisibleResults, which needs it true as well as a non-empty adapter.
     */
    public boolean hasVoiceResults = false;

    /**
     * Returned to the leanback search UI by getResultsAdapter; the results themselves are shown by
     * SearchActivity, not through this adapter.
     */
    public ArrayObjectAdapter rowsAdapter;

    public ArrayList<String> recentQueries = new ArrayList<>();

    /**
     * Reset by runSearch and set by any stage that shows at least one result; the EPG stage reads
     * it to decide whether to show the no-results message.
     */
    public boolean resultsFound = false;

    /*******************************************************************
     ****************************LifeCycleAndImpMethods*****************
     *******************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Setting ROWS Adapter */
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        // Must come before the handler is built, because LiveStreamDBHandler takes this context.
        activity = getActivity();
        dbHandler = new LiveStreamDBHandler(activity);

        String permission = NPStringFog.decode("");
        ContextCompat.checkSelfPermission(activity, permission);
        ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, permissionRequestCode);

        // Registering this fragment as the provider routes query callbacks and getResultsAdapter
        // through the methods below.
        setSearchResultProvider(this);
        setOnItemViewSelectedListener(new ItemSelectedListener());
        Log.d(NPStringFog.decode(""), NPStringFog.decode("") + hasPermission(permission));
        Log.d(NPStringFog.decode(""), (!hasPermission(permission)) ? NPStringFog.decode("") : NPStringFog.decode(""));
    }

    @Override
    public ObjectAdapter getResultsAdapter() {
        return rowsAdapter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.i(NPStringFog.decode(""), String.format(NPStringFog.decode(""), query));
        // A search starts only when the text differs from the last stored query, so submitting the
        // same text that is already showing does nothing.
        if (!query.equals(this.query)) {
            runSearch(query);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        Log.i(NPStringFog.decode(""), String.format(NPStringFog.decode(""), newQuery));
        // Same guard as on submit: e.g. typing "ab" after "ab" already ran returns without a new
        // search.
        if (!newQuery.equals(this.query)) {
            runSearch(newQuery);
        }
        return true;
    }

    /**
     * Starts a new search run or clears the screen for a query that matches the blank check.
     */
    public final void runSearch(String query) {

        // Only the stage currently stored is checked; since each stage replaces this field with
        // the next, this is the stage in flight, and a cancelled AsyncTask gets onCancelled
        // instead of onPostExecute, so the chain stops there.
        if (RetrofitProvider.searchTask != null && RetrofitProvider.searchTask.getStatus().equals(AsyncTask.Status.RUNNING))
            RetrofitProvider.searchTask.cancel(true);

        // Cleared before the new run so results from an earlier query cannot suppress the
        // no-results message.
        this.resultsFound = false;

        // An empty or matching query hides every section and shows a message, and returns before
        // this.query is updated.
        if (TextUtils.isEmpty(query) || query.equals(NPStringFog.decode(""))) {
            hideAllRows();
            ((SearchActivity) getActivity()).showMessage(NPStringFog.decode(""));
            return;
        }

        // Stored before the task starts because the background query methods read this field, not
        // the task parameters.
        this.query = query;
        RetrofitProvider.searchTask = new SeriesSearchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * True only when the adapter holds rows and hasVoiceResults is set; onActivityResult uses it
     * to decide whether to refocus the speech orb.
     */
    public boolean hasVisibleResults() {
        return this.rowsAdapter.size() > 0 && hasVoiceResults;
    }

    /**
     * Hides all four result sections and their focus markers on the host activity.
     */
    public final void hideAllRows() {
        ((SearchActivity) getActivity()).hideChannelsResults();
        ((SearchActivity) getActivity()).hideLiveStreamsResults();
        ((SearchActivity) getActivity()).hideSeriesResults();
        ((SearchActivity) getActivity()).hideEpgResults();
        ((SearchActivity) getActivity()).hideChannelsFocus();
        ((SearchActivity) getActivity()).hideLiveStreamsFocus();
        ((SearchActivity) getActivity()).hideSeriesFocus();
        ((SearchActivity) getActivity()).hideEpgFocus();
    }

    /**
     * Selection events are received but ignored.
     */
    public final class ItemSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder row, Object object, RowPresenter.ViewHolder rowViewHolder, Row m0Item) {
        }
    }

    /***************************************
     ****************** BackThread*********
     ***************************************/

    public final ArrayList<SeriesDBModel> querySeries() {
        // Runs on a background thread from SeriesSearchTask.
        return dbHandler.searchSeries(query);
    }
    public final ArrayList<LiveStreamsDBModel> queryLiveStreams() {
        return dbHandler.searchLiveStreams(query);
    }
    /**
     * Returns null when anything in the lookup throws, which EpgSearchTask treats the same as an
     * empty list.
     */
    public final ArrayList<XMLTVProgrammePojo> queryEpg() {
        ArrayList<XMLTVProgrammePojo> simpleEPGList = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(NPStringFog.decode(""), Locale.US);
            // The time zone comes from the stored settings so the time string is in the user's
            // chosen zone.
            TimeZone tz = TimeZone.getTimeZone(new SettingsStore(activity).getTimeZoneId());
            sdf.setTimeZone(tz);
            // Current time in milliseconds plus the offset from RetrofitProvider, formatted with
            // the pattern above, is passed to searchEpg as "now".
            String strNowDate = sdf.format(LocalDateTime.now().toDateTime().getMillis() + RetrofitProvider.getTimeOffset(activity));
            simpleEPGList = dbHandler.searchEpg(query,strNowDate);
        } catch (Exception e) {
        }
        return simpleEPGList;
    }

    public final boolean hasPermission (final String permission) {
        // Refreshes activity from the host before using it.
        activity = getActivity();
        PackageManager pm = activity.getPackageManager();
        // Granted only when the package manager reports PERMISSION_GRANTED for this app's package
        // name.
        return pm.checkPermission(permission, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 16 are handled; other codes fall through.
        switch (requestCode) {
            case 16:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful result hands the returned data to setSearchQuery, with true as
                    // its second argument.
                    setSearchQuery(data, true);
                } else if (!hasVisibleResults()) {
                    Log.v(NPStringFog.decode(""), "");
                    // Speech input gave no result: move focus back to the speech orb.
                    View continueButton = getView().findViewById(R.id.lb_search_bar_speech_orb);
                    continueButton.requestFocus();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // Passing null removes every pending callback and message from this handler.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /***************************************
     ***************** BackThread**********
     ***************************************/
    @SuppressLint("StaticFieldLeak")
    public class SeriesSearchTask extends AsyncTask<String, Void, ArrayList<SeriesDBModel>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Stage one: series search; the parameters are ignored.
         */
        @Override
        public ArrayList<SeriesDBModel> doInBackground(final String... params) {
            return querySeries();
        }

        @Override
        public void onPostExecute(ArrayList<SeriesDBModel> result) {
            super.onPostExecute(result);
            try {
                // A non-empty list shows the series section and moves focus to it; null or empty
                // hides it.
                if (result != null && result.size() > 0) {
                    resultsFound = true;
                    ((SearchActivity)getActivity()).hideMessage();
                    ((SearchActivity)getActivity()).hideEpgFocus();
                    ((SearchActivity)getActivity()).setSeriesResults(result);
                    ((SearchActivity)getActivity()).showSeriesResults();
                    ((SearchActivity)getActivity()).showSeriesFocus();
                } else {
                    ((SearchActivity)getActivity()).hideSeriesResults();
                    ((SearchActivity)getActivity()).hideSeriesFocus();
                }
            } catch (Exception e) {
            }

            // Runs even if the display calls above threw, so the live-stream stage always follows.
            RetrofitProvider.searchTask = new LiveStreamsSearchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
        }
    }

    /**
     * Stage two: live-stream search, split by stream type into two display sections.
     */
    @SuppressLint("StaticFieldLeak")
    public class LiveStreamsSearchTask extends AsyncTask<String, Void, ArrayList<LiveStreamsDBModel>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ArrayList<LiveStreamsDBModel> doInBackground(String... params) {
            return queryLiveStreams();
        }

        @Override
        public void onPostExecute(ArrayList<LiveStreamsDBModel> result) {
            super.onPostExecute(result);
            try {
                if (result != null && result.size() > 0) {
                    ArrayList<LiveStreamsDBModel> channelArrayList = new ArrayList<>();
                    ArrayList<LiveStreamsDBModel> liveStreamsDBModelArrayList = new ArrayList<>();
                    // Each item goes by stream type: two type strings go to the channels list, a
                    // third to the live streams list, and any other type is dropped.
                    for (int i = 0; i < result.size(); i++) {
                        String streamType = result.get(i).getStreamType();
                        if (streamType.equals(NPStringFog.decode(""))
                                || streamType.equals(NPStringFog.decode(""))) {
                            channelArrayList.add(result.get(i));
                        } else if (streamType.equals(NPStringFog.decode(""))) {
                            liveStreamsDBModelArrayList.add(result.get(i));
                        }
                    }

                    // Each section has its own try so a failure in one does not stop the other
                    // from updating.
                    try {
                        if (liveStreamsDBModelArrayList.size() > 0) {
                            resultsFound = true;
                            ((SearchActivity)getActivity()).hideMessage();
                            ((SearchActivity)getActivity()).hideSeriesFocus();
                            ((SearchActivity)getActivity()).hideEpgFocus();
                            ((SearchActivity)getActivity()).setLiveStreamsResults(liveStreamsDBModelArrayList);
                            ((SearchActivity)getActivity()).showLiveStreamsResults();
                            ((SearchActivity)getActivity()).showLiveStreamsFocus();
                        } else {
                            ((SearchActivity)getActivity()).hideLiveStreamsResults();
                            ((SearchActivity)getActivity()).hideLiveStreamsFocus();
                        }
                    } catch (Exception e) {
                    }

                    try {
                        // Channels are handled after live streams, so when both are non-empty, the
                        // channels section is the one left showing focus.
                        if (channelArrayList.size() > 0) {
                            resultsFound = true;
                            ((SearchActivity)getActivity()).hideMessage();
                            ((SearchActivity)getActivity()).hideSeriesFocus();
                            ((SearchActivity)getActivity()).hideLiveStreamsFocus();
                            ((SearchActivity)getActivity()).hideEpgFocus();
                            ((SearchActivity)getActivity()).setChannelsResults(channelArrayList);
                            ((SearchActivity)getActivity()).showChannelsResults();
                            ((SearchActivity)getActivity()).showChannelsFocus();
                        } else {
                            ((SearchActivity)getActivity()).hideChannelsResults();
                            ((SearchActivity)getActivity()).hideChannelsFocus();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // No results at all hides both the live streams and channels sections.
                    try {
                        ((SearchActivity)getActivity()).hideLiveStreamsResults();
                        ((SearchActivity)getActivity()).hideLiveStreamsFocus();
                        ((SearchActivity)getActivity()).hideChannelsResults();
                        ((SearchActivity)getActivity()).hideChannelsFocus();
                    } catch (Exception e) {
                    }
                }
                // Starts the EPG stage only if nothing before it in this outer try threw.
                RetrofitProvider.searchTask = new EpgSearchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
            }catch (Exception e) {
            }
        }
    }

    /**
     * Final stage: EPG programme search, followed by the decision whether to show the no-results
     * message.
     */
    @SuppressLint("StaticFieldLeak")
    public class EpgSearchTask extends AsyncTask<String, Void, ArrayList<XMLTVProgrammePojo>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public ArrayList<XMLTVProgrammePojo> doInBackground(String... params) {
            return queryEpg();
        }

        @Override
        public void onPostExecute(ArrayList<XMLTVProgrammePojo> result) {
            super.onPostExecute(result);
            try {
                if (result != null && result.size() > 0) {
                    resultsFound = true;
                    ((SearchActivity)getActivity()).hideMessage();
                    ((SearchActivity)getActivity()).setEpgResults(result, 0);
                    ((SearchActivity)getActivity()).showEpgResults();
                    // EPG takes focus only when none of the channels, live streams or series
                    // sections are shown.
                    if (!((SearchActivity)getActivity()).isChannelsShown() && !((SearchActivity)getActivity()).isLiveStreamsShown() && !((SearchActivity)getActivity()).isSeriesShown())
                        ((SearchActivity)getActivity()).showEpgFocus();
                } else {
                    ((SearchActivity)getActivity()).hideEpgResults();
                    ((SearchActivity)getActivity()).hideEpgFocus();
                }
                // After all three stages, resultsFound is still false only if none showed
                // anything; the screen is then cleared and a message shown.
                if (!resultsFound) {
                    hideAllRows();
                    ((SearchActivity)getActivity()).showMessage(NPStringFog.decode(""));
                }

            }catch (Exception e) {
            }
        }
    }
}
