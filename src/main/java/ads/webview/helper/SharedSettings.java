package ads.webview.helper;

/** Takes the switch that a watched shared preference sets. */
public interface SharedSettings {
    void setPreferenceFlag(boolean value);
}
