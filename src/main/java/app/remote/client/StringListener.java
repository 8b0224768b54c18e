package app.remote.client;

import android.os.IInterface;

/** A remote list of names that a result interface follows. */
public interface StringListener extends IInterface {
    void addNames(ResultData data, String[] names);

    void removeNames(ResultData data, String[] names);
}
