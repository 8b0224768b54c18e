package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDK's flags read the server config that the SDK stored, else their defaults. */
@RunWith(RobolectricTestRunner.class)
public class AdFlagsTest {
    @Test
    public void flagsReadTheStoredConfigElseTheirDefault() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConfigFlags.init(context);
        assertEquals(20, (int) Config.getInstance().get(ConfigFlags.maxRedirects));

        ConfigFlags.saveConfig(context, 1, new JSONObject()
                .put("maxRedirects", 5)
                .put("OVERLAY_URL", "http://localhost:8093/overlay")
                .put("REPORTING_ENABLED", false));
        assertEquals(5, (int) Config.getInstance().get(ConfigFlags.maxRedirects));
        assertEquals("http://localhost:8093/overlay", Config.instance().get(ConfigFlags.OVERLAY_URL));
        assertFalse(Config.getStore().getValue(ConfigFlags.REPORTING_ENABLED));
        assertTrue(Config.current().read(ConfigFlags.OVERLAY_ENABLED));

        assertFalse(FlagDefaults.INIT_DISABLED.get());
        PrefsProvider.getPreferences(context).edit().putBoolean("init_disabled", true).commit();
        assertTrue(FlagDefaults.INIT_DISABLED.get());
    }
}
