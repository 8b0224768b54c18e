package app.common.core.helpers.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.format.DateFormat;

import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.activity.StreamListActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RetrofitProvider {
    // The search that runs now; a new search cancels it.
    public static AsyncTask searchTask;

    // The user's shift of the EPG times, in milliseconds.
    public static long getTimeOffset(Context context) {
        return SharepreferenceDBHandler.settings(context).getLong("time_offset", 0);
    }

    // Opens the list of a category's channels or movies; of a player's arguments it takes the category.
    public static void openCategory(Context context, String streamType, int streamId, String streamUrl, int position, String streamName,
                                    String streamIcon, String epgChannelId, String categoryId, String extension, String categoryName) {
        context.startActivity(new Intent(context, StreamListActivity.class)
                .putExtra(StreamListActivity.CATEGORY_ID, categoryId).putExtra(StreamListActivity.CATEGORY_NAME, categoryName));
    }

    // The clock as the device shows it: 24-hour or 12-hour.
    public static String getCurrentTime(Context context) {
        String pattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    // Turns Date.toString() output into the day shown beside the clock.
    public static String formatDate(String date) {
        try {
            Date parsed = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(date);
            return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
