package app.availability.common.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the safe-parcel writer writes is read back equal, field by field, and unknown fields are skipped. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }

    @Test
    public void writtenFieldsAreReadBackEqual() {
        char[] chars = new char[70000];
        Arrays.fill(chars, 'x');
        String longText = new String(chars);
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, 7);
        ParcelWriter.writeString(parcel, 3, longText, false);
        ParcelWriter.writeString(parcel, 4, null, true);
        ParcelWriter.writeLong(parcel, 5, 1L << 40);
        ParcelWriter.writeLongArray(parcel, 6, new long[]{1, 2}, false);
        ParcelWriter.writeTypedList(parcel, 7, Arrays.asList(bundle("a"), null, bundle("b")), false);
        ParcelWriter.writeDouble(parcel, 9, 0.5);
        ParcelWriter.finishHeader(parcel, start);
        parcel.writeInt(99);
        parcel.setDataPosition(0);

        int end = ParcelReader.validateObjectHeader(parcel);
        List<Bundle> list = null;
        double rate = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2: assertEquals(7, ParcelReader.readInt(parcel, header)); break;
                case 3: assertEquals(longText, ParcelReader.createString(parcel, header)); break;
                case 4: assertNull(ParcelReader.createString(parcel, header)); break;
                case 6: assertArrayEquals(new long[]{1, 2}, ParcelReader.createLongArray(parcel, header)); break;
                case 7: list = ParcelReader.createTypedList(parcel, header, Bundle.CREATOR); break;
                case 9: rate = ParcelReader.readDouble(parcel, header); break;
                default: ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        assertEquals(0.5, rate, 0);
        assertEquals(3, list.size());
        assertEquals("a", list.get(0).getString("k"));
        assertNull(list.get(1));
        assertEquals("b", list.get(2).getString("k"));
        assertEquals(99, parcel.readInt());
    }

    @Test
    public void aParcelWithoutObjectHeaderIsRefused() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(2 | (4 << 16));
        parcel.writeInt(1);
        parcel.setDataPosition(0);
        try {
            ParcelReader.validateObjectHeader(parcel);
            fail();
        } catch (ParcelReader.ParseException expected) {
        }
    }
}
