package app.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The signal of where the ad's view sits: its ancestors (class and child index), innermost first. */
public final class ViewHierarchyData implements BundleConsumer<Bundle> {
    private final List<Parcelable> ancestors;

    public ViewHierarchyData(Context context, AdSizeParcel adSize, List<Parcelable> ancestors) {
        this.ancestors = ancestors;
    }

    @Override
    public void accept(Bundle bundle) {
        bundle.putParcelableArrayList("view_hierarchy", new ArrayList<>(ancestors));
    }
}
