/*
 * Records the chain of parents above a root view, on the executor rather than the calling thread,
 * together with the context and the ad size from the request config. getViewHierarchy submits work
 * that walks upward from the root. For each parent it stores a Bundle holding the parent's class
 * name and the child's index in it. The list is then wrapped in ViewHierarchyData.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

public final class ViewHierarchyProvider implements
    AsyncSignalSource<ViewHierarchyData> {
  public final TaskExecutor2 executor;
  public final Context context;
  public final AdRequestConfig config;
  public final View rootView;

  public ViewHierarchyProvider(final TaskExecutor2 executor, final Context context,
      final AdRequestConfig config, final ViewGroup rootView) {
    this.executor = executor;
    this.context = context;
    this.config = config;
    this.rootView = rootView;
  }

  @Override
  public final ConvertedResponse<ViewHierarchyData> getViewHierarchy() {
    return executor.runAsync(() -> {
      final Context context2 = this.context;
      final AdSizeParcel adSizeParcel = this.config.adSize;
      final List<Parcelable> arrayList = new ArrayList<>();
      View currentView = this.rootView;
      // Walk up the parents, recording each parent's class and the child's index in it.
      while (currentView != null) {
        final ViewParent parent = currentView.getParent();
        // A detached view or the top of the tree ends the walk, so a root with no parent yields an
        // empty list.
        if (parent == null) {
          break;
        }
        // The value -1 is kept for parents that are not ViewGroups and so have no child index.
        int indexOfChild = -1;
        if (parent instanceof ViewGroup) {
          indexOfChild = ((ViewGroup)parent).indexOfChild(currentView);
        }
        final Bundle bundle = new Bundle();
        final String fullyQualifiedName = parent.getClass().getName();
        bundle.putString(NPStringFog.decode(""), fullyQualifiedName);
        bundle.putInt(NPStringFog.decode(""), indexOfChild);
        arrayList.add(bundle);
        // The walk stops after recording a parent that is not a View, since only a View can be
        // followed further. The list is ordered nearest parent first.
        if (!(parent instanceof View)) {
          break;
        }
        currentView = (View)parent;
      }
      return new ViewHierarchyData(context2, adSizeParcel, arrayList);
    });
  }
}
