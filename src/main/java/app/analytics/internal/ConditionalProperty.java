package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.parcel.AbstractSafeParcelable;

/**
 * A user property that is set when its trigger event is logged within the trigger timeout, and lives for its time to
 * live; the timed-out, triggered and expired events are logged when those moments come.
 */
public final class ConditionalProperty extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new Parcelable.Creator<ConditionalProperty>() {
        @Override
        public ConditionalProperty createFromParcel(Parcel parcel) {
            String appId = parcel.readString();
            String origin = parcel.readString();
            UserAttributeParcel attribute = parcel.readInt() == 0 ? null : UserAttributeParcel.CREATOR.createFromParcel(parcel);
            long creationTime = parcel.readLong();
            boolean active = parcel.readInt() != 0;
            String triggerEventName = parcel.readString();
            EventParcel timedOutEvent = readEvent(parcel);
            long triggerTimeout = parcel.readLong();
            EventParcel triggeredEvent = readEvent(parcel);
            long timeToLive = parcel.readLong();
            return new ConditionalProperty(appId, origin, attribute, creationTime, active, triggerEventName, timedOutEvent,
                    triggerTimeout, triggeredEvent, timeToLive, readEvent(parcel));
        }

        @Override
        public ConditionalProperty[] newArray(int size) {
            return new ConditionalProperty[size];
        }
    };
    public String appId;
    public String origin;
    public UserAttributeParcel userAttribute;
    public long creationTime;
    public boolean active;
    public String triggerEventName;
    public EventParcel timedOutEvent;
    public long triggerTimeout;
    public EventParcel triggeredEvent;
    public long timeToLive;
    public EventParcel expiredEvent;

    public ConditionalProperty(String appId, String origin, UserAttributeParcel userAttribute, long creationTime, boolean active,
            String triggerEventName, EventParcel timedOutEvent, long triggerTimeout, EventParcel triggeredEvent, long timeToLive,
            EventParcel expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.userAttribute = userAttribute;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    public ConditionalProperty(ConditionalProperty other) {
        this(other.appId, other.origin, other.userAttribute, other.creationTime, other.active, other.triggerEventName,
                other.timedOutEvent, other.triggerTimeout, other.triggeredEvent, other.timeToLive, other.expiredEvent);
    }

    static EventParcel readEvent(Parcel parcel) {
        return parcel.readInt() == 0 ? null : EventParcel.CREATOR.createFromParcel(parcel);
    }

    static void writeOptional(Parcel parcel, Parcelable value, int flags) {
        parcel.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(parcel, flags);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.appId);
        parcel.writeString(this.origin);
        writeOptional(parcel, this.userAttribute, flags);
        parcel.writeLong(this.creationTime);
        parcel.writeInt(this.active ? 1 : 0);
        parcel.writeString(this.triggerEventName);
        writeOptional(parcel, this.timedOutEvent, flags);
        parcel.writeLong(this.triggerTimeout);
        writeOptional(parcel, this.triggeredEvent, flags);
        parcel.writeLong(this.timeToLive);
        writeOptional(parcel, this.expiredEvent, flags);
    }
}
