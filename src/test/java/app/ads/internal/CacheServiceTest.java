package app.ads.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.elrono.streams.view.activity.LoginActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.availability.AvailabilityUtils;
import stubs.AdCacheService;
import stubs.ServicesApp;

/** The ad SDK fetches cached copies of media from the services app's cache (its stand-in). */
@RunWith(RobolectricTestRunner.class)
public class CacheServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final byte[] video = "a cached video".getBytes();
    private AdCacheService cache;

    @Before
    public void installCache() throws Exception {
        ServicesApp.install(app, AvailabilityUtils.CLIENT_VERSION, true);
        cache = AdCacheService.install(app);
        cache.store("https://ads.example/video.mp4", video, 60_000);
        cache.store("https://ads.example/old.mp4", video, -1_000);
    }

    private CacheResult fetch(String url) throws Exception {
        CacheEntry request = new CacheEntry();
        request.url = url;
        Future<CacheResult> result = CacheFetcher.fetch(app, request);
        LoginActivityTest.waitFor(result::isDone);
        return result.get();
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            out.write(b);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void fetchesTheCachedCopyAndTellsWhenItExpired() throws Exception {
        CacheResult fresh = fetch("https://ads.example/video.mp4");
        assertTrue(fresh.isFromCache());
        assertFalse(fresh.isExpired());
        assertEquals(video.length, fresh.getContentLength());
        assertArrayEquals(video, read(fresh.getInputStream()));
        CacheResult old = fetch("https://ads.example/old.mp4");
        assertTrue(old.isExpired());
        assertArrayEquals(video, read(old.getInputStream()));
    }

    @Test
    public void aCopyThatTheCacheDoesNotHoldFails() throws Exception {
        try {
            fetch("https://ads.example/other.mp4");
            fail();
        } catch (ExecutionException expected) {
            assertTrue(expected.getCause() instanceof RuntimeException);
        }
    }

    @Test
    public void withoutTheServicesAppTheFetchFails() throws Exception {
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).deletePackage(AvailabilityUtils.SERVICES_PACKAGE);
        try {
            fetch("https://ads.example/video.mp4");
            fail();
        } catch (ExecutionException expected) {
            assertEquals("SERVICE_MISSING", expected.getCause().getMessage());
        }
    }
}
