package app.media.core.config;

// The VPN server list's API key: set from the app's configuration, empty until then.
public class AppConstants {
    public static String apiKey = "";
}
