package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.Preconditions;
import app.availability.common.parcel.AbstractSafeParcelable;
import obfuse.NPStringFog;

/**
 * SafeParcelable
 */
public final class UserAttributeParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new UserAttributeCreator();

    /**
     * type
     */
    public final int type;

    /**
     * name
     */
    public final String name;

    /**
     * timestamp
     */
    public final long timestamp;

    /**
     * longValue
     */
    public final Long longValue;

    /**
     * doubleValue
     */
    public final Double doubleValue;

    /**
     * stringValue
     */
    public final String stringValue;

    /**
     * origin
     */
    public final String origin;

    /**
     * @param type        type
     * @param name        name
     * @param timestamp   timestamp
     * @param longValue   longValue
     * @param floatValue  floatValue, only used when type is 1
     * @param stringValue stringValue
     * @param origin      origin
     * @param doubleValue doubleValue
     */
    public UserAttributeParcel(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {

        this.type = type;

        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;

        if (type == 1) {

            this.doubleValue = floatValue != null ? floatValue.doubleValue() : null;

        } else {

            this.doubleValue = doubleValue;
        }

        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * @param conditionary UserProperty
     */
    public UserAttributeParcel(UserPropertyRecord conditionary) {

        this(
                conditionary.name,
                conditionary.timestamp,
                conditionary.value,
                conditionary.origin
        );
    }

    /**
     * @param name      name
     * @param timestamp timestamp
     * @param value     Long, String, Double or null
     * @param origin    origin
     */
    public UserAttributeParcel(String name, long timestamp, Object value, String origin) {

        Preconditions.checkNotEmpty(name);

        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;

        if (value == null) {

            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;

        } else if (value instanceof Long) {

            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;

        } else if (value instanceof String) {

            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;

        } else if (value instanceof Double) {

            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;

        } else {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
    }

    /**
     * @return the first non-null of the long, double and string values
     */
    public final Object getValue() {

        if (this.longValue != null) {

            return this.longValue;

        } else if (this.doubleValue != null) {

            return this.doubleValue;

        } else if (this.stringValue != null) {

            return this.stringValue;

        } else {

            return null;
        }
    }

    /**
     * @param parcel parcel
     * @param flags  flags
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        UserAttributeCreator.write(this, parcel, flags);
    }
}
