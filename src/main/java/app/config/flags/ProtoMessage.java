package app.config.flags;

import java.util.List;

/**
 * The upload bundle: the app's identity and settings, its events ({@link ProtoEntry}), user properties
 * ({@link ProtoItem}), audience memberships ({@link ProtoTag}), codes and a payload. Its builder is
 * {@link MessageBuilder3}.
 */
public final class ProtoMessage extends GeneratedMessage<ProtoMessage, MessageBuilder3> implements MessageOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    /** Tag of the signature field, which this builder cannot set. */
    public static final int marker = 0;

    private String appVersion = "";
    private String appId = "";
    private String appStore = "";
    private long gmpVersion;
    private String resettableDeviceId = "";
    private boolean limitedAdTracking;
    private int limit;
    private long uploadTimestampMillis;
    private String appInstanceId = "";
    private long devCertHash;
    private long startTimestampMillis;
    private long endTimestampMillis;
    private int priority;
    private String gmpAppId = "";
    private long deadline;
    private long previousBundleStartTimestampMillis;
    private String location = "";
    private long previousBundleEndTimestampMillis;
    private boolean serviceUpload;
    private String firebaseInstanceId = "";
    private int appVersionMajor;
    private long size;
    private long androidId;
    private int retryCounter;
    private String admobAppId = "";
    private long dynamiteVersion;
    private long finish;
    private String version = "";
    private String consentSignals = "";
    private String osVersion = "";
    private String deviceModel = "";
    private String userDefaultLanguage = "";
    private int timeZoneOffsetMinutes;
    private int protocolVersion;
    private String platform = "";
    private long uploadingGmpVersion;
    private long configVersion;
    private int bundleSequentialIndex;
    private String healthMonitor = "";
    private String deviceId = "";
    private int bitField0;
    private ProtoList<ProtoItem> items = emptyProtoList();
    private ProtoList<ProtoEntry> events = emptyProtoList();
    private ProtoList<ProtoTag> audiences = emptyProtoList();
    private IntList codes = IntList.EMPTY;
    private ItemListMessage payload;

    static {
        registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder3 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ProtoMessage();
            case 5:
                return new MessageBuilder3((BuilderTag) null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setTitle(ProtoMessage message, String value) {
        value.getClass();
        message.appVersion = value;
    }

    public static void setSubtitle(ProtoMessage message, String value) {
        value.getClass();
        message.appId = value;
    }

    public static void setDescription(ProtoMessage message, String value) {
        value.getClass();
        message.appStore = value;
    }

    public static void setStartTime(ProtoMessage message, long value) {
        message.bitField0 |= 1 << 1;
        message.gmpVersion = value;
    }

    public static void setUrl(ProtoMessage message, String value) {
        value.getClass();
        message.resettableDeviceId = value;
    }

    public static void clearUrl(ProtoMessage message) {
        message.resettableDeviceId = "";
    }

    public static void setEnabled(ProtoMessage message, boolean value) {
        message.bitField0 |= 1 << 12;
        message.limitedAdTracking = value;
    }

    public static void clearEnabled(ProtoMessage message) {
        message.bitField0 &= ~(1 << 12);
        message.limitedAdTracking = false;
    }

    public static void setLimit(ProtoMessage message, int value) {
        message.limit = value;
    }

    public static void setTimestamp(ProtoMessage message, long value) {
        message.bitField0 |= 1 << 7;
        message.uploadTimestampMillis = value;
    }

    public static void setLabel(ProtoMessage message, String value) {
        value.getClass();
        message.appInstanceId = value;
    }

    public static void clearLabel(ProtoMessage message) {
        message.appInstanceId = "";
    }

    public static void setDuration(ProtoMessage message, long value) {
        message.bitField0 |= 1 << 6;
        message.devCertHash = value;
    }

    public static void setEndTime(ProtoMessage message, long value) {
        message.bitField0 |= 1 << 9;
        message.endTimestampMillis = value;
    }

    public static void setPriority(ProtoMessage message, int value) {
        message.priority = value;
    }

    public static void setSource(ProtoMessage message, String value) {
        value.getClass();
        message.gmpAppId = value;
    }

    public static void clearSource(ProtoMessage message) {
        message.gmpAppId = "";
    }

    public static void setDeadline(ProtoMessage message, long value) {
        message.deadline = value;
    }

    public static void setInterval(ProtoMessage message, long value) {
        message.bitField0 |= 1 << 10;
        message.previousBundleStartTimestampMillis = value;
    }

    public static void clearInterval(ProtoMessage message) {
        message.bitField0 &= ~(1 << 10);
        message.previousBundleStartTimestampMillis = 0L;
    }

    public static void setLocation(ProtoMessage message, String value) {
        value.getClass();
        message.location = value;
    }

    public static void setOffset(ProtoMessage message, long value) {
        message.bitField0 |= 1 << 11;
        message.previousBundleEndTimestampMillis = value;
    }

    public static void setVisible(ProtoMessage message, boolean value) {
        message.bitField0 |= 1 << 15;
        message.serviceUpload = value;
    }

    public static void setMessage(ProtoMessage message, String value) {
        value.getClass();
        message.firebaseInstanceId = value;
    }

    public static void setLevel(ProtoMessage message, int value) {
        message.bitField0 |= 1 << 5;
        message.appVersionMajor = value;
    }

    public static void clearLevel(ProtoMessage message) {
        message.bitField0 &= ~(1 << 5);
        message.appVersionMajor = 0;
    }

    public static void setSize(ProtoMessage message, long value) {
        message.size = value;
    }

    public static void setWeight(ProtoMessage message, long value) {
        message.bitField0 |= 1 << 16;
        message.androidId = value;
    }

    public static void clearWeight(ProtoMessage message) {
        message.bitField0 &= ~(1 << 16);
        message.androidId = 0L;
    }

    public static void setFlags(ProtoMessage message, int value) {
        message.bitField0 |= 1 << 17;
        message.retryCounter = value;
    }

    public static void setCategory(ProtoMessage message, String value) {
        value.getClass();
        message.admobAppId = value;
    }

    public static void setBegin(ProtoMessage message, long value) {
        message.bitField0 |= 1 << 3;
        message.dynamiteVersion = value;
    }

    public static void setFinish(ProtoMessage message, long value) {
        message.finish = value;
    }

    public static void setVersion(ProtoMessage message, String value) {
        value.getClass();
        message.version = value;
    }

    public static void setRegion(ProtoMessage message, String value) {
        value.getClass();
        message.bitField0 |= 1 << 18;
        message.consentSignals = value;
    }

    public static void setAuthor(ProtoMessage message, String value) {
        value.getClass();
        message.osVersion = value;
    }

    public static void setNote(ProtoMessage message, String value) {
        value.getClass();
        message.deviceModel = value;
    }

    public static void setTrace(ProtoMessage message, String value) {
        value.getClass();
        message.userDefaultLanguage = value;
    }

    public static void setStatus(ProtoMessage message, int value) {
        message.bitField0 |= 1 << 13;
        message.timeZoneOffsetMinutes = value;
    }

    public static void setKind(ProtoMessage message, int value) {
        message.bitField0 |= 1;
        message.protocolVersion = value;
    }

    public static void setDefaultLabel(ProtoMessage message, String value) {
        value.getClass();
        message.platform = value;
    }

    public static void setDefaultTimeout(ProtoMessage message, long value) {
        message.bitField0 |= 1 << 2;
        message.uploadingGmpVersion = value;
    }

    public static void clearOffset(ProtoMessage message) {
        message.bitField0 &= ~(1 << 11);
        message.previousBundleEndTimestampMillis = 0L;
    }

    public static void setStartTimestamp(ProtoMessage message, long value) {
        message.bitField0 |= 1 << 8;
        message.startTimestampMillis = value;
    }

    public static void setConfigVersion(ProtoMessage message, long value) {
        message.bitField0 |= 1 << 4;
        message.configVersion = value;
    }

    public static void setBundleIndex(ProtoMessage message, int value) {
        message.bitField0 |= 1 << 14;
        message.bundleSequentialIndex = value;
    }

    public static void setHealthMonitor(ProtoMessage message, String value) {
        value.getClass();
        message.healthMonitor = value;
    }

    public static void clearHealthMonitor(ProtoMessage message) {
        message.healthMonitor = "";
    }

    public static void setDeviceId(ProtoMessage message, String value) {
        value.getClass();
        message.deviceId = value;
    }

    /** The app id; the builder's callers log and look up by it. */
    public final String getName() {
        return appId;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getAppStore() {
        return appStore;
    }

    public final String getResettableDeviceId() {
        return resettableDeviceId;
    }

    public final String getAppInstanceId() {
        return appInstanceId;
    }

    public final String getSource() {
        return gmpAppId;
    }

    public final String getGmpAppId() {
        return gmpAppId;
    }

    public final String getFirebaseInstanceId() {
        return firebaseInstanceId;
    }

    public final String getCategory() {
        return admobAppId;
    }

    public final String getAdmobAppId() {
        return admobAppId;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final String getUserDefaultLanguage() {
        return userDefaultLanguage;
    }

    public final String getPlatform() {
        return platform;
    }

    public final String getHealthMonitor() {
        return healthMonitor;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final long getStartTime() {
        return gmpVersion;
    }

    public final long getTimeout() {
        return uploadingGmpVersion;
    }

    /** The bundle's sequential index. */
    public final int getCount() {
        return bundleSequentialIndex;
    }

    public final boolean hasEndTimestamp() {
        return hasEndTimestampMillis();
    }

    public final long getStartTimestamp() {
        return startTimestampMillis;
    }

    public final long getEndTimestamp() {
        return endTimestampMillis;
    }

    public final boolean hasRetryCount() {
        return hasRetryCounter();
    }

    public final int getRetryCount() {
        return retryCounter;
    }

    public final boolean hasProtocolVersion() {
        return (bitField0 & 1) != 0;
    }

    public final int getProtocolVersion() {
        return protocolVersion;
    }

    public final boolean hasGmpVersion() {
        return (bitField0 & 1 << 1) != 0;
    }

    public final long getGmpVersion() {
        return gmpVersion;
    }

    public final boolean hasUploadingGmpVersion() {
        return (bitField0 & 1 << 2) != 0;
    }

    public final long getUploadingGmpVersion() {
        return uploadingGmpVersion;
    }

    public final boolean hasDynamiteVersion() {
        return (bitField0 & 1 << 3) != 0;
    }

    public final long getDynamiteVersion() {
        return dynamiteVersion;
    }

    public final boolean hasConfigVersion() {
        return (bitField0 & 1 << 4) != 0;
    }

    public final long getConfigVersion() {
        return configVersion;
    }

    public final boolean hasAppVersionMajor() {
        return (bitField0 & 1 << 5) != 0;
    }

    public final int getAppVersionMajor() {
        return appVersionMajor;
    }

    public final boolean hasDevCertHash() {
        return (bitField0 & 1 << 6) != 0;
    }

    public final long getDevCertHash() {
        return devCertHash;
    }

    public final boolean hasUploadTimestampMillis() {
        return (bitField0 & 1 << 7) != 0;
    }

    public final long getUploadTimestampMillis() {
        return uploadTimestampMillis;
    }

    public final boolean hasStartTimestampMillis() {
        return (bitField0 & 1 << 8) != 0;
    }

    public final long getStartTimestampMillis() {
        return startTimestampMillis;
    }

    public final boolean hasEndTimestampMillis() {
        return (bitField0 & 1 << 9) != 0;
    }

    public final long getEndTimestampMillis() {
        return endTimestampMillis;
    }

    public final boolean hasPreviousBundleStartTimestampMillis() {
        return (bitField0 & 1 << 10) != 0;
    }

    public final long getPreviousBundleStartTimestampMillis() {
        return previousBundleStartTimestampMillis;
    }

    public final boolean hasPreviousBundleEndTimestampMillis() {
        return (bitField0 & 1 << 11) != 0;
    }

    public final long getPreviousBundleEndTimestampMillis() {
        return previousBundleEndTimestampMillis;
    }

    public final boolean hasLimitedAdTracking() {
        return (bitField0 & 1 << 12) != 0;
    }

    public final boolean getLimitedAdTracking() {
        return limitedAdTracking;
    }

    public final boolean hasTimeZoneOffsetMinutes() {
        return (bitField0 & 1 << 13) != 0;
    }

    public final int getTimeZoneOffsetMinutes() {
        return timeZoneOffsetMinutes;
    }

    public final boolean hasBundleSequentialIndex() {
        return (bitField0 & 1 << 14) != 0;
    }

    public final int getBundleSequentialIndex() {
        return bundleSequentialIndex;
    }

    public final boolean hasServiceUpload() {
        return (bitField0 & 1 << 15) != 0;
    }

    public final boolean getServiceUpload() {
        return serviceUpload;
    }

    public final boolean hasAndroidId() {
        return (bitField0 & 1 << 16) != 0;
    }

    public final long getAndroidId() {
        return androidId;
    }

    public final boolean hasRetryCounter() {
        return (bitField0 & 1 << 17) != 0;
    }

    public final int getRetryCounter() {
        return retryCounter;
    }

    public final boolean hasConsentSignals() {
        return (bitField0 & 1 << 18) != 0;
    }

    public final String getConsentSignals() {
        return consentSignals;
    }

    // user properties

    private void ensureItemsIsMutable() {
        if (!items.isModifiable()) {
            items = mutableCopy(items);
        }
    }

    public static void setItemAt(ProtoMessage message, int index, ProtoItem item) {
        item.getClass();
        message.ensureItemsIsMutable();
        message.items.set(index, item);
    }

    public static void setItem(ProtoMessage message, ProtoItem item) {
        item.getClass();
        message.ensureItemsIsMutable();
        message.items.add(item);
    }

    public static void setAllItems(ProtoMessage message, Iterable<? extends ProtoItem> items) {
        message.ensureItemsIsMutable();
        addAll(items, message.items);
    }

    public static void clearItems(ProtoMessage message) {
        message.items = emptyProtoList();
    }

    public static void removeItem(ProtoMessage message, int index) {
        message.ensureItemsIsMutable();
        message.items.remove(index);
    }

    public final List<ProtoItem> getItemList() {
        return items;
    }

    public final List<ProtoItem> getUserPropertyList() {
        return items;
    }

    public final int getUserPropertyCount() {
        return items.size();
    }

    public final ProtoItem getItem(int index) {
        return items.get(index);
    }

    // events

    private void ensureEventsIsMutable() {
        if (!events.isModifiable()) {
            events = mutableCopy(events);
        }
    }

    public static void setTagAt(ProtoMessage message, int index, ProtoEntry event) {
        event.getClass();
        message.ensureEventsIsMutable();
        message.events.set(index, event);
    }

    public static void addTag(ProtoMessage message, ProtoEntry event) {
        event.getClass();
        message.ensureEventsIsMutable();
        message.events.add(event);
    }

    public static void addAllEntries(ProtoMessage message, Iterable<? extends ProtoEntry> events) {
        message.ensureEventsIsMutable();
        addAll(events, message.events);
    }

    public static void removeEntry(ProtoMessage message, int index) {
        message.ensureEventsIsMutable();
        message.events.remove(index);
    }

    public static void clearEntries(ProtoMessage message) {
        message.events = emptyProtoList();
    }

    public final List<ProtoEntry> getTagList() {
        return events;
    }

    public final List<ProtoEntry> getEventList() {
        return events;
    }

    public final int getTagCount() {
        return events.size();
    }

    public final ProtoEntry getTag(int index) {
        return events.get(index);
    }

    // audience memberships, codes, payload

    public static void addAllTags(ProtoMessage message, Iterable<? extends ProtoTag> audiences) {
        if (!message.audiences.isModifiable()) {
            message.audiences = mutableCopy(message.audiences);
        }
        addAll(audiences, message.audiences);
    }

    public static void clearTags(ProtoMessage message) {
        message.audiences = emptyProtoList();
    }

    public final List<ProtoTag> getAudienceMembershipList() {
        return audiences;
    }

    public static void addAllCodes(ProtoMessage message, Iterable<? extends Integer> codes) {
        if (!message.codes.isModifiable()) {
            message.codes = message.codes.withCapacity(message.codes.size() + 10);
        }
        addAll(codes, message.codes);
    }

    public static void setPayload(ProtoMessage message, ItemListMessage payload) {
        payload.getClass();
        message.payload = payload;
    }
}
