package app.ads.internal;

/** A source of the request config that also gives the settings it runs under: their mode (3 asks for the full set). */
public interface SettingsHolder {
    Settings getSettings();

    final class Settings {
        public final Mode mode;

        public Settings(Mode mode) {
            this.mode = mode;
        }
    }

    final class Mode {
        public final int value;

        public Mode(int value) {
            this.value = value;
        }
    }
}
