/*
 * Marshals calls on the bf interface into Parcels for the IBinder handed to the lq2 base. Each
 * method takes a Parcel from r0(), writes its arguments in declaration order, and passes that
 * Parcel to g2 with a fixed integer code. The code and the write order together define what is
 * sent, so changing either changes the call. Methods without arguments send the Parcel with
 * nothing written. Object arguments go through nq2 helpers rather than Parcel writers.
 */
package d.i.b.e.k.a;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.internal.AdError;

import obfuse.NPStringFog;

public final class ze extends lq2 implements bf {
    public ze(IBinder iBinder) {
        // The descriptor string goes to lq2 together with the binder and is the same for every
        // instance.
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void O6(il value) {
        throw null;
    }

    @Override
    public final void w() {
        g2(6, r0());
    }

    @Override
    public final void B() {
        g2(11, r0());
    }

    @Override
    public final void z() {
        g2(15, r0());
    }

    @Override
    public final void v() {
        g2(4, r0());
    }

    @Override
    public final void o() {
        g2(13, r0());
    }

    @Override
    public final void C() {
        g2(20, r0());
    }

    @Override
    public final void P3(String str, String str2) {
        // Writes str, then str2, under code 9, because Parcel values are read back by position.
        Parcel parcel = r0();
        parcel.writeString(str);
        parcel.writeString(str2);
        g2(9, parcel);
    }

    @Override
    public final void P1(int i) {
        throw null;
    }

    @Override
    public final void B7(int i, String str) {
        // Writes the int before the string under code 22, and the order is positional in the same
        // way.
        Parcel parcel = r0();
        parcel.writeInt(i);
        parcel.writeString(str);
        g2(22, parcel);
    }

    @Override
    public final void h() {
        g2(8, r0());
    }

    @Override
    public final void p() {
        g2(18, r0());
    }

    @Override
    public final void w5(String str) {
        Parcel parcel = r0();
        parcel.writeString(str);
        g2(21, parcel);
    }

    @Override
    public final void Q(int i) {
        Parcel parcel = r0();
        parcel.writeInt(i);
        g2(3, parcel);
    }

    @Override
    public final void w4(ml videoController) {
        Parcel parcel = r0();
        // videoController is written through nq2.f, while the AdError arguments below use nq2.d.
        nq2.f(parcel, videoController);
        g2(16, parcel);
    }

    @Override
    public final void d() {
        g2(2, r0());
    }

    @Override
    public final void c() {
        g2(1, r0());
    }

    @Override
    public final void k() {
        g2(5, r0());
    }

    @Override
    public final void P4(AdError adError) {
        Parcel parcel = r0();
        nq2.d(parcel, adError);
        g2(23, parcel);
    }

    @Override
    public final void W5(AdError adError) {
        Parcel parcel = r0();
        nq2.d(parcel, adError);
        g2(24, parcel);
    }

    @Override
    public final void T6(a7 mediaContext, String str) {
        Parcel parcel = r0();
        nq2.f(parcel, mediaContext);
        parcel.writeString(str);
        g2(10, parcel);
    }
}
