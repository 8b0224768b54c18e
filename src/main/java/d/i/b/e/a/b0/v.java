package d.i.b.e.a.b0;

/** An adapter that follows the immersive mode of its full-screen ad. */
public interface v {
    void onImmersiveModeUpdated(boolean enabled);
}
