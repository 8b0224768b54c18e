/*
 * Reads a height parameter from a callback map, parses it as an integer and stores it on the web
 * view. A new layout is requested only when the value actually changes.
 */
package app.ads.internal;

import android.text.TextUtils;

import java.util.Map;

import obfuse.NPStringFog;

public final class LayoutHeightHandler implements Callback {
    public final AdWebView adWebView;

    public LayoutHeightHandler(AdWebView view) {
        this.adWebView = view;
    }

    @Override
    public final void handle(Object target, Map params) {
        AdView view = (AdView) target;
        if (params != null) {
            String value = (String) params.get(NPStringFog.decode(""));
            // A null map, a missing key or an empty value does nothing.
            if (!TextUtils.isEmpty(value)) {
                try {
                    int parsed = Integer.parseInt(value);
                    // The compare and the update share the view's lock, so two callbacks cannot
                    // both see the old height. For example, receiving "250" twice triggers
                    // requestLayout only once.
                    synchronized(adWebView) {
                        if (AdWebView.getDesiredHeight(adWebView) != parsed) {
                            AdWebView.setDesiredHeight(adWebView, parsed);
                            adWebView.requestLayout();
                        }

                    }
                } catch (Exception e) {
                    // Input such as "abc" makes parseInt throw; the error is logged as a warning
                    // and the height is left unchanged.
                    LogUtil.logWarnWithThrowable(NPStringFog.decode(""), e);
                }
            }
        }
    }
}
