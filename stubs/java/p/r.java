// Thin bridge: Retrofit's Response under its obfuscated name p.r; a() is body(), d() is isSuccessful().
package p;

public final class r<T> {
    private final retrofit2.Response<T> response;

    public r(retrofit2.Response<T> response) {
        this.response = response;
    }

    public T a() {
        return response.body();
    }

    public boolean d() {
        return response.isSuccessful();
    }
}
