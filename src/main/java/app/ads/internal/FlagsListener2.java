/*
 * On each flag update, reads one decoded key from the map and passes its boolean value to the
 * SettingsHolder; a missing key parses as false.
 */
package app.ads.internal;

import java.util.Map;

import app.ads.sdk.util.SettingsHolder;
import obfuse.NPStringFog;

public final class FlagsListener2 implements FlagsListener {
    public final SettingsHolder owner;

    public FlagsListener2(SettingsHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFlagsChanged(Map<String, String> map) {
        owner.setFlag(Boolean.parseBoolean(map.get(NPStringFog.decode(""))));
    }
}
