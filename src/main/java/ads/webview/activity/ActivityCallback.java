package ads.webview.activity;

/** The offline click's activity, told when its dialog is gone (cancelled or timed out) so that it can finish. */
public interface ActivityCallback {
    void onDialogClosed();
}
