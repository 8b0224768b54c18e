package app.ads.internal;

import android.os.IInterface;

import java.util.List;

/** Binder interface of an ad's choices info: its text and the Binders of its images. Its proxy names the calls getText, getItems. */
public interface AdInfoSource extends IInterface {
    String getText();
    List<AdInfoItem> getItems();
    default String getVersionName() {
        return getText();
    }
    default List getAdapterBinders() {
        return getItems();
    }
}
