package app.util;

import android.os.AsyncTask;

// The player's task that is loading a category's channels; choosing another category cancels it.
public class BackgroundTasks {
    public static AsyncTask currentTask;
}
