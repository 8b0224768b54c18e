package app.availability.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Custom data compares equal by content, keys in any order, nested objects and arrays included. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {
    @Test
    public void jsonValuesCompareByContent() throws Exception {
        JSONObject a = new JSONObject("{\"x\":1,\"list\":[1,{\"y\":\"z\"}],\"o\":{\"k\":true}}");
        JSONObject b = new JSONObject("{\"o\":{\"k\":true},\"list\":[1,{\"y\":\"z\"}],\"x\":1}");
        assertTrue(JsonUtils.isEquivalent(a, b));
        assertFalse(JsonUtils.isEquivalent(a, new JSONObject("{\"x\":1,\"list\":[1,{\"y\":\"w\"}],\"o\":{\"k\":true}}")));
        assertFalse(JsonUtils.isEquivalent(a, new JSONObject("{\"x\":1}")));
        assertFalse(JsonUtils.isEquivalent(a, null));
    }
}
