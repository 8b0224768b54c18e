package app.ads.internal;

/** The attribution of a native ad: its text and colours. */
public final class AdFormatInfo {
    public final String text;
    public final int textColor;
    public final int backgroundColor;

    public AdFormatInfo(String text, int textColor, int backgroundColor) {
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }
}
