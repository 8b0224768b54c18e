package app.config.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;

import app.analytics.internal.FlagValue;
import app.analytics.internal.FlagsContext;
import app.analytics.internal.SettingsRegistry;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flags read the override file, then the flag provider, then the settings, else their default. */
@RunWith(RobolectricTestRunner.class)
public class FlagsTest {
    /** The flag content provider: one row (name, value) per entry of {@link #values}. */
    public static class FlagProviderStub extends ContentProvider {
        static final Map<String, String> values = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map.Entry<String, String> entry : values.entrySet()) {
                cursor.addRow(new Object[]{entry.getKey(), entry.getValue()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final ConfigFlag<Long> flag = ConfigFlags.lookupTimeoutMs;

    @Before
    public void setUp() {
        FlagProviderStub.values.clear();
        FlagsContext.instance = null;
    }

    private long read() {
        ConfigFlag.init(app);
        ConfigFlag.invalidateCache();
        return flag.get();
    }

    @Test
    public void flagReadsItsDefaultThenTheProviderThenTheSettings() {
        assertEquals(10000L, read());
        assertEquals(3600000L, ConfigFlags.uploadIntervalMs.get().longValue());
        assertTrue(new FlagConfig().isEnabled());

        Settings.Global.putString(app.getContentResolver(), flag.getName(), "25");
        assertEquals(25L, read());

        Robolectric.setupContentProvider(FlagProviderStub.class, ConfigStore.AUTHORITY);
        FlagProviderStub.values.put(flag.getName(), "42");
        ProviderFlagMap.resetAll();
        assertEquals(42L, read());
        assertEquals(42L, new ConfigFlags().getLookupTimeoutMs());

        // a change reported by the provider is read again
        FlagProviderStub.values.put(flag.getName(), "43");
        ProviderFlagMap.getInstance(app.getContentResolver(), flag.config.uri).invalidate();
        assertEquals(43L, flag.get().longValue());

        // an unparsable value falls back to the settings
        FlagProviderStub.values.put(flag.getName(), "many");
        ProviderFlagMap.resetAll();
        assertEquals(25L, read());
    }

    @Test
    public void bypassSettingSkipsTheStoredSources() {
        ConfigFlag<Boolean> enabled = FlagConfig.measurementEnabled;
        Robolectric.setupContentProvider(FlagProviderStub.class, ConfigStore.AUTHORITY);
        FlagProviderStub.values.put(enabled.getName(), "false");
        ConfigFlag.init(app);
        ConfigFlag.invalidateCache();
        assertFalse(enabled.get());
        // the bypass setting and the flag share the hidden (empty) name, so the settings value is read back
        Settings.Global.putString(app.getContentResolver(), enabled.getName(), "true");
        ConfigFlag.invalidateCache();
        assertTrue(enabled.get());
    }

    @Test
    public void overrideFileWinsAndLeavesOtherFlagsAtTheirDefault() throws Exception {
        Robolectric.setupContentProvider(FlagProviderStub.class, ConfigStore.AUTHORITY);
        FlagProviderStub.values.put(flag.getName(), "42");
        File file = new File(app.getFilesDir(), ConfigLoadTask.FILE_NAME);
        try (FileWriter out = new FileWriter(file)) {
            out.write("# overrides\n" + flag.config.uri + "\t" + flag.getName() + "\t7\n");
        }
        assertEquals(7L, read());
        FlagProviderStub.values.put("other", "from provider");
        assertEquals("none", new FlagFactory(ConfigStore.of("test")).createString("other", "none").get());

        // a malformed file is no override file
        try (FileWriter out = new FileWriter(file)) {
            out.write(flag.config.uri + " 7\n");
        }
        assertFalse(new ConfigLoadTask(app).get().isPresent());
    }

    private static <T> T offMainThread(Callable<T> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get();
        } finally {
            worker.shutdown();
        }
    }

    @Test
    public void registeredFlagReadsItsHolderFlagOffTheMainThreadAndTheCachedValueOnIt() throws Exception {
        FlagValue<Long> timeout = SettingsRegistry.cacheTimeoutMs;
        FlagValue<Integer> count = SettingsRegistry.maxRetryCount;
        ConfigFlag.init(app);
        Settings.Global.putString(app.getContentResolver(), flag.getName(), "25");
        // without the analytics context, the default
        assertEquals(10000L, offMainThread(() -> timeout.get(null)).longValue());

        FlagsContext.instance = app;
        // nothing read yet off the main thread: the main thread reads the default
        assertEquals(10000L, timeout.get(null).longValue());
        assertEquals(25L, offMainThread(() -> timeout.get(null)).longValue());
        // that read refreshed every registered flag, which the main thread now reads
        assertEquals(25, count.get(null).intValue());
        assertEquals(true, SettingsRegistry.soundEnabled.get(null));
        assertEquals(5L, timeout.get(5L).longValue());
        // a flag without a holder keeps its default
        assertEquals(25, offMainThread(() -> SettingsRegistry.maxUserProperties.get(null)).intValue());
    }

    @Test
    public void bundleSentToTheReceiverIsHandedToTheWaitingCaller() throws Exception {
        BundleHolder holder = new BundleHolder();
        assertNull(holder.waitForBundle(1L));
        Bundle bundle = new Bundle();
        bundle.putLong("", 42L);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(BundleReceiverStub.DESCRIPTOR);
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        assertFalse(holder.asBinder().transact(2, data, reply, 0));
        assertTrue(holder.asBinder().transact(1, data, reply, 0));
        assertEquals(42L, BundleHolder.readValue(holder.waitForBundle(1000L), Long.class).longValue());
        try {
            holder.waitForString(1000L);
            throw new AssertionError("a long read as a string");
        } catch (ClassCastException expected) {
        }
    }
}
