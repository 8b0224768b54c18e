// Thin bridge: Retrofit's Callback under its obfuscated name p.d_2; a() is onFailure, b() is onResponse.
package p;

public abstract class d_2<T> {
    public abstract void a(b_2<T> call, Throwable t);

    public abstract void b(b_2<T> call, r<T> response);
}
