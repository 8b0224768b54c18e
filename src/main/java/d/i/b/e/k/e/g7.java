package d.i.b.e.k.e;

/** Features of the cast UI whose use is logged: the play/pause toggle, the seek bar, the controller. */
public enum g7 {
    zzbdq, zzbdr, zzbdt
}
