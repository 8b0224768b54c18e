package d.i.b.e.a.b0;

/** A mediation network's adapter as its ad's host follows it (obfuscated name): destroy, pause, resume. */
public interface f_2 {
    void onDestroy();

    void onPause();

    void onResume();
}
