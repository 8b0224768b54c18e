package com.elrono.streams.model.database;

import android.content.Context;
import android.content.SharedPreferences;

// The saved panel account and the user's choices, in the shared preferences "settings".
public class SharepreferenceDBHandler {
    public static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void saveAccount(Context context, String url, String username, String password) {
        settings(context).edit().putString("url", url).putString("username", username).putString("password", password).apply();
    }

    public static void clearAccount(Context context) {
        settings(context).edit().remove("url").remove("username").remove("password").apply();
    }

    public static boolean hasAccount(Context context) {
        return !getUsername(context).isEmpty();
    }

    public static String getUrl(Context context) {
        return settings(context).getString("url", "");
    }

    public static String getUsername(Context context) {
        return settings(context).getString("username", "");
    }

    public static String getPassword(Context context) {
        return settings(context).getString("password", "");
    }

    // The kind of source the account is (panel, M3U playlist, portal); one setting under three names.
    public static String getAppType(Context context) {
        return settings(context).getString("app_type", "");
    }

    public static String getSourceType(Context context) {
        return getAppType(context);
    }

    public static String getSavedType(Context context) {
        return getAppType(context);
    }

    public static String getSelectedLanguage(Context context) {
        return settings(context).getString("language", "");
    }

    public static String getLayoutDirection(Context context) {
        return getSelectedLanguage(context);
    }

    public static String getCategorySortOrder(Context context) {
        return settings(context).getString("sort", "");
    }

    public static String getSortType(Context context) {
        return getCategorySortOrder(context);
    }

    // The local user whose favourites and playlists the lists show.
    public static int getUserId(Context context) {
        return settings(context).getInt("user_id", -1);
    }

    public static int getUserID(Context context) {
        return getUserId(context);
    }

    public static int getSavedPath(Context context) {
        return getUserId(context);
    }
}
