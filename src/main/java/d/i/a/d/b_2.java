package d.i.a.d;

/** A legacy mediation adapter: the type of its server parameters, and its end. */
public interface b_2<NETWORK_EXTRAS extends f_2, SERVER_PARAMETERS extends e_2> {
    Class<SERVER_PARAMETERS> getServerParametersType();

    void destroy();
}
