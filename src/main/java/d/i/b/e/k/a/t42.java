/*
 * Declares how a P is built from serialized og2 data or a parsed MessageLite, along with
 * conversions to KeyDataProto and MessageLite and accessors f() and c().
 */
package d.i.b.e.k.a;

import java.security.GeneralSecurityException;

import app.ads.internal.KeyDataProto;
import app.ads.internal.MessageLite;

public interface t42<P> {
    P e(og2 serialized) throws GeneralSecurityException;

    P b(MessageLite message) throws GeneralSecurityException;

    String f();

    Class<P> c();

    KeyDataProto a(og2 serialized) throws GeneralSecurityException;

    MessageLite d(og2 serialized) throws GeneralSecurityException;
}
