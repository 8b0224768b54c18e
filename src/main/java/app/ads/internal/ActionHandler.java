package app.ads.internal;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import ads.webview.ClickReporter;
import ads.webview.helper.WebViewHelper;

/**
 * The page's open action: with a click gate that is open, the click is reported there and goes no further; else the
 * address that the message names ({@code u}) opens outside, with the ad's click signals when it has a signal source,
 * its time logged since the mark and the opener told. Each part may be absent (an overlay has none).
 */
public final class ActionHandler implements MessageHandler<AdView> {
    private final ClickReporter clickReporter;
    private final UriHandler signals;
    private final EventRecorder recorder;
    private final Scheduler since;
    private final Runnable onOpened;

    public ActionHandler(ClickReporter clickReporter, UriHandler signals, EventRecorder recorder, Scheduler since,
            Runnable onOpened) {
        this.clickReporter = clickReporter;
        this.signals = signals;
        this.recorder = recorder;
        this.since = since;
        this.onOpened = onOpened;
    }

    @Override
    public void process(AdView ad, Map<String, String> params) {
        String url = params == null ? null : params.get("u");
        if (clickReporter != null && !clickReporter.isBlocked()) {
            clickReporter.reportClick(url);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            LogUtil.logWarn("The open action names no address");
            return;
        }
        Uri uri = Uri.parse(url);
        if (signals != null) {
            try {
                uri = signals.addClickSignals(uri, ad.getContext(), ad.getView(), ad.getActivity());
            } catch (UriRewriteException e) {
                LogUtil.logWarnWithThrowable("No click signals for " + url, e);
            }
        }
        WebViewHelper.openUri(ad.getContext(), uri);
        SignalLogger.logEvent(recorder, since, "open");
        if (onOpened != null) {
            onOpened.run();
        }
    }
}
