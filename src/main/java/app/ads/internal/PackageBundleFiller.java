/*
 * Writes the package name into a Bundle under a fixed key, and writes the version code and name
 * only when packageInfo is present. toFuture wraps this same object through ResponseFactory, so
 * the filler is also the consumer it yields.
 */
package app.ads.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import obfuse.NPStringFog;

public final class PackageBundleFiller implements AsyncSignalSource, BundleConsumer {

  public final ApplicationInfo applicationInfo;
  public final PackageInfo packageInfo;

  public PackageBundleFiller(
      final ApplicationInfo applicationInfo, final PackageInfo packageInfo) {
    this.applicationInfo = applicationInfo;
    this.packageInfo = packageInfo;
  }

  @Override
  public final void accept(Object bundle) {
    final Bundle bundleObject = (Bundle) bundle;
    final String packageName = applicationInfo.packageName;
    // Boxed so a null packageInfo can skip the int; versionCode is a primitive field, so the box
    // is null only when packageInfo is null.
    Integer versionCode = packageInfo == null ? null : packageInfo.versionCode;
    final String versionName = packageInfo == null ? null : packageInfo.versionName;

    bundleObject.putString(NPStringFog.decode(""), packageName);
    // With a null packageInfo the bundle gets only the package name; a present packageInfo with a
    // null versionName gets name and code.
    if (versionCode != null) {
      bundleObject.putInt(NPStringFog.decode(""), versionCode);
    }
    if (versionName != null) {
      bundleObject.putString(NPStringFog.decode(""), versionName);
    }
  }

  @Override
  public final ConvertedResponse<BundleConsumer<Bundle>> toFuture() {
    return ResponseFactory.create(this);
  }
}
