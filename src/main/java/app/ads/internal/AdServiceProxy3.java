package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import obfuse.NPStringFog;

public final class AdServiceProxy3 extends ProxyBase implements IInterface
{
    public AdServiceProxy3(final IBinder binder) {
        super(binder, NPStringFog.decode(""));
    }
    
    public final void notifyListener() {
        this.transact(2, this.obtainParcel());
    }
}
