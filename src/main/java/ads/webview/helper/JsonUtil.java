/*
 * Converts between org.json trees, Android's streaming JsonReader and JsonWriter, Bundle, and
 * plain Map and List values. The read methods recurse through each other and turn every JSON
 * number into a double. The write methods recurse the other way and rethrow JSONException as
 * IOException, so callers handle one failure type. toJsonString(JSONObject) wraps its argument in
 * a ValueWrapper and goes through writeValue, which writes the wrapped data with writeJsonObject.
 * The nested lookup helpers share getParentObject, which walks all keys but the last and yields
 * null once a level is missing.
 */
package ads.webview.helper;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import app.ads.internal.LogUtil;
import app.ads.internal.ValueWrapper;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** {@code JSON读写}工具类. */
public final class JsonUtil {

  /** 将{@code JSON数組}的每個元素都轉成{@link String}儲存至{@code strList}中. */
  public static List<String> jsonArrayToList(JSONArray jsonArray, List<String> strList)
      throws JSONException {
    // A null list is replaced by a new ArrayList, so callers must use the returned list; a given
    // list is appended to, not cleared.
    strList = (strList == null) ? new ArrayList<String>() : strList;
    // A null array leaves the list unchanged, e.g. an empty new list when both arguments are null.
    if (jsonArray != null) {
      for (int i = 0; i < jsonArray.length(); i++) {
        strList.add(jsonArray.getString(i));
      }
    }
    return strList;
  }

  /** 从{@code reader}中读取{@link String}列表. */
  public static List<String> readStringList(JsonReader reader) throws IOException {
    List<String> strList = new ArrayList<>();
    // The reader must sit at an array start; nextString returns a number in its string form and
    // throws IllegalStateException for any other non-string token.
    reader.beginArray();
    while (reader.hasNext()) {
      strList.add(reader.nextString());
    }
    reader.endArray();
    return strList;
  }

  /** 从{@code reader}中读取{@link JSONObject}. */
  public static JSONObject readJsonObject(JsonReader reader) throws IOException, JSONException {
    JSONObject json = new JSONObject();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // peek does not consume the token, so the matching next call in the chosen branch reads the
      // value.
      JsonToken token = reader.peek();
      Object value;
      if (JsonToken.BEGIN_ARRAY.equals(token)) {
        value = readJsonArray(reader);
      } else if (JsonToken.BEGIN_OBJECT.equals(token)) {
        value = readJsonObject(reader);
      } else if (JsonToken.BOOLEAN.equals(token)) {
        value = reader.nextBoolean();
      } else if (JsonToken.NUMBER.equals(token)) {
        // JSON的数字都作为double读取.
        value = reader.nextDouble();
      } else if (JsonToken.STRING.equals(token)) {
        value = reader.nextString();
      } else {
        // A JSON null (the NULL token) also lands here, so one null member aborts the whole read.
        throw new IllegalStateException(NPStringFog.decode("") + token);
      }
      // A repeated name overwrites the earlier value, because JSONObject.put replaces.
      json.put(name, value);
    }
    reader.endObject();
    return json;
  }

  /** 从{@code reader}中读取{@link JSONArray}. */
  public static JSONArray readJsonArray(JsonReader reader) throws IOException, JSONException {
    // Mirrors readJsonObject for array elements, keeping their order; a null element aborts the
    // read the same way.
    JSONArray array = new JSONArray();
    reader.beginArray();
    while (reader.hasNext()) {
      JsonToken token = reader.peek();
      Object value;
      if (JsonToken.BEGIN_ARRAY.equals(token)) {
        value = readJsonArray(reader);
      } else if (JsonToken.BEGIN_OBJECT.equals(token)) {
        value = readJsonObject(reader);
      } else if (JsonToken.BOOLEAN.equals(token)) {
        value = reader.nextBoolean();
      } else if (JsonToken.NUMBER.equals(token)) {
        // JSON的数字都作为double读取.
        value = reader.nextDouble();
      } else if (JsonToken.STRING.equals(token)) {
        value = reader.nextString();
      } else {
        throw new IllegalStateException(NPStringFog.decode("") + token);
      }
      array.put(value);
    }
    reader.endArray();
    return array;
  }

  /** 写入{@code json}至{@code writer}中. */
  public static void writeJsonObject(JsonWriter writer, JSONObject json) throws IOException {
    // JSONException from json.get or an unsupported value becomes IOException; nested calls
    // convert their own, and their IOException passes through.
    try {
      writer.beginObject();
      // The order of keys() decides the order of members in the output.
      for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
        final String key = iter.next();
        Object value = json.get(key);
        if (value instanceof String) {
          writer.name(key).value((String) value);
        } else if (value instanceof Number) {
          writer.name(key).value((Number) value);
        } else if (value instanceof Boolean) {
          writer.name(key).value((Boolean) value);
        } else if (value instanceof JSONObject) {
          // writer.name(key) returns the same writer, so the nested object is written as this
          // member's value.
          writeJsonObject(writer.name(key), (JSONObject) value);
        } else if (value instanceof JSONArray) {
          writeJsonArray(writer.name(key), (JSONArray) value);
        } else {
          // JSONObject.NULL matches none of the types above, so an explicit null member fails the
          // whole write.
          throw new JSONException(NPStringFog.decode("") + value);
        }
      }
      writer.endObject();
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }

  /** 写入{@code array}至{@code writer}中. */
  public static void writeJsonArray(JsonWriter writer, JSONArray jsonArray) throws IOException {
    try {
      writer.beginArray();
      // Elements are written in index order; a JSONObject.NULL element fails here just as in
      // writeJsonObject.
      for (int i = 0; i < jsonArray.length(); i++) {
        Object value = jsonArray.get(i);
        if (value instanceof String) {
          writer.value((String) value);
        } else if (value instanceof Number) {
          writer.value((Number) value);
        } else if (value instanceof Boolean) {
          writer.value((Boolean) value);
        } else if (value instanceof JSONObject) {
          writeJsonObject(writer, (JSONObject) value);
        } else if (value instanceof JSONArray) {
          writeJsonArray(writer, (JSONArray) value);
        } else {
          throw new JSONException(NPStringFog.decode("") + value);
        }
      }
      writer.endArray();
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }

  /** 根據{@code key}取得在{@code parent}下相對應的{@link JSONObject}, 不存在時建立並加入. */
  public static JSONObject getOrCreateJsonObject(JSONObject parent, String key)
      throws JSONException {
    JSONObject child;
    try {
      // getJSONObject throws both when the key is missing and when it holds a non-object; either
      // way the value is replaced, e.g. {"a":1} with key "a" becomes {"a":{}}.
      child = parent.getJSONObject(key);
    } catch (JSONException ignored) {
      child = new JSONObject();
      parent.put(key, child);
    }
    return child;
  }

  /** 依key路徑取得最末層的{@link JSONObject}, 若路徑中的key不存在會吐出null.
   * optNestedJsonObject(object, key1,key2,xxx,key[N]) */
  public static JSONObject optNestedJsonObject(JSONObject data, String... key) {
    JSONObject parent = getParentObject(data, key);
    // Example: keys ("a","b") on {"a":{"b":{}}} reaches the "a" object, then opts "b"; a missing
    // or non-object level gives null. With no keys and non-null data, index -1 throws.
    return (parent == null) ? null : parent.optJSONObject(key[key.length - 1]);
  }

  /** 依key路徑取得最末層的boolean, 預設value為false(不是吐出null). */
  public static boolean optNestedBoolean(boolean unused, JSONObject data, String... key) {
    JSONObject parent = getParentObject(data, key);
    // The first parameter is ignored; a missing path, missing key or null value yields false.
    return (parent == null) ? false : parent.optBoolean(key[key.length - 1], false);
  }

  /**
   * 将{@code json}转化为{@link Bundle}
   *
   * @param json 其中的值可以是{@code boolean/double/int/long/String}、嵌套的{@link JSONObject}，以及
   *     {@link JSONObject}、{@link String}、数字或{@code boolean}的数组; 其他值会被记录并略过.
   * @return 由{@code json}转化的{@link Bundle}, {@code json}为null时返回null
   * @see Bundle
   */
  public static Bundle jsonToBundle(JSONObject json) {
    // 排除异常.
    if (json == null) {
      return null;
    }

    // 尝试将值加入至{@link Bundle}.
    Iterator<String> iter = json.keys();
    Bundle output = new Bundle();
    while (iter.hasNext()) {
      String key = iter.next();
      // Keys come from keys(), so opt returns JSONObject.NULL for an explicit null rather than
      // null; that value reaches the last branch and is logged.
      Object value = json.opt(key);
      if (value == null) {
        continue;
      } else if (value instanceof Boolean) {
        output.putBoolean(key, (Boolean) value);
      } else if (value instanceof Double) {
        // Number types not listed here, such as Float, are only logged.
        output.putDouble(key, (Double) value);
      } else if (value instanceof Integer) {
        output.putInt(key, (Integer) value);
      } else if (value instanceof Long) {
        output.putLong(key, (Long) value);
      } else if (value instanceof String) {
        output.putString(key, (String) value);
      } else if (value instanceof JSONArray) {
        JSONArray array = (JSONArray) value;
        // An empty array is dropped without logging, so the key is absent from the Bundle.
        if (array.length() == 0) {
          continue;
        }
        // 搜寻第一个非空元素，以确定合适的数组类型.
        Object firstElement = null;
        // Example: [null, 5, "x"] skips index 0 and picks 5, so the key becomes a double array.
        for (int i = 0, n = array.length(); firstElement == null && i < n; ++i) {
          // isNull is true for JSONObject.NULL, so such entries never decide the array type.
          firstElement = array.isNull(i) ? null : array.opt(i);
        }
        if (firstElement == null) {
          // An array holding only nulls is logged and left out.
          LogUtil.logWarn(NPStringFog.decode("") + key);
        } else if (firstElement instanceof JSONObject) {
          Bundle[] bundleArray = new Bundle[array.length()];
          for (int i = 0; i < bundleArray.length; ++i) {
            // Null entries stay null; a non-object entry makes optJSONObject return null, which
            // the recursive call also turns into a null entry.
            bundleArray[i] = array.isNull(i) ? null : jsonToBundle(array.optJSONObject(i));
          }
          output.putParcelableArray(key, bundleArray);
        } else if (firstElement instanceof Number) {
          double[] doubleArray = new double[array.length()];
          for (int i = 0; i < doubleArray.length; ++i) {
            // optDouble yields NaN for entries that aren't numeric, e.g. [null, 5, "x"] becomes
            // [NaN, 5.0, NaN].
            doubleArray[i] = array.optDouble(i);
          }
          output.putDoubleArray(key, doubleArray);
        } else if (firstElement instanceof CharSequence) {
          String[] stringArray = new String[array.length()];
          for (int i = 0; i < stringArray.length; ++i) {
            // optString gives the text form of non-string entries, e.g. 5 becomes "5".
            stringArray[i] = array.isNull(i) ? null : array.optString(i);
          }
          output.putStringArray(key, stringArray);
        } else if (firstElement instanceof Boolean) {
          boolean[] booleanArray = new boolean[array.length()];
          for (int i = 0; i < booleanArray.length; ++i) {
            // Null entries become false.
            booleanArray[i] = array.optBoolean(i);
          }
          output.putBooleanArray(key, booleanArray);
        } else {
          LogUtil.logWarn(
              String.format(
                  NPStringFog.decode(""),
                  firstElement.getClass().getCanonicalName(), key));
        }
      } else if (value instanceof JSONObject) {
        output.putBundle(key, jsonToBundle((JSONObject) value));
      } else {
        // Values of any other type are logged and skipped rather than failing the conversion.
        LogUtil.logWarn(NPStringFog.decode("") + key);
      }
    }

    return output;
  }

  /** 将{@code wrapper}转换为Json字串, {@code wrapper}为null或写入失败时返回null. */
  public static String toJsonString(ValueWrapper wrapper) {
    if (wrapper == null) {
      return null;
    }

    StringWriter output = new StringWriter();

    try {
      JsonWriter writer = new JsonWriter(output);
      // writeValue sees the ValueWrapper and writes its data through writeJsonObject.
      writeValue(writer, wrapper);
      // close runs only after a full write; on failure the partial text in output is discarded.
      writer.close();
    } catch (IOException e) {
      LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
      // Any failure, including a JSONException rethrown by writeJsonObject, is logged and reported
      // as null.
      return null;
    }

    return output.toString();
  }

  /** 将{@code value}写入{@code writer}中. */
  public static void writeValue(JsonWriter writer, Object value) throws IOException {
    // An explicit null is written as JSON null, so a null inside a Map or List keeps its slot.
    if (value == null) {
      writer.nullValue();
      return;
    } else if (value instanceof Number) {
      writer.value((Number) value);
      return;
    } else if (value instanceof Boolean) {
      writer.value((Boolean) value);
      return;
    } else if (value instanceof String) {
      writer.value((String) value);
      return;
    } else if (value instanceof ValueWrapper) {
      writeJsonObject(writer, ((ValueWrapper) value).data);
      return;
    }
    // 嵌套数据.
    else if (value instanceof Map) {
      writer.beginObject();
      for (Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        Object key = entry.getKey();
        // Entries with non-String keys are skipped, e.g. {1:"a", "b":2} writes {"b":2}.
        if (!(key instanceof String)) {
          continue;
        }
        Object item = entry.getValue();
        writeValue(writer.name((String) key), item);
      }
      writer.endObject();
      return;
    } else if (value instanceof List) {
      writer.beginArray();
      for (Object item : (List<?>) value) {
        // Lists recurse element by element, so maps and lists nest to any depth.
        writeValue(writer, item);
      }
      writer.endArray();
      return;
    }
    // 其他类别.
    else {
      // Any other type, e.g. a JSONObject or an array, is written as null instead of failing.
      writer.nullValue();
      return;
    }
  }

  /** {@code Map<String,?>}的{@link ValueAdapter}实例. */
  public static final ValueAdapter<Map<String, ?>> mapAdapter = new MapAdapter();

  /** Returns the parent {@code JSONObject}, hence, {@code keys[keys.length-2]}. */
  public static JSONObject getParentObject(JSONObject data, String[] keys) {
    // Walks every key except the last; e.g. keys ("a","b","c") return the object at data.a.b. With
    // fewer than two keys, data comes back unchanged.
    for (int i = 0; i < keys.length - 1; i++) {
      if (data == null) {
        return null;
      }
      // optJSONObject gives null for a missing key or a non-object value, which the next pass
      // returns as null.
      data = data.optJSONObject(keys[i]);
    }
    return data;
  }

  /** The JSON text of an object. */
  public static String toJsonString(JSONObject json) {
    // Null in, null out; otherwise the object is wrapped in a ValueWrapper and written by the
    // overload above, with the same null-on-failure rule.
    return json == null ? null : toJsonString(new ValueWrapper(json));
  }
}
