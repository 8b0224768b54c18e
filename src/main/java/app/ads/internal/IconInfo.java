package app.ads.internal;

import android.graphics.drawable.Drawable;

/** A native ad's AdChoices info: its text, its image and its corner (the AdChoices placements, 0 to 3). */
public final class IconInfo {
    private final String text;
    private final Drawable image;
    private final int position;

    public IconInfo(String text, Drawable image, int position) {
        this.text = text;
        this.image = image;
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public Drawable getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }
}
