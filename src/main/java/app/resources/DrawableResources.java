package app.resources;

import com.shadeed.sparkgold.R;

/** The icon of the availability notification's action on a watch. */
public final class DrawableResources {
    public static final int actionIcon = R.drawable.services_open_on_phone;

    private DrawableResources() {
    }
}
