package app.cast.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaModelsTest {
    public static MediaInfo liveNews() throws JSONException {
        l_2 metadata = new l_2(new JSONObject().put("start", 1000L));
        metadata.putString("title", "News");
        MediaInfo info = new MediaInfo("http://localhost/live/1.m3u8", 2, "application/x-mpegURL", metadata, 3_600_000);
        info.p0(new JSONObject().put("breakClips", new JSONArray().put(new MediaTrack("ad-1", 15_000).toJson())));
        return info;
    }

    @Test
    public void mediaInfoSurvivesJsonAndMergesWhatJsonHolds() throws Exception {
        MediaInfo info = liveNews();
        MediaInfo copy = new MediaInfo(new JSONObject(info.j0().toString()));
        assertEquals(info, copy);
        assertEquals(info.hashCode(), copy.hashCode());
        assertEquals(15_000, copy.V().get(0).getDuration());
        assertEquals("News", copy.c0().getString("title"));

        copy.p0(new JSONObject().put("duration", 10.5));
        assertEquals(10_500, copy.e0());
        assertEquals(2, copy.f0());
        assertNotEquals(info, copy);
    }

    @Test
    public void mediaStatusAndItsQueueSurviveAParcel() throws Exception {
        MediaInfo info = liveNews();
        MediaStatus item = new MediaStatus(info, 3, true, 1.0, 2.5, 0.7, new long[] {1}, "{\"k\":1}");
        MediaStatus2 status = new MediaStatus2(info, 42, 3, 1.0, 2, 0, 12_000, 7, 0.5, true, new long[] {1, 2}, 1, 0,
                "{\"a\":1}", 2, List.of(item), true, new ConfigStore("ad-1", 3000), null,
                new LiveSeekableRange(0, 60_000, true, false),
                new MediaQueueData.Builder().fromJson(new JSONObject().put("name", "queue")).build());

        Parcel parcel = Parcel.obtain();
        status.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MediaStatus2 back = MediaStatus2.CREATOR.createFromParcel(parcel);

        assertEquals(status, back);
        assertEquals(42, back.getMediaSessionId());
        assertEquals(12_000, back.getStreamPosition());
        assertEquals(item, back.getItemByItemId(3));
        assertEquals("ad-1", back.findActiveTrack().getId());
    }
}
