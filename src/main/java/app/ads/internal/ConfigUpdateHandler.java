/*
 * Registers a handler on an AdView under a decoded message name. Incoming messages are routed to a
 * Handler by a type value read from the message map. One type parses a numeric field and a text
 * field into a ParcelableKeyword. Two other types map to onStarted and onCompleted, and any other
 * type is ignored.
 */
package app.ads.internal;

import android.text.TextUtils;

import java.util.Map;

import obfuse.NPStringFog;

/**
 * Dispatches view messages to a {@link Handler}.
 */
public final class ConfigUpdateHandler implements Callback<Object> {
    public final Handler target;

    public ConfigUpdateHandler(Handler handler) {
        this.target = handler;
    }

    public static void register(AdView adView, Handler handler) {
        ConfigUpdateHandler configUpdateHandler = new ConfigUpdateHandler(handler);
        adView.addCallback(NPStringFog.decode(""), configUpdateHandler);
    }

    @Override
    public final void handleMessage(Object obj, Map<String, String> map) {
        String str = map.get(NPStringFog.decode(""));
        ParcelableKeyword parcelableKeyword = null;
        if (NPStringFog.decode("").equals(str)) {
            try {
                // A missing or non-numeric value throws NumberFormatException, which is logged;
                // the handler is still called afterwards, with a null keyword.
                int parseInt = Integer.parseInt(map.get(NPStringFog.decode("")));
                String str2 = map.get(NPStringFog.decode(""));
                // An empty or missing text field also leaves the keyword null, so
                // onKeywordReceived can receive null in either case.
                if (!TextUtils.isEmpty(str2)) {
                    parcelableKeyword = new ParcelableKeyword(str2, parseInt);
                }
            } catch (NumberFormatException e) {
                LogUtil.logException(NPStringFog.decode(""), e);
            }
            this.target.onKeywordReceived(parcelableKeyword);
        } else if (NPStringFog.decode("").equals(str)) {
            this.target.onStarted();
        } else if (NPStringFog.decode("").equals(str)) {
            this.target.onCompleted();
        }
    }
}
