/*
 * Handles a message from an ad view by reading an action name from the map, turning it into a code
 * through EVENT_CODES and running the matching action. The actions are showing or hiding a popup,
 * a download confirmation, a calendar reminder, navigating back, or changing the requested
 * orientation. Codes 5 and 7 always run their action. The other codes run only while the click
 * gate reports blocked; otherwise the handler reports a click and stops.
 */
package app.ads.internal;

import java.util.Map;

import ads.webview.AppUtils;
import ads.webview.ClickReporter;

import app.availability.util.MapUtils;

import obfuse.NPStringFog;

public final class GmsgEventHandler implements Callback {
  public final ClickReporter gate;
  public final PopupOverlay popupOverlay;
  public final PopupListener navigator;

  public GmsgEventHandler(ClickReporter gate, PopupOverlay
                                  popupOverlay, PopupListener navigator) {
    this.gate = gate;
    this.popupOverlay = popupOverlay;
    this.navigator = navigator;
  }

  /**
   * The two arrays pair by index, so the nth name maps to code n.
   */
  public static final Map<String, Integer> EVENT_CODES = MapUtils.toMap(
      new String[]{NPStringFog.decode(""), "", NPStringFog.decode(""), "", NPStringFog.decode(""), "",
          NPStringFog.decode("")},
      new Integer[]{1, 2, 3, 4, 5, 6, 7});

  @Override
  public final void handle(Object obj, Map map) {
    AdView view = (AdView) obj;
    String str = (String) map.get(NPStringFog.decode(""));
    int intValue = EVENT_CODES.get(str).intValue();
    int i = 6;
    boolean z = true;
    // Code 5 skips every branch below and goes to the orientation handling, and code 7 navigates
    // back before the gate is checked.
    if (intValue != 5) {
      if (intValue == 7) {
        this.navigator.navigateBack();
        return;
      } else if (!this.gate.isBlocked()) {
        this.gate.reportClick(null);
        return;
      } else if (intValue == 1) {
        this.popupOverlay.showPopup(map);
        return;
      } else if (intValue == 3) {
        new DownloadConfirmAction(view, map).showConfirmDialog();
        return;
      } else if (intValue == 4) {
        new CalendarReminderDialog(view, map).showDialog();
        return;
      } else if (intValue != 5) {
        if (intValue == 6) {
          this.popupOverlay.hidePopup(true);
          return;
        } else if (intValue != 7) {
          LogUtil
              .logInfo(
                  NPStringFog.decode(""));
          return;
        } else {
          this.navigator.navigateBack();
          return;
        }
      }
    }
    String str2 = (String) map.get(NPStringFog.decode(""));
    String closeKey = NPStringFog.decode("");
    // The flag stays true when its key is absent; Boolean.parseBoolean turns any text other than
    // "true" (case ignored) into false.
    if (map.containsKey(closeKey)) {
      z = Boolean.parseBoolean((String) map.get(closeKey));
    }
    if (view == null) {
      LogUtil.logWarn(NPStringFog.decode(""));
      return;
    }
    // One orientation name gives 7, another keeps the starting 6, and anything else gives -1 when
    // z is true or the device's default orientation when it is false.
    if (NPStringFog.decode("").equalsIgnoreCase(str2)) {
      i = 7;
    } else if (!NPStringFog.decode("").equalsIgnoreCase(str2)) {
      i = z ? -1 : AppUtils.getDeviceInfo().getDefaultOrientation();
    }
    view.setRequestedOrientation(i);
  }
}
