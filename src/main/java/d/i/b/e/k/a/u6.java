package d.i.b.e.k.a;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/** The Binder interface of a native ad's assets that {@link t6} serves: its texts, images, rating, extras and clicks. */
public interface u6 extends IInterface {
    IInterface u();

    String y();

    List f();

    String c();

    IInterface d();

    String g();

    double v();

    String k();

    String w();

    Bundle h();

    void x();

    IInterface l();

    void X(Bundle bundle);

    boolean n0(Bundle bundle);

    void j0(Bundle bundle);

    IInterface z();

    IInterface q();

    String A();
}
