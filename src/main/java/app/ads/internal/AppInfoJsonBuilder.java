package app.ads.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;
import app.availability.packages.PackageWrapper;
import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

/** Creates a JSON representation of a package's name, label, and icon. */
public final class AppInfoJsonBuilder {

  /** The Android context in which the package exists. */
  public final Context context;

  /** Metadata about the package that contains the context. */
  public final ApplicationInfo appInfo;

  public String iconBase64 = NPStringFog.decode("");

  /** The width (in pixels) to make the icon image. */
  public final int iconWidth;

  /** The height (in pixels) to make the icon image. */
  public final int iconHeight;

  public AppInfoJsonBuilder(Context context) {
    this.context = context;
    this.appInfo = context.getApplicationInfo();
    this.iconWidth = Config.getInstance()
          .get(ConfigFlags.appIconWidth)
          .intValue();
    this.iconHeight = Config.getInstance()
          .get(ConfigFlags.appIconHeight)
          .intValue();
  }

  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();

    try {
        obj.put(NPStringFog.decode(""), PackageWrapper.of(context).getApplicationLabel(appInfo.packageName));
    } catch (PackageManager.NameNotFoundException ignored) {
    }

    obj.put(NPStringFog.decode(""), appInfo.packageName);

    AppUtils.getWebViewHelper();
    String metadataString = WebViewHelper.getMetaDataString(context);
    obj.put(NPStringFog.decode(""), metadataString);

    if (iconBase64.isEmpty()) {
      Drawable icon = null;
      try {
        icon = (Drawable) PackageWrapper.of(context).getIconInfo(appInfo.packageName).icon;
      } catch (PackageManager.NameNotFoundException ignored) {
      }

      if (icon == null) {
        iconBase64 = NPStringFog.decode("");

      } else {
        // Creates a bitmap with the appropriate icon dimensions and generates a bitmap from the
        // app's icon.
        icon.setBounds(0, 0, iconWidth, iconHeight);
        Bitmap bm = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        icon.draw(canvas);

        ByteArrayOutputStream pngByteStream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, pngByteStream);
        iconBase64 = Base64.encodeToString(pngByteStream.toByteArray(), Base64.NO_WRAP);
      }
    }

    if (!iconBase64.isEmpty()) {
      obj.put(NPStringFog.decode(""), iconBase64);
      obj.put(NPStringFog.decode(""), iconWidth);
      obj.put(NPStringFog.decode(""), iconHeight);
    }

    return obj;
  }

}
