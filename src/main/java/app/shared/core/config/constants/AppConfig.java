package app.shared.core.config.constants;

// The values that the lists compare settings with, and the flags that the screens set while they run.
public class AppConfig {
    public static final String LIVE_STREAMS = "live";
    public static final String PLAYER_TYPE_DEFAULT = "default";
    public static final String PLAYER_TYPE_SKY = "sky";
    public static final String TV_MODE = "tv";
    public static final String LAYOUT_MODE_TV = "tv";
    public static final String autoFocusMode = "auto";
    public static boolean HIGHLIGHT_SELECTED = true;
    public static boolean IS_BACK_PRESS_CALLED;
    public static boolean categoryFocusEnabled;
    public static boolean autoFocusDisabled;
    public static boolean hasRoku;
    public static String selectedCategoryId = "";
}
