/*
 * Read-only view that pairs an ErrorInfo with an index and exposes fields of that info through
 * getters; getLabel instead looks up one string in the info's extras bundle.
 */
package app.ads.internal;

import android.content.pm.PackageInfo;

import java.util.List;

import obfuse.NPStringFog;

public final class AppInfoWrapper {

  public final ErrorInfo info;

  /**
   * Stored exactly as given; nothing here checks its range.
   */
  public final int index;

  public AppInfoWrapper(ErrorInfo info, int index) {
    this.info = info;
    this.index = index;
  }

  public final String getName() {
    return info.name;
  }

  public final String getLabel() {
    return info.extras.getString(NPStringFog.decode(""));
  }

  public final PackageInfo getPackageInfo() {
    return info.packageInfo;
  }

  public final List<String> getPermissions() {
    return info.permissions;
  }

  public final String getSummary() {
    return info.summary;
  }

  public final int getIndex() {
    return index;
  }
}
