package d.i.a.d;

/** The extras that an app hands a legacy mediation adapter (obfuscated name of its network extras). */
public interface f_2 {
}
