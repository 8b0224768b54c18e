package app.ads.internal;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/** A state kept as a map; its string form is the map's Java serialization in Base64, which deserialize reads back. */
public abstract class ParcelableMap<K, V> {
    public abstract HashMap<K, V> toMap();

    @Override
    public String toString() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(toMap());
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /** The map of a string form; null for one that is not a map's. */
    @SuppressWarnings("unchecked")
    public static <K, V> HashMap<K, V> deserialize(String text) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            Object map = in.readObject();
            return map instanceof HashMap ? (HashMap<K, V>) map : null;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
