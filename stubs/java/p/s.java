// Thin bridge: the code calls Retrofit's Retrofit by its obfuscated name p.s; this hands on to retrofit2.Retrofit.
package p;

public final class s {
    private final retrofit2.Retrofit retrofit;

    public s(retrofit2.Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }
}
