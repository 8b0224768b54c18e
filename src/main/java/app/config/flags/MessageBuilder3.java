package app.config.flags;

import java.util.Collections;
import java.util.List;

import obfuse.NPStringFog;

public final class MessageBuilder3 extends MessageBuilder2<ProtoMessage, MessageBuilder3> implements MessageOrBuilder {
    public final MessageBuilder3 setTitle(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setTitle((ProtoMessage) instance, value);
        return this;
    }

    public final int getCount() {
        return ((ProtoMessage) instance).getCount();
    }

    public final String getName() {
        return ((ProtoMessage) instance).getName();
    }

    public final ProtoItem getItem(int index) {
        return ((ProtoMessage) instance).getItem(index);
    }

    public final MessageBuilder3 setSubtitle(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setSubtitle((ProtoMessage) instance, value);
        return this;
    }

    public final MessageBuilder3 setDescription(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setDescription((ProtoMessage) instance, value);
        return this;
    }

    public final MessageBuilder3 setItemAt(int index, ProtoItem item) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setItemAt((ProtoMessage) instance, index, item);
        return this;
    }

    public final MessageBuilder3 setStartTime(long value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setStartTime((ProtoMessage) instance, value);
        return this;
    }

    // The argument is ignored; a fixed value of 37000 is always stored.
    public final MessageBuilder3 setDefaultTimeout(long defaultTimeout) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setDefaultTimeout((ProtoMessage) instance, 37000L);
        return this;
    }

    public final MessageBuilder3 setItem(ProtoItem protoListItem) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setItem((ProtoMessage) instance, protoListItem);
        return this;
    }

    public final MessageBuilder3 setUrl(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setUrl((ProtoMessage) instance, value);
        return this;
    }

    public final MessageBuilder3 setItemBuilder(ProtoItemBuilder builderForValue) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setItem((ProtoMessage) instance, (ProtoItem) builderForValue.build());
        return this;
    }

    public final MessageBuilder3 clearUrl() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.clearUrl((ProtoMessage) instance);
        return this;
    }

    public final MessageBuilder3 setAllItems(Iterable<? extends ProtoItem> listValues) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setAllItems((ProtoMessage) instance, listValues);
        return this;
    }

    public final MessageBuilder3 setEnabled(boolean enabled) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setEnabled((ProtoMessage) instance, enabled);
        return this;
    }

    public final MessageBuilder3 setLimit(int limit) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setLimit((ProtoMessage) instance, limit);
        return this;
    }

    public final MessageBuilder3 clearEnabled() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.clearEnabled((ProtoMessage) instance);
        return this;
    }

    public final MessageBuilder3 setTimestamp(long timestamp) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setTimestamp((ProtoMessage) instance, timestamp);
        return this;
    }

    public final MessageBuilder3 setLabel(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setLabel((ProtoMessage) instance, value);
        return this;
    }

    public final MessageBuilder3 clearLabel() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.clearLabel((ProtoMessage) instance);
        return this;
    }

    public final long getStartTime() {
        return ((ProtoMessage) instance).getStartTime();
    }

    public final MessageBuilder3 setDuration(long duration) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setDuration((ProtoMessage) instance, duration);
        return this;
    }

    public final MessageBuilder3 setEndTime(long endTime) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setEndTime((ProtoMessage) instance, endTime);
        return this;
    }

    public final MessageBuilder3 setPriority(int priority) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setPriority((ProtoMessage) instance, priority);
        return this;
    }

    public final long getTimeout() {
        return ((ProtoMessage) instance).getTimeout();
    }

    public final MessageBuilder3 setSource(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setSource((ProtoMessage) instance, value);
        return this;
    }

    public final MessageBuilder3 setDeadline(long deadline) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setDeadline((ProtoMessage) instance, deadline);
        return this;
    }

    public final MessageBuilder3 clearSource() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.clearSource((ProtoMessage) instance);
        return this;
    }

    public final MessageBuilder3 setInterval(long interval) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setInterval((ProtoMessage) instance, interval);
        return this;
    }

    public final String getSource() {
        return ((ProtoMessage) instance).getSource();
    }

    public final MessageBuilder3 clearInterval() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.clearInterval((ProtoMessage) instance);
        return this;
    }

    public final MessageBuilder3 setLocation(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setLocation((ProtoMessage) instance, value);
        return this;
    }

    public final MessageBuilder3 setOffset(long offset) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setOffset((ProtoMessage) instance, offset);
        return this;
    }

    public final MessageBuilder3 setVisible(boolean visible) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setVisible((ProtoMessage) instance, visible);
        return this;
    }

    public final MessageBuilder3 clearItems() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.clearItems((ProtoMessage) instance);
        return this;
    }

    public final MessageBuilder3 addAllTags(Iterable<? extends ProtoTag> iterable) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.addAllTags((ProtoMessage) instance, iterable);
        return this;
    }

    public final MessageBuilder3 clearTags() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.clearTags((ProtoMessage) instance);
        return this;
    }

    // The argument is ignored; a fixed value of 1 is always stored.
    public final MessageBuilder3 setKind(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setKind((ProtoMessage) instance, 1);
        return this;
    }

    public final MessageBuilder3 setMessage(String message) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setMessage((ProtoMessage) instance, message);
        return this;
    }

    public final MessageBuilder3 setLevel(int level) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setLevel((ProtoMessage) instance, level);
        return this;
    }

    public final MessageBuilder3 clearLevel() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.clearLevel((ProtoMessage) instance);
        return this;
    }

    public final MessageBuilder3 setSize(long size) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setSize((ProtoMessage) instance, size);
        return this;
    }

    public final MessageBuilder3 setWeight(long weight) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setWeight((ProtoMessage) instance, weight);
        return this;
    }

    // Not supported: always throws a NullPointerException.
    public final MessageBuilder3 setSignature(String signature) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage protoMessage = (ProtoMessage) this.instance;
        int i = ProtoMessage.marker;
        throw null;
    }

    public final MessageBuilder3 clearWeight() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.clearWeight((ProtoMessage) instance);
        return this;
    }

    public final MessageBuilder3 setFlags(int flags) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setFlags((ProtoMessage) instance, flags);
        return this;
    }

    public final MessageBuilder3 setCategory(String category) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setCategory((ProtoMessage) instance, category);
        return this;
    }

    public final MessageBuilder3 setPayload(PayloadBuilder builderForValue) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setPayload((ProtoMessage) instance, (ItemListMessage) builderForValue.build());
        return this;
    }

    public final MessageBuilder3 addAllCodes(Iterable<? extends Integer> values) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.addAllCodes((ProtoMessage) instance, values);
        return this;
    }

    public final MessageBuilder3 setBegin(long begin) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setBegin((ProtoMessage) instance, begin);
        return this;
    }

    public final MessageBuilder3 setFinish(long finish) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setFinish((ProtoMessage) instance, finish);
        return this;
    }

    public final String getCategory() {
        return ((ProtoMessage) instance).getCategory();
    }

    public final MessageBuilder3 setVersion(String version) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setVersion((ProtoMessage) instance, version);
        return this;
    }

    public final MessageBuilder3 setRegion(String region) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setRegion((ProtoMessage) instance, region);
        return this;
    }

    public final List<ProtoEntry> getTagList() {
        return Collections.unmodifiableList(((ProtoMessage) instance).getTagList());
    }

    public final int getTagCount() {
        return ((ProtoMessage) instance).getTagCount();
    }

    public final ProtoEntry getTag(int index) {
        return ((ProtoMessage) instance).getTag(index);
    }

    public final MessageBuilder3 setTagAt(int index, EventBundle builderForValue) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setTagAt((ProtoMessage) instance, index, (ProtoEntry) builderForValue.build());
        return this;
    }

    public final MessageBuilder3 addTag(EventBundle builderForValue) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.addTag((ProtoMessage) instance, (ProtoEntry) builderForValue.build());
        return this;
    }

    // The argument is ignored; a fixed decoded constant is always stored.
    public final MessageBuilder3 setDefaultLabel(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setDefaultLabel((ProtoMessage) instance, NPStringFog.decode(""));
        return this;
    }

    public final MessageBuilder3 setAuthor(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setAuthor((ProtoMessage) instance, value);
        return this;
    }

    public final MessageBuilder3 addAllEntries(Iterable<? extends ProtoEntry> values) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.addAllEntries((ProtoMessage) instance, values);
        return this;
    }

    public final MessageBuilder3 setNote(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setNote((ProtoMessage) instance, value);
        return this;
    }

    public final MessageBuilder3 clearEntries() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.clearEntries((ProtoMessage) instance);
        return this;
    }

    public final MessageBuilder3 removeEntry(int index) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.removeEntry((ProtoMessage) instance, index);
        return this;
    }

    public final MessageBuilder3 setTrace(String value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setTrace((ProtoMessage) instance, value);
        return this;
    }

    public final MessageBuilder3 setStatus(int status) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProtoMessage.setStatus((ProtoMessage) instance, status);
        return this;
    }

    public final List<ProtoItem> getItemList() {
        return Collections.unmodifiableList(((ProtoMessage) instance).getItemList());
    }

    // The callers' other names for the fields above, and the fields that only they set.

    private ProtoMessage edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return (ProtoMessage) instance;
    }

    public final String getAppId() {
        return ((ProtoMessage) instance).getAppId();
    }

    public final String getGmpAppId() {
        return ((ProtoMessage) instance).getGmpAppId();
    }

    public final MessageBuilder3 setGmpAppId(String value) {
        return setSource(value);
    }

    public final MessageBuilder3 setFirebaseAppInstanceId(String value) {
        return setMessage(value);
    }

    public final MessageBuilder3 setHashedId(String value) {
        return setUrl(value);
    }

    public final MessageBuilder3 setIdLimited(Boolean value) {
        return setEnabled(value);
    }

    public final MessageBuilder3 setDeviceModel(String value) {
        return setNote(value);
    }

    public final MessageBuilder3 setOsVersion(String value) {
        return setAuthor(value);
    }

    public final MessageBuilder3 setPlatformVersion(int value) {
        return setStatus(value);
    }

    public final MessageBuilder3 setPlatformVersionName(String value) {
        return setTrace(value);
    }

    public final MessageBuilder3 setInstanceKey(String value) {
        ProtoMessage.setDeviceId(edit(), value);
        return this;
    }

    public final MessageBuilder3 setSdkVersion(long value) {
        ProtoMessage.setDefaultTimeout(edit(), value);
        return this;
    }

    public final MessageBuilder3 setUploadTimestamp(long value) {
        return setTimestamp(value);
    }

    public final MessageBuilder3 setComplete(boolean value) {
        return setVisible(value);
    }

    public final MessageBuilder3 setStartTimestamp(long value) {
        ProtoMessage.setStartTimestamp(edit(), value);
        return this;
    }

    public final long getStartTimestamp() {
        return ((ProtoMessage) instance).getStartTimestamp();
    }

    public final MessageBuilder3 setEndTimestamp(long value) {
        return setEndTime(value);
    }

    public final long getEndTimestamp() {
        return ((ProtoMessage) instance).getEndTimestamp();
    }

    public final MessageBuilder3 setPreviousBundleStartTimestamp(long value) {
        return setInterval(value);
    }

    public final MessageBuilder3 clearPreviousBundleStartTimestamp() {
        return clearInterval();
    }

    public final MessageBuilder3 setPreviousBundleEndTimestamp(long value) {
        return setOffset(value);
    }

    public final MessageBuilder3 clearPreviousBundleEndTimestamp() {
        ProtoMessage.clearOffset(edit());
        return this;
    }

    public final MessageBuilder3 setBundleIndex(int value) {
        ProtoMessage.setBundleIndex(edit(), value);
        return this;
    }

    public final MessageBuilder3 setCount(int value) {
        return setBundleIndex(value);
    }

    public final MessageBuilder3 setBundleTag(String value) {
        ProtoMessage.setHealthMonitor(edit(), value);
        return this;
    }

    public final MessageBuilder3 clearBundleTag() {
        ProtoMessage.clearHealthMonitor(edit());
        return this;
    }

    public final MessageBuilder3 setConfigVersion(long value) {
        ProtoMessage.setConfigVersion(edit(), value);
        return this;
    }

    public final MessageBuilder3 addAllResults(Iterable<? extends ProtoTag> values) {
        return addAllTags(values);
    }

    public final MessageBuilder3 addAllFilterResults(Iterable<? extends ProtoTag> values) {
        return addAllTags(values);
    }

    public final MessageBuilder3 clearResults() {
        return clearTags();
    }

    public final MessageBuilder3 clearResultState() {
        return clearTags();
    }

    public final List<ProtoEntry> getEventList() {
        return getTagList();
    }

    public final int getEventCount() {
        return getTagCount();
    }

    public final ProtoEntry getEvent(int index) {
        return getTag(index);
    }

    public final MessageBuilder3 setEvent(int index, EventBundle builderForValue) {
        return setTagAt(index, builderForValue);
    }

    public final MessageBuilder3 addEvent(EventBundle builderForValue) {
        return addTag(builderForValue);
    }

    public final MessageBuilder3 addAllEvents(Iterable<? extends ProtoEntry> values) {
        return addAllEntries(values);
    }

    public final MessageBuilder3 removeEvent(int index) {
        return removeEntry(index);
    }

    public final MessageBuilder3 clearEvents() {
        return clearEntries();
    }

    public final List<ProtoItem> getUserPropertyList() {
        return getItemList();
    }

    public final List<ProtoItem> getPropertiesList() {
        return getItemList();
    }

    public final int getUserPropertyCount() {
        return ((ProtoMessage) instance).getUserPropertyCount();
    }

    public final ProtoItem getUserProperty(int index) {
        return getItem(index);
    }

    public final MessageBuilder3 setUserProperty(int index, ProtoItem value) {
        return setItemAt(index, value);
    }

    public final MessageBuilder3 addUserProperty(ProtoItem value) {
        return setItem(value);
    }

    public final MessageBuilder3 addAllProperties(Iterable<? extends ProtoItem> values) {
        return setAllItems(values);
    }

    public final MessageBuilder3 removeUserProperty(int index) {
        ProtoMessage.removeItem(edit(), index);
        return this;
    }

    public MessageBuilder3() {
        super(ProtoMessage.defaultInstance());
    }

    public MessageBuilder3(BuilderTag tag) {
        super(ProtoMessage.defaultInstance());
    }
}
