/*
 * Builds and resolves intents for opening a URI in an activity. createUriIntent makes a new-task
 * intent carrying the URI. findMatchingActivity asks the PackageManager for every matching
 * activity plus its preferred one, and returns the preferred one only when it appears among the
 * matches. createComponentIntent copies an intent and pins it to a resolved activity's package and
 * class.
 */
package app.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ads.webview.AppUtils;

import obfuse.NPStringFog;

public final class IntentUtils {
  public static final Intent createUriIntent(Uri uri, Context context, UriHandler uriHandler, View view) {
    // A null URI gives a null intent rather than an intent without data.
    if (uri == null) {
      return null;
    }
    String action = NPStringFog.decode("");
    Intent intent = new Intent(action);
    // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setData(uri);
    intent.setAction(action);
    return intent;
  }

  public static final ResolveInfo resolveIntent(Intent intent, Context context, UriHandler uriHandler, View view) {
    return findMatchingActivity(intent, new ArrayList<>(), context, uriHandler, view);
  }

  /**
   * queryResults is an output list that gets all query matches appended even when no preferred
   * match is found. The method returns null when there is no PackageManager, no match, or any
   * Throwable, which is reported and not rethrown.
   */
  public static final ResolveInfo findMatchingActivity(Intent intent, ArrayList<ResolveInfo> queryResults, Context context, UriHandler uriHandler, View view) {
    ResolveInfo resolveInfoInQueryResults = null;
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager == null) {
        return null;
      }
      // 65536 is PackageManager.MATCH_DEFAULT_ONLY, used for both the query and the preferred
      // resolution.
      List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
      ResolveInfo resolveInfoWithSelectedActivity = packageManager.resolveActivity(intent, 65536);
      if (!(queryIntentActivities == null || resolveInfoWithSelectedActivity == null)) {
        int i = 0;
        while (true) {
          if (i >= queryIntentActivities.size()) {
            break;
          }
          ResolveInfo resolveInfo = queryIntentActivities.get(i);
          // Activities are compared by class name only, not by package name.
          if (resolveInfoWithSelectedActivity.activityInfo.name.equals(resolveInfo.activityInfo.name)) {
            resolveInfoInQueryResults = resolveInfoWithSelectedActivity;
            break;
          }
          i++;
        }
      }
      queryResults.addAll(queryIntentActivities);
    } catch (Throwable t) {
      AppUtils.getExceptionReporter().reportException(t, NPStringFog.decode(""));
    }
    return resolveInfoInQueryResults;
  }

  public static final Intent createComponentIntent(Intent intent, ResolveInfo mBestResolveInfo, Context context, UriHandler handleVideoListener, View removeAdapter) {
    // The intent is copied so the caller's intent is left unchanged; mBestResolveInfo must not be
    // null.
    Intent intent2 = new Intent(intent);
    ActivityInfo activityInfo = mBestResolveInfo.activityInfo;
    intent2.setClassName(activityInfo.packageName, activityInfo.name);
    return intent2;
  }
}
