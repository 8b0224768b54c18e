/*
 * Shows a confirmation dialog before a download requested by an ad, after checking, in order, that
 * a context exists and that DownloadSupport reports the feature available. It also requires the
 * parameters to hold a non-empty, valid URL whose last path segment matches a required pattern.
 * The first failed check reports its reason through notifyError and stops without a dialog. On
 * success the accept button gets a DownloadConfirmListener with the URL and file name, and the
 * decline button gets a DownloadCancelListener.
 */
package app.ads.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.util.Map;

import ads.webview.AppUtils;
import app.ads.sdk.res.StringResources;
import obfuse.NPStringFog;

public final class DownloadConfirmAction extends OverlayBase {
    /**
     * Taken from the ad view when the action is built; a null value makes showConfirmDialog fail
     * at its first check.
     */
    public final Context context;

    public final Map<String, String> parameters;

    /**
     * @param adView the view this action belongs to; its context is used for the dialog
     * @param parameters the parameters of this action
     */
    public DownloadConfirmAction(AdView adView, Map<String, String> parameters) {
        super(adView, NPStringFog.decode(""));
        this.parameters = parameters;
        this.context = adView.getContext();
    }

    public static Context getContext(DownloadConfirmAction action) {
        return action.context;
    }

    public final void showConfirmDialog() {
        if (this.context == null) {
            notifyError(NPStringFog.decode(""));
            return;
        }
        AppUtils.ensureInitialized();
        if (!new DownloadSupport(this.context).isAvailable()) {
            notifyError(NPStringFog.decode(""));
            return;
        }
        String url = parameters.get(NPStringFog.decode(""));
        if (TextUtils.isEmpty(url)) {
            notifyError(NPStringFog.decode(""));
            return;
        }
        if (!URLUtil.isValidUrl(url)) {
            // The starting capacity is 21 plus the URL length and only sizes the buffer; the
            // message is a prefix followed by the URL.
            notifyError(new StringBuilder(21 + String.valueOf(url).length())
                    .append(NPStringFog.decode(""))
                    .append(url)
                    .toString());
        } else {
            String path = Uri.parse(url).getLastPathSegment();
            AppUtils.ensureInitialized();
            // A URL whose path has no segments gives null here and is rejected like a non-matching
            // name; the null then appears as "null" in the message.
            if (TextUtils.isEmpty(path) || !path.matches(NPStringFog.decode(""))) {
                notifyError(new StringBuilder(19 + String.valueOf(path).length())
                        .append(NPStringFog.decode(""))
                        .append(path)
                        .toString());
            } else {
                Resources resources = AppUtils.getSettings().getResources();
                AppUtils.ensureInitialized();
                AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                // With no Resources available, each label falls back to a fixed string, so the
                // dialog is still shown.
                String string = resources != null ? resources.getString(StringResources.confirmTitle) : NPStringFog.decode("");
                builder.setTitle(string);
                string = resources != null ? resources.getString(StringResources.confirmMessage) : NPStringFog.decode("");
                builder.setMessage(string);
                String string2 = resources != null ? resources.getString(StringResources.confirmAccept) : NPStringFog.decode("");
                builder.setPositiveButton(string2, new DownloadConfirmListener(this, url, path));
                String string3 = resources != null ? resources.getString(StringResources.confirmDecline) : NPStringFog.decode("");
                builder.setNegativeButton(string3, new DownloadCancelListener(this));
                builder.create().show();
            }
        }
    }
}
