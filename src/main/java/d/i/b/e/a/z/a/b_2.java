package d.i.b.e.a.z.a;

/** Hears the close button of an ad view (obfuscated name): it was clicked. */
public interface b_2 {
    void zza();
}
