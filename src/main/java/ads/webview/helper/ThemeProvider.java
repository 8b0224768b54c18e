package ads.webview.helper;

/** The theme of the SDK's dialogs. */
public final class ThemeProvider {
    public int getDialogTheme() {
        return android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }
}
