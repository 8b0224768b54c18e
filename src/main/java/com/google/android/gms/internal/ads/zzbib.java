package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** An adapter that tells the SDK about itself: {@code zza} gives its info. */
public interface zzbib {
    Bundle zza();
}
