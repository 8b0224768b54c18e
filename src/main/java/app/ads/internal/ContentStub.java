/*
 * Abstract binder stub base for ContentInterface. asInterface returns null for a null binder, the
 * local object when it already implements ContentInterface, and otherwise a ContentProxy over the
 * binder.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import obfuse.NPStringFog;

public abstract class ContentStub extends ProtoBase implements ContentInterface {
    protected ContentStub() {
        super(null);
    }

    public static ContentInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
        if (queryLocalInterface instanceof ContentInterface) {
            return (ContentInterface) queryLocalInterface;
        }
        return new ContentProxy(iBinder);
    }
}
