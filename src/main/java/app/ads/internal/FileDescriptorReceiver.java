package app.ads.internal;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

/** Binder interface of a receiver of a file descriptor. */
public interface FileDescriptorReceiver extends IInterface {
    void receiveFileDescriptor(ParcelFileDescriptor descriptor);
}
