package app.ads.internal;

import java.util.List;

/** {@link AdInfoSource} under the names of its proxy ({@link AdInfoProxy}): the text and the items' Binders. */
public interface AdInfoService extends AdInfoSource {
    String getText();

    List<AdInfoItem> getItems();

    @Override
    default String getVersionName() {
        return getText();
    }

    @Override
    default List<?> getAdapterBinders() {
        return getItems();
    }
}
