/*
 * Asks the user to confirm adding a calendar event and builds the insert Intent for it. The
 * constructor reads the title, description, location, begin and end times from params once.
 * showDialog reports an error and stops when there is no host context or no calendar support.
 * Otherwise it shows a confirm/decline AlertDialog whose listeners receive this object.
 * createIntent turns the stored values into an Intent for the calendar's event content URI.
 */
package app.ads.internal;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.Map;

import ads.webview.AppUtils;
import app.sdk.res.AdStrings;
import obfuse.NPStringFog;

public final class CalendarReminderDialog extends OverlayBase {
  public final Context context;
  public final Map<String, String> params;

  public final String title;
  public final String description;
  public final long beginTime;
  public final long endTime;
  public final String location;

  public CalendarReminderDialog(AdView owner, Map<String, String> params) {
    super(owner, NPStringFog.decode(""));
    this.params = params;
    // May be null; showDialog reports an error in that case instead of building a dialog.
    context = owner.getHostContext();

    title = getParam(NPStringFog.decode(""));
    description = getParam(NPStringFog.decode(""));
    beginTime = getLongParam(NPStringFog.decode(""));
    endTime = getLongParam(NPStringFog.decode(""));
    location = getParam(NPStringFog.decode(""));
  }

  /**
   * Returns the dialog's host context, which may be null.
   */
  public static Context contextOf(CalendarReminderDialog dialog) {
    return dialog.context;
  }

  public final void showDialog() {
    if (context == null) {
      notifyError(NPStringFog.decode(""));
      return;
    }

    AppUtils.utils();
    CalendarSupport support = new CalendarSupport(context);
    if (!support.isAvailable()) {
      notifyError(NPStringFog.decode(""));
      return;
    }

    AppUtils.utils();
    AlertDialog.Builder builder = new AlertDialog.Builder(context);

    // Each of the four texts falls back to a fixed string when no resources are available.
    Resources resources = AppUtils.runtimeInfo().getResources();
    String title = resources != null ? resources.getString(AdStrings.calendarDialogTitle) : NPStringFog.decode("");
    String message = resources != null ? resources.getString(AdStrings.calendarDialogMessage) : NPStringFog.decode("");
    String confirm = resources != null ? resources.getString(AdStrings.calendarAccept) : NPStringFog.decode("");
    String dismiss = resources != null ? resources.getString(AdStrings.calendarDecline) : NPStringFog.decode("");

    builder.setTitle(title);
    builder.setMessage(message);
    // Both listeners receive this dialog, so they can reach its fields and contextOf.
    builder.setPositiveButton(confirm, new CalendarAcceptListener(this));
    builder.setNegativeButton(dismiss, new CalendarDeclineListener(this));
    builder.create().show();
  }

  @TargetApi(14)
  public final Intent createIntent() {
    Intent intent = new Intent(NPStringFog.decode("")).setData(CalendarContract.Events.CONTENT_URI);
    intent.putExtra(NPStringFog.decode(""), title);
    intent.putExtra(NPStringFog.decode(""), location);
    intent.putExtra(NPStringFog.decode(""), description);

    // A negative time means the parameter was missing or not a number.
    if (beginTime > -1) {
      intent.putExtra(NPStringFog.decode(""), beginTime);
    }

    if (endTime > -1) {
      intent.putExtra(NPStringFog.decode(""), endTime);
    }

    // NEW_TASK is needed when the Intent is started from a context that is not an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  public final String getParam(String key) {
    // Looks the key up twice; a missing or empty value yields the same fixed fallback string.
    return TextUtils.isEmpty(params.get(key)) ? NPStringFog.decode("") : params.get(key);
  }

  /**
   * Returns -1 when the key is absent or unparsable: "12345" gives 12345, "abc" gives -1, and "-5"
   * parses to -5, which createIntent also skips because it is not above -1.
   */
  public final long getLongParam(String key) {
    long ret = -1L;
    String p = params.get(key);
    if (p == null) {
      return ret;
    }
    try {
      ret = Long.parseLong(p);
    } catch (NumberFormatException ignored) {}
    return ret;
  }
}
