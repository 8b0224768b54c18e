package d.i.b.e.k.a;

import java.security.GeneralSecurityException;

public interface t42<P> {
    P e(og2 serialized) throws GeneralSecurityException;

    P b(xi2 message) throws GeneralSecurityException;

    String f();

    Class<P> c();

    cc2 a(og2 serialized) throws GeneralSecurityException;

    xi2 d(og2 serialized) throws GeneralSecurityException;
}
