/*
 * Turns a requested ad size into a parcelable value with sizes in both dp and device pixels. The
 * Context constructor reads the first AdSize and picks a width and height in dp, depending on
 * whether the size is auto size, fluid width or anchored. It fills a width of -1 from the screen
 * and a height of -2 from getStandardBannerHeight, converts both with DeviceUtils.dipToPixels, and
 * builds sizeString. Any further sizes become nested parcels. The positional constructor and the
 * static factories set fields directly, and writeToParcel writes them out under numeric ids.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.api.AdSize;
import app.api.AdSizeUtils;
import app.availability.common.parcel.AbstractSafeParcelable;
import app.availability.common.parcel.ParcelWriter;
import app.common.util.PlatformVersion;

import obfuse.NPStringFog;

public final class AdSizeParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AdSizeParcel> CREATOR = new AdSizeParcelCreator();

  public final String sizeString;

  /**
   * Requested height in dp. It keeps -2 when the height was computed from the screen; heightPixels
   * holds the computed value.
   */
  public final int height;

  public final int heightPixels;

  public final boolean fluid;

  /**
   * Requested width in dp. It keeps -1 when the width was taken from the screen; widthPixels holds
   * the measured width.
   */
  public final int width;

  public final int widthPixels;

  /**
   * Null unless more than one AdSize was given. Then it holds one parcel per AdSize, the first one
   * included.
   */
  public final AdSizeParcel[] sizes;

  public final boolean isFullWidth;

  public final boolean isAutoSize;

  /**
   * Unlike the final fields above, these flags can be changed after construction.
   */
  public boolean isRelative;

  public boolean isInlineAd;

  public boolean isBannerAd;

  public boolean isSmartBanner;

  public boolean isFluidWidth;

  public boolean isAnchored;
  public boolean restricted;

  /**
   * Gives the same field values as createFluid: zero dimensions with fluid set.
   */
  public AdSizeParcel() {
    this(NPStringFog.decode(""), 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
  }

  public AdSizeParcel(Context context, AdSize adSize) {
    this(context, new AdSize[] { adSize });
  }

  /**
   * adSizeArr must hold at least one element. Index 0 is read without a check, so an empty array
   * throws ArrayIndexOutOfBoundsException.
   */
  public AdSizeParcel(Context context, AdSize[] adSizeArr) {
    int color;
    AdSize adSize = adSizeArr[0];
    this.fluid = false;
    this.isAutoSize = adSize.isAutoSize();
    this.isSmartBanner = AdSizeUtils.isSmartBanner(adSize);
    this.isFluidWidth = AdSizeUtils.isFluidWidth(adSize);
    this.isAnchored = AdSizeUtils.isAnchored(adSize);
    // Auto size ignores the requested dimensions and takes AdSize.DEFAULT's. Fluid width and
    // anchored sizes get their height from AdSizeUtils instead of getHeight.
    if (this.isAutoSize) {
      this.width = AdSize.DEFAULT.getWidth();
      color = AdSize.DEFAULT.getHeight();
    } else if (this.isFluidWidth) {
      this.width = adSize.getWidth();
      color = AdSizeUtils.getFluidWidthHeight(adSize);
    } else {
      this.width = adSize.getWidth();
      color = this.isAnchored ? AdSizeUtils.getAnchoredHeight(adSize) : adSize.getHeight();
    }
    this.height = color;
    int i = this.width;
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    int i2;
    // A width of -1 is filled from the current screen width in pixels, then converted back to dp
    // as i2.
    if (i == -1) {
      AdsClientFactory.getInstance();
      int i3;
      widthResolved: {
        // On short landscape screens the width may be reduced by a system dimension resource,
        // but only when the visible metrics match the real display metrics.
        dimensionCheck: {
          if (context.getResources().getConfiguration().orientation == 2) {
            DisplayMetrics displayMetrics2 = context.getResources().getDisplayMetrics();
            // The threshold is 600 dp of screen height. For example, 1080 px at density 2.625 is
            // about 411 dp, which qualifies.
            if ((int) (displayMetrics2.heightPixels / displayMetrics2.density) < 600) {
              AdsClientFactory.getInstance();
              DisplayMetrics displayMetrics3 = context.getResources().getDisplayMetrics();
              WindowManager windowManager = (WindowManager) context.getSystemService(NPStringFog.decode(""));
              if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                int realHeight;
                int realWidth;
                // getRealMetrics gives the full display size. Without it, the raw height and width
                // come from two Display methods called by reflection.
                if (PlatformVersion.hasRealMetrics()) {
                  defaultDisplay.getRealMetrics(displayMetrics3);
                  realHeight = displayMetrics3.heightPixels;
                  realWidth = displayMetrics3.widthPixels;
                } else {
                  try {
                    Integer rawHeight = (Integer) Display.class
                        .getMethod(NPStringFog.decode(""))
                        .invoke(defaultDisplay);
                    Integer rawWidth = (Integer) Display.class
                        .getMethod(NPStringFog.decode(""))
                        .invoke(defaultDisplay);
                    realHeight = rawHeight == null ? 0 : rawHeight.intValue();
                    realWidth = rawWidth == null ? 0 : rawWidth.intValue();
                  } catch (Exception e) {
                    // Any reflection failure skips the adjustment and falls back to the plain
                    // widthPixels.
                    break dimensionCheck;
                  }
                }
                defaultDisplay.getMetrics(displayMetrics3);
                int visibleHeight = displayMetrics3.heightPixels;
                int visibleWidth = displayMetrics3.widthPixels;
                // The dimension is subtracted only when the visible size equals the real size in
                // both directions.
                if (visibleHeight == realHeight && visibleWidth == realWidth) {
                  int i4 = displayMetrics.widthPixels;
                  AdsClientFactory.getInstance();
                  int identifier = context.getResources()
                      .getIdentifier(NPStringFog.decode(""), "", NPStringFog.decode(""));
                  // The dimension is subtracted only when the resource lookup finds an id greater
                  // than 0; otherwise the full width is kept.
                  i3 = i4 - (identifier > 0
                      ? context.getResources().getDimensionPixelSize(identifier) : 0);
                  break widthResolved;
                }
              }
            }
          }
        }
        // Reached when the screen is not landscape, is 600 dp or taller, has no WindowManager, or
        // the two sets of metrics differ.
        i3 = displayMetrics.widthPixels;
      }
      this.widthPixels = i3;
      // The dp width is rounded up unless the fraction is under 0.01. For example, 1080 px / 2.625
      // = 411.43 gives 412, while 411.005 stays 411.
      double d1 = i3 / displayMetrics.density;
      i2 = (int) d1;
      if (d1 - i2 >= 0.01) {
        i2++;
      }
    } else {
      // An explicit width is used as given and only converted to pixels.
      i2 = this.width;
      AdsClientFactory.getInstance();
      this.widthPixels = DeviceUtils.dipToPixels(displayMetrics, this.width);
    }
    int i5;
    // A height of -2 is replaced by the screen-dependent banner height; heightPixels is always
    // computed from i5.
    if (this.height == -2) {
      i5 = getStandardBannerHeight(displayMetrics);
    } else {
      i5 = this.height;
    }
    AdsClientFactory.getInstance();
    this.heightPixels = DeviceUtils.dipToPixels(displayMetrics, i5);
    String str = NPStringFog.decode("");
    StringBuilder sb;
    // sizeString uses the requested values only when neither dimension was computed. Otherwise it
    // is built from the computed dp width i2 and height i5.
    if (i != -1 && this.height != -2) {
      if (!this.isFluidWidth && !this.isAnchored) {
        // Plain sizes take adSize.toString(); auto size takes a fixed string instead.
        this.sizeString = this.isAutoSize ? NPStringFog.decode("") : adSize.toString();
      } else {
        // Fluid-width and anchored sizes build the string from width and the derived height rather
        // than using toString.
        int i7 = this.width;
        int i8 = this.height;
        sb = new StringBuilder(26);
        sb.append(i7);
        sb.append("");
        sb.append(i8);
        sb.append(str);
        this.sizeString = sb.toString();
      }
    } else {
      sb = new StringBuilder(26);
      sb.append(i2);
      sb.append("");
      sb.append(i5);
      sb.append(str);
      this.sizeString = sb.toString();
    }
    int length = adSizeArr.length;
    // A single size leaves sizes null. Each nested parcel is built from one AdSize, so nested
    // entries never have nested sizes of their own.
    if (length > 1) {
      this.sizes = new AdSizeParcel[length];
      for (int i6 = 0; i6 < adSizeArr.length; i6++) {
        this.sizes[i6] = new AdSizeParcel(context, adSizeArr[i6]);
      }
    } else {
      this.sizes = null;
    }
    // isInlineAd and isBannerAd are never assigned here and keep their default false; fluid was
    // set to false at the start.
    this.isFullWidth = false;
    this.isRelative = false;
  }

  /**
   * All arguments are positional and the last eight are booleans, so swapped arguments still
   * compile. The factories below depend on this order.
   */
  public AdSizeParcel(String sizeString, int height, int heightPixels, boolean fluid, int width, int widthPixels, AdSizeParcel[] adSizeParcelArr, boolean isFullWidth, boolean isAutoSize, boolean isRelativeSize, boolean isInlineAd, boolean isBannerAd, boolean isSmartBanner, boolean isFluidWidth, boolean isAnchored) {
    this.sizeString = sizeString;
    this.height = height;
    this.heightPixels = heightPixels;
    this.fluid = fluid;
    this.width = width;
    this.widthPixels = widthPixels;
    this.sizes = adSizeParcelArr;
    this.isFullWidth = isFullWidth;
    this.isAutoSize = isAutoSize;
    this.isRelative = isRelativeSize;
    this.isInlineAd = isInlineAd;
    this.isBannerAd = isBannerAd;
    this.isSmartBanner = isSmartBanner;
    this.isFluidWidth = isFluidWidth;
    this.isAnchored = isAnchored;
  }

  /**
   * Each factory sets exactly one flag, with zero dimensions and no nested sizes: isFullWidth
   * here, then fluid, isBannerAd and isInlineAd below.
   */
  public static AdSizeParcel createFullWidthSize() {
    return new AdSizeParcel(NPStringFog.decode(""), 0, 0, false, 0, 0, null, true, false, false, false, false, false, false, false);
  }

  public static AdSizeParcel createFluid() {
    return new AdSizeParcel(NPStringFog.decode(""), 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
  }

  public static AdSizeParcel createBannerAd() {
    return new AdSizeParcel(NPStringFog.decode(""), 0, 0, false, 0, 0, null, false, false, false, false, true, false, false, false);
  }

  public static AdSizeParcel createInlineAd() {
    return new AdSizeParcel(NPStringFog.decode(""), 0, 0, false, 0, 0, null, false, false, false, true, false, false, false, false);
  }

  /**
   * Picks a banner height in dp from the screen height in dp: up to 400 gives 32, up to 720 gives
   * 50, anything taller gives 90. For example, 1920 px at density 3.0 is 640 dp, so the result is
   * 50.
   */
  public static int getStandardBannerHeight(DisplayMetrics displayMetrics) {
    int i = (int) (((float) displayMetrics.heightPixels) / displayMetrics.density);
    if (i <= 400) {
      return 32;
    }
    return i <= 720 ? 50 : 90;
  }

  public static int getStandardBannerHeightPixels(DisplayMetrics displayMetrics) {
    // Converts that height to pixels and truncates it: 50 dp at density 3.0 gives 150.
    return (int) (((float) getStandardBannerHeight(displayMetrics)) * displayMetrics.density);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Fields are written under ids 2 to 16 between beginHeader and finishHeader, which uses the
    // returned position to close the object. Changing an id or a field's type changes the layout
    // that CREATOR reads back.
    int header = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeString(parcel, 2, this.sizeString, false);
    ParcelWriter.writeInt(parcel, 3, this.height);
    ParcelWriter.writeInt(parcel, 4, this.heightPixels);
    ParcelWriter.writeBoolean(parcel, 5, this.fluid);
    ParcelWriter.writeInt(parcel, 6, this.width);
    ParcelWriter.writeInt(parcel, 7, this.widthPixels);
    ParcelWriter.writeTypedArray(parcel, 8, this.sizes, i, false);
    ParcelWriter.writeBoolean(parcel, 9, this.isFullWidth);
    ParcelWriter.writeBoolean(parcel, 10, this.isAutoSize);
    ParcelWriter.writeBoolean(parcel, 11, this.isRelative);
    ParcelWriter.writeBoolean(parcel, 12, this.isInlineAd);
    ParcelWriter.writeBoolean(parcel, 13, this.isBannerAd);
    ParcelWriter.writeBoolean(parcel, 14, this.isSmartBanner);
    ParcelWriter.writeBoolean(parcel, 15, this.isFluidWidth);
    ParcelWriter.writeBoolean(parcel, 16, this.isAnchored);
    ParcelWriter.finishHeader(parcel, header);
  }
}
