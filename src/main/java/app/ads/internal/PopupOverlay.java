/*
 * Moves an ad view out of its layout into a floating PopupWindow, sized and placed from a string
 * parameter map, and later puts it back. showPopup checks the activity and the ad's state and
 * parses the size, inset and position flags. It then computes an origin in dp from the content
 * view's width and vertical bounds, detaches the ad, leaves a bitmap snapshot in the old parent,
 * and shows the popup with a 50dp close area. hidePopup reverses these steps. All methods but
 * updateOffset share one lock. Outcomes are reported through reportError, reportSizeChanged and
 * reportStateChanged, and to the optional PopupListener.
 */
package app.ads.internal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.Map;
import java.util.Set;

import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;
import app.availability.util.CollectionUtils;
import obfuse.NPStringFog;

public final class PopupOverlay extends OverlayBase {
    public static final Set<String> positions = CollectionUtils.setOf(new String[]{NPStringFog.decode(""), "", NPStringFog.decode(""), "", NPStringFog.decode(""), "", NPStringFog.decode("")});
    public final Activity activity;
    public final AdView adView;

    /**
     * Clickable 50dp square inside the popup that is wired to CloseClickListener. It is rebuilt on
     * every show and cleared on hide.
     */
    public LinearLayout closeArea;
    public final PopupListener listener;
    /**
     * Bitmap copy of the ad, taken on the first show. It sits in the original parent while the
     * real ad view is in the popup.
     */
    public ImageView snapshotView;
    /**
     * Ad size from before the first show. It is restored when the popup hides or when showing
     * fails.
     */
    public AdSize savedSize;
    public RelativeLayout popupContainer;
    public PopupWindow popupWindow;
    /**
     * Selects which corner or edge holds the close area. A value that matches none of the six
     * known keys takes the default branch, which is top-right in the layout rules below.
     */
    public String position = NPStringFog.decode("");
    /**
     * When true, placement must keep the close area on screen and clipping is turned off. When
     * false, the popup origin is clamped into the content area and clipping is turned on.
     */
    public boolean useDefaultPosition = true;
    /**
     * The ad's current location in dp, set by setOffset or updateOffset. It is added to the insets
     * to get the popup origin.
     */
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * Starts at -1 so that showPopup refuses to show until the map has supplied a size. Parsed
     * values persist, so a later call may leave out keys it already sent.
     */
    public int height = -1;
    public int insetX = 0;
    public int insetY = 0;
    public int width = -1;
    public final Object lock = new Object();
    /**
     * Non-null only after a successful detach. It tells hidePopup and the failure path where to
     * put the ad back.
     */
    public ViewGroup originalParent;

    public PopupOverlay(AdView adView2, PopupListener popupListener) {
        super(adView2, NPStringFog.decode(""));
        this.adView = adView2;
        this.activity = adView2.getActivity();
        this.listener = popupListener;
    }

    /**
     * The nested checks run in order: activity present, ad size present, not interstitial, not
     * expanded. Each failure reports its own error and returns. A map value overwrites a field
     * only when it is non-empty, so absent keys keep earlier values.
     */
    public final void showPopup(Map<String, String> map) {
        synchronized (this.lock) {
            if (this.activity != null) {
                if (this.adView.getAdSize() != null) {
                    if (!this.adView.getAdSize().isInterstitial()) {
                        if (!this.adView.isExpanded()) {
                            if (!TextUtils.isEmpty(map.get(NPStringFog.decode("")))) {
                                AppUtils.getInstance();
                                this.width = WebViewHelper.parseIntOrZero(map.get(NPStringFog.decode("")));
                            }
                            if (!TextUtils.isEmpty(map.get(NPStringFog.decode("")))) {
                                AppUtils.getInstance();
                                this.height = WebViewHelper.parseIntOrZero(map.get(NPStringFog.decode("")));
                            }
                            if (!TextUtils.isEmpty(map.get(NPStringFog.decode("")))) {
                                AppUtils.getInstance();
                                this.insetX = WebViewHelper.parseIntOrZero(map.get(NPStringFog.decode("")));
                            }
                            if (!TextUtils.isEmpty(map.get(NPStringFog.decode("")))) {
                                AppUtils.getInstance();
                                this.insetY = WebViewHelper.parseIntOrZero(map.get(NPStringFog.decode("")));
                            }
                            if (!TextUtils.isEmpty(map.get(NPStringFog.decode("")))) {
                                this.useDefaultPosition = Boolean.parseBoolean(map.get(NPStringFog.decode("")));
                            }
                            String str = map.get(NPStringFog.decode(""));
                            if (!TextUtils.isEmpty(str)) {
                                this.position = str;
                            }
                            // Both values must be at least 0. With the -1 defaults, the first call
                            // must therefore supply both width and height.
                            if (this.width >= 0 && this.height >= 0) {
                                Window window = this.activity.getWindow();
                                if (window == null || window.getDecorView() == null) {
                                    reportError(NPStringFog.decode(""));
                                    return;
                                }
                                AppUtils.getInstance();
                                // Index 0 of the size array is the content width and index 1 the
                                // height, both in dp. The position array serves as the top (index
                                // 0) and bottom (index 1) vertical bounds in the comparisons
                                // below.
                                int[] contentViewSizeDp = WebViewHelper.getContentViewSizeDp(this.activity);
                                AppUtils.getInstance();
                                int[] contentViewPosition = WebViewHelper.getContentViewPosition(this.activity);
                                int i2 = contentViewSizeDp[0];
                                int i3 = contentViewSizeDp[1];
                                int i4 = this.width;
                                int[] iArr = null;
                                // A size is accepted when width is between 50 and the content
                                // width and height is between 50 and the content height, unless
                                // both equal the full content size. For content 360x640, 320x50
                                // passes and 360x640 is refused. Any refusal leaves iArr null,
                                // which leads to the error further down.
                                if (i4 >= 50 && i4 <= i2) {
                                    int i6 = this.height;
                                    if (i6 < 50 || i6 > i3) {
                                        LogUtil.logWarn(NPStringFog.decode(""));
                                    } else if (i6 != i3 || i4 != i2) {
                                        if (this.useDefaultPosition) {
                                            String str2 = this.position;
                                            char c = 65535;
                                            // Maps the position string to 0 through 5 by hash and
                                            // then by equals. A hash collision without an exact
                                            // match, or an unknown string, leaves c at 65535 and
                                            // takes the final else branch.
                                            switch (str2.hashCode()) {
                                                case -1364013995:
                                                    if (str2.equals(NPStringFog.decode(""))) {
                                                        c = 2;
                                                        break;
                                                    }
                                                    break;
                                                case -1012429441:
                                                    if (str2.equals(NPStringFog.decode(""))) {
                                                        c = 0;
                                                        break;
                                                    }
                                                    break;
                                                case -655373719:
                                                    if (str2.equals(NPStringFog.decode(""))) {
                                                        c = 3;
                                                        break;
                                                    }
                                                    break;
                                                case 1163912186:
                                                    if (str2.equals(NPStringFog.decode(""))) {
                                                        c = 5;
                                                        break;
                                                    }
                                                    break;
                                                case 1288627767:
                                                    if (str2.equals(NPStringFog.decode(""))) {
                                                        c = 4;
                                                        break;
                                                    }
                                                    break;
                                                case 1755462605:
                                                    if (str2.equals(NPStringFog.decode(""))) {
                                                        c = 1;
                                                        break;
                                                    }
                                                    break;
                                            }
                                            // Location of the 50dp close area; the popup is only placed if it stays inside the visible frame.
                                            int closeX;
                                            int closeY;
                                            if (c == 0) {
                                                closeX = this.offsetX + this.insetX;
                                                closeY = this.offsetY + this.insetY;
                                            } else if (c == 1) {
                                                // Subtracting 25 centres the 50dp square on the
                                                // popup's horizontal midpoint. For example, width
                                                // 320 puts it at origin + 160 - 25 = origin + 135.
                                                closeX = this.offsetX + this.insetX + (this.width / 2) - 25;
                                                closeY = this.offsetY + this.insetY;
                                            } else if (c == 2) {
                                                closeX = this.offsetX + this.insetX + (this.width / 2) - 25;
                                                closeY = this.offsetY + this.insetY + (this.height / 2) - 25;
                                            } else if (c == 3) {
                                                closeX = this.offsetX + this.insetX;
                                                closeY = this.offsetY + this.insetY + this.height - 50;
                                            } else if (c == 4) {
                                                closeX = this.offsetX + this.insetX + (this.width / 2) - 25;
                                                closeY = this.offsetY + this.insetY + this.height - 50;
                                            } else if (c == 5) {
                                                closeX = this.offsetX + this.insetX + this.width - 50;
                                                closeY = this.offsetY + this.insetY + this.height - 50;
                                            } else {
                                                closeX = this.offsetX + this.insetX + this.width - 50;
                                                closeY = this.offsetY + this.insetY;
                                            }
                                            // Example for bottom-right: offset (10,100), insets 0,
                                            // size 320x50 gives closeX 280 and closeY 100. This
                                            // passes for content width 360 if 100 is at or below
                                            // the top bound and 150 at or above the bottom bound.
                                            // A failed check leaves iArr null, so nothing is
                                            // shown.
                                            if (closeX >= 0 && closeX + 50 <= i2 && closeY >= contentViewPosition[0] && closeY + 50 <= contentViewPosition[1]) {
                                                iArr = new int[]{this.offsetX + this.insetX, this.offsetY + this.insetY};
                                            }
                                        } else {
                                            // The content metrics are read again for the clamping
                                            // path, which always produces an origin.
                                            AppUtils.getInstance();
                                            int[] contentViewSizeDp2 = WebViewHelper.getContentViewSizeDp(this.activity);
                                            AppUtils.getInstance();
                                            int[] contentViewPosition2 = WebViewHelper.getContentViewPosition(this.activity);
                                            int i8 = contentViewSizeDp2[0];
                                            int i10 = this.width;
                                            int i11 = i8 - i10;
                                            int i12 = this.height;
                                            int i14 = this.offsetX + this.insetX;
                                            int i15 = this.offsetY + this.insetY;
                                            // Example: content width 360 and popup width 320 allow
                                            // x from 0 to 40. A requested x of 60 becomes 40, and
                                            // -5 becomes 0.
                                            if (i14 < 0) {
                                                i14 = 0;
                                            } else if (i14 > i11) {
                                                i14 = i11;
                                            }
                                            // y is kept between the top bound and the bottom bound
                                            // minus the popup height, so the whole popup stays
                                            // vertically inside the content area.
                                            if (i15 < contentViewPosition2[0]) {
                                                i15 = contentViewPosition2[0];
                                            } else if (i15 > contentViewPosition2[1] - i12) {
                                                i15 = contentViewPosition2[1] - i12;
                                            }
                                            iArr = new int[]{i14, i15};
                                        }
                                    } else {
                                        LogUtil.logWarn(NPStringFog.decode(""));
                                    }
                                } else {
                                    LogUtil.logWarn(NPStringFog.decode(""));
                                }
                                if (iArr != null) {
                                    AdsClientFactory.getInstance();
                                    // The popup and the container are sized in pixels converted
                                    // from the dp width and height.
                                    int q = DeviceUtils.dpToPx(this.activity, this.width);
                                    AdsClientFactory.getInstance();
                                    int q2 = DeviceUtils.dpToPx(this.activity, this.height);
                                    ViewParent parent = ((View) this.adView).getParent();
                                    // The ad must have a ViewGroup parent. Otherwise the call
                                    // stops before anything has been moved.
                                    if (parent == null || !(parent instanceof ViewGroup)) {
                                        reportError(NPStringFog.decode(""));
                                        return;
                                    }
                                    ((ViewGroup) parent).removeView((View) this.adView);
                                    // Only the first show records the parent, the snapshot and the
                                    // saved size. A repeat show just dismisses the old window,
                                    // which keeps the pre-popup state available for hidePopup.
                                    if (this.popupWindow == null) {
                                        this.originalParent = (ViewGroup) parent;
                                        AppUtils.getInstance();
                                        ((View) this.adView).setDrawingCacheEnabled(true);
                                        // The drawing cache is on only long enough for
                                        // createBitmap to copy it. The copy outlives the cache
                                        // once the cache is turned off.
                                        Bitmap createBitmap = Bitmap.createBitmap(((View) this.adView).getDrawingCache());
                                        ((View) this.adView).setDrawingCacheEnabled(false);
                                        this.snapshotView = new ImageView(this.activity);
                                        this.snapshotView.setImageBitmap(createBitmap);
                                        this.savedSize = this.adView.getAdSize();
                                        this.originalParent.addView(this.snapshotView);
                                    } else {
                                        this.popupWindow.dismiss();
                                    }
                                    // A new transparent container (color 0) is made for each show,
                                    // at the popup's pixel size.
                                    this.popupContainer = new RelativeLayout(this.activity);
                                    this.popupContainer.setBackgroundColor(0);
                                    this.popupContainer.setLayoutParams(new ViewGroup.LayoutParams(q, q2));
                                    AppUtils.getInstance();
                                    // The final false makes the window non-focusable, while
                                    // touches inside and outside it are still delivered.
                                    this.popupWindow = new PopupWindow(this.popupContainer, q, q2, false);
                                    this.popupWindow.setOutsideTouchable(true);
                                    this.popupWindow.setTouchable(true);
                                    this.popupWindow.setClippingEnabled(!this.useDefaultPosition);
                                    // The ad fills the container; -1 is MATCH_PARENT for both
                                    // dimensions.
                                    this.popupContainer.addView((View) this.adView, -1, -1);
                                    this.closeArea = new LinearLayout(this.activity);
                                    AdsClientFactory.getInstance();
                                    int q3 = DeviceUtils.dpToPx(this.activity, 50);
                                    AdsClientFactory.getInstance();
                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(q3, DeviceUtils.dpToPx(this.activity, 50));
                                    String str3 = this.position;
                                    char c2 = 65535;
                                    // The same string mapping as in the placement check is used,
                                    // so the close square is aligned to the same spot whose
                                    // on-screen position was verified above.
                                    switch (str3.hashCode()) {
                                        case -1364013995:
                                            if (str3.equals(NPStringFog.decode(""))) {
                                                c2 = 2;
                                                break;
                                            }
                                            break;
                                        case -1012429441:
                                            if (str3.equals(NPStringFog.decode(""))) {
                                                c2 = 0;
                                                break;
                                            }
                                            break;
                                        case -655373719:
                                            if (str3.equals(NPStringFog.decode(""))) {
                                                c2 = 3;
                                                break;
                                            }
                                            break;
                                        case 1163912186:
                                            if (str3.equals(NPStringFog.decode(""))) {
                                                c2 = 5;
                                                break;
                                            }
                                            break;
                                        case 1288627767:
                                            if (str3.equals(NPStringFog.decode(""))) {
                                                c2 = 4;
                                                break;
                                            }
                                            break;
                                        case 1755462605:
                                            if (str3.equals(NPStringFog.decode(""))) {
                                                c2 = 1;
                                                break;
                                            }
                                            break;
                                    }
                                    // Rules: 9 left, 10 top, 11 right, 12 bottom, 13 center, 14 horizontal center.
                                    if (c2 == 0) {
                                        layoutParams.addRule(10);
                                        layoutParams.addRule(9);
                                    } else if (c2 == 1) {
                                        layoutParams.addRule(10);
                                        layoutParams.addRule(14);
                                    } else if (c2 == 2) {
                                        layoutParams.addRule(13);
                                    } else if (c2 == 3) {
                                        layoutParams.addRule(12);
                                        layoutParams.addRule(9);
                                    } else if (c2 == 4) {
                                        layoutParams.addRule(12);
                                        layoutParams.addRule(14);
                                    } else if (c2 == 5) {
                                        layoutParams.addRule(12);
                                        layoutParams.addRule(11);
                                    } else {
                                        layoutParams.addRule(10);
                                        layoutParams.addRule(11);
                                    }
                                    // Clicks on the close area go to a listener that holds this
                                    // overlay.
                                    this.closeArea.setOnClickListener(new CloseClickListener(this));
                                    this.closeArea.setContentDescription(NPStringFog.decode(""));
                                    this.popupContainer.addView(this.closeArea, layoutParams);
                                    // The window is placed relative to the decor view with no
                                    // gravity, at the dp origin converted to pixels.
                                    try {
                                        PopupWindow popupWindow2 = this.popupWindow;
                                        View decorView = window.getDecorView();
                                        AdsClientFactory.getInstance();
                                        int q4 = DeviceUtils.dpToPx(this.activity, iArr[0]);
                                        AdsClientFactory.getInstance();
                                        popupWindow2.showAtLocation(decorView, 0, q4, DeviceUtils.dpToPx(this.activity, iArr[1]));
                                    } catch (RuntimeException e) {
                                        reportError(NPStringFog.decode("") + String.valueOf(e.getMessage()));
                                        this.popupContainer.removeView((View) this.adView);
                                        ViewGroup viewGroup = this.originalParent;
                                        if (viewGroup != null) {
                                            viewGroup.removeView(this.snapshotView);
                                            this.originalParent.addView((View) this.adView);
                                            this.adView.setAdSize(this.savedSize);
                                        }
                                        return;
                                    }
                                    int i17 = iArr[0];
                                    int i18 = iArr[1];
                                    // The listener receives the origin and size in dp, not pixels.
                                    PopupListener popupListener = this.listener;
                                    if (popupListener != null) {
                                        popupListener.onPopupShown(i17, i18, this.width, this.height);
                                    }
                                    // The new ad size is built from the pixel width and height q
                                    // and q2.
                                    this.adView.setAdSize(AdSize.fromSize(q, q2));
                                    int i19 = iArr[0];
                                    int i20 = iArr[1];
                                    AppUtils.getInstance();
                                    // The reported y is relative to the content top. For example,
                                    // an origin y of 100 with a top bound of 24 reports 76.
                                    reportSizeChanged(i19, i20 - WebViewHelper.getContentViewPosition(this.activity)[0], this.width, this.height);
                                    reportStateChanged(NPStringFog.decode(""));
                                    return;
                                }
                                reportError(NPStringFog.decode(""));
                                return;
                            }
                            reportError(NPStringFog.decode(""));
                            return;
                        }
                        reportError(NPStringFog.decode(""));
                        return;
                    }
                    reportError(NPStringFog.decode(""));
                    return;
                }
                reportError(NPStringFog.decode(""));
                return;
            }
            reportError(NPStringFog.decode(""));
        }
    }

    /**
     * Does nothing unless a popup exists. The flag decides whether the state change and
     * onPopupClosed are sent. Clearing the fields makes isShowing false and sends the next
     * showPopup down the first-show path, which takes a fresh snapshot.
     */
    public final void hidePopup(boolean z) {
        synchronized (this.lock) {
            if (this.popupWindow != null) {
                this.popupWindow.dismiss();
                this.popupContainer.removeView((View) this.adView);
                // A null originalParent means no detach was recorded, so the ad is not re-added
                // anywhere.
                if (this.originalParent != null) {
                    this.originalParent.removeView(this.snapshotView);
                    this.originalParent.addView((View) this.adView);
                    this.adView.setAdSize(this.savedSize);
                }
                if (z) {
                    reportStateChanged(NPStringFog.decode(""));
                    PopupListener popupListener = this.listener;
                    if (popupListener != null) {
                        popupListener.onPopupClosed();
                    }
                }
                this.popupWindow = null;
                this.popupContainer = null;
                this.originalParent = null;
                this.closeArea = null;
            }
        }
    }

    /**
     * Stores the ad's location in dp under the lock. Only the next showPopup reads it; a popup
     * already on screen is not moved.
     */
    public final void setOffset(int i, int i2, boolean z) {
        synchronized (this.lock) {
            this.offsetX = i;
            this.offsetY = i2;
        }
    }

    /**
     * Reports whether a popup window object is currently held, read under the same lock that
     * showPopup and hidePopup use.
     */
    public final boolean isShowing() {
        boolean z;
        synchronized (this.lock) {
            z = this.popupWindow != null;
        }
        return z;
    }

    // Sets the offset without taking the lock.
    public final void updateOffset(int i, int i2) {
        // These writes do the same as setOffset and are likewise read only by the next showPopup.
        this.offsetX = i;
        this.offsetY = i2;
    }
}
