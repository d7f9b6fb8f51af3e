// Stand-in for Tencent MMKV (com.tencent:mmkv): the real library is served, but its native library
// does not load under Robolectric. Values live in a static in-memory store, so they outlast the
// activities and the Application within one process; Parcelables are kept marshalled through
// android.os.Parcel. Only the members the app calls, plus clearAll for tests.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final Map<String, Object> STORE = new ConcurrentHashMap<>();
    private static final MMKV DEFAULT = new MMKV();

    private MMKV() {
    }

    /** Returns the storage folder the real library would use. */
    public static String initialize(Context context) {
        // Unlike MMKV, nothing is loaded or created here; only the folder path is built.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * This works before initialize in this stub, unlike MMKV, which throws IllegalStateException
     * until initialize is called.
     */
    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public boolean encode(String key, boolean value) {
        STORE.put(key, value);
        return true;
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) {
            STORE.remove(key);
        } else {
            STORE.put(key, value);
        }
        return true;
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            STORE.put(key, new Marshalled(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = STORE.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String decodeString(String key) {
        Object value = STORE.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** Rebuilds the value with tClass's CREATOR; null for a missing key. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object value = STORE.get(key);
        if (!(value instanceof Marshalled)) {
            return null;
        }
        byte[] bytes = ((Marshalled) value).bytes;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no public CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        STORE.remove(key);
    }

    public boolean containsKey(String key) {
        return STORE.containsKey(key);
    }

    /** Empties the store, e.g. between tests. */
    public void clearAll() {
        STORE.clear();
    }

    private static final class Marshalled {
        final byte[] bytes;

        Marshalled(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
