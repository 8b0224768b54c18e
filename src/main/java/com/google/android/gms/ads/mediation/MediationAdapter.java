package com.google.android.gms.ads.mediation;

import d.i.b.e.a.b0.f_2;

/** A mediation network's adapter: it follows its ad's host through destroy, pause and resume ({@link f_2}). */
public interface MediationAdapter extends f_2 {
}
