/*
 * Converts event data between Android Bundles or event records and protocol-buffer message
 * builders, and renders those messages as indented text for logging. Bit-set helpers pack a BitSet
 * into a list of 64-bit words, test single bits in such a list, and clear bits while trimming
 * trailing zero words. Instance methods reach logging, the clock, the worker-thread check,
 * configuration and name formatting through the services field inherited from
 * InitializableComponent; the static methods need no instance. Every describe method builds its
 * text from appendIndent and appendField, and appendEventParams recurses into nested params. The
 * short methods at the end forward to the main ones under other names.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import app.availability.common.Preconditions;
import app.availability.common.parcel.ParcelReader;
import app.config.flags.BatchPayload;
import app.config.flags.EventBatch;
import app.config.flags.EventBundle;
import app.config.flags.EventParam;
import app.config.flags.EventParamBuilder;
import app.config.flags.FilterClause;
import app.config.flags.ItemMessage;
import app.config.flags.LongListMessage;
import app.config.flags.MeasurementEvent;
import app.config.flags.AbstractMessageBuilder;
import app.config.flags.MessageBuilder3;
import app.config.flags.OtherMessage;
import app.config.flags.ParamDetail;
import app.config.flags.ProtoEntry;
import app.config.flags.ProtoItem;
import app.config.flags.ProtoItemBuilder;
import app.config.flags.ProtoMessage;
import app.config.flags.ExtensionRegistry;
import app.config.flags.ProtoTag;
import app.config.flags.TypeInfo;

import obfuse.NPStringFog;

/**
 * Holds no state of its own beyond what InitializableComponent provides, so the static helpers can
 * be called without an instance and the instance methods only need the inherited services.
 */
public final class ProtoUtils extends InitializableComponent {

    /**
     * Passes the analytics service to InitializableComponent; the instance methods below rely on
     * the inherited services field for their logging and environment calls.
     */
    public ProtoUtils(AnalyticsService analyticsService) {
        super(analyticsService);
    }

    /**
     * Reads a bit from words laid out least-significant first: bit i lives in word i/64 at
     * position i%64. An index past the last word returns false instead of throwing, so a short
     * list acts as if padded with zero words.
     */
    public static boolean isBitSet(List<Long> bits, int index) {
        if(index >= bits.size() * 64) {
            return false;
        } else {
            // Example: index 70 reads word 1 and, because % binds tighter than <<, tests mask 1L
            // << 6.
            long word = ((Long)bits.get(index / 64)).longValue();
            return (word & 1L << index % 64) != 0L;
        }
    }

    /**
     * Packs a BitSet into the word layout that isBitSet reads. wordCount rounds length() up to
     * whole words, and length() is the highest set bit plus one, so an empty BitSet gives an empty
     * list. Example: bits {0, 65} give length 66, two words, and the result [1, 2].
     */
    public static List<Long> toLongList(BitSet bitSet) {
        int wordCount = (bitSet.length() + 63) / 64;
        ArrayList words = new ArrayList(wordCount);

        for(int wordIndex = 0; wordIndex < wordCount; ++wordIndex) {
            long word = 0L;

            for(int bit = 0; bit < 64; ++bit) {
                int bitIndex = wordIndex * 64 + bit;
                // Stops early in the last word once past length(); the bits left over stay zero.
                if(bitIndex >= bitSet.length()) {
                    break;
                }

                if(bitSet.get(bitIndex)) {
                    word |= 1L << bit;
                }
            }

            // Zero words in the middle are kept so that later words keep their position.
            words.add(Long.valueOf(word));
        }

        return words;
    }

    /**
     * Fills the caller's builder from bytes through mergeFrom and returns it cast back to the
     * caller's own builder type, so calls can be chained. The registry overload is used only when
     * getEmptyRegistry yields a non-null registry. Parse failures surface as the IOException.
     */
    public static <Builder extends AbstractMessageBuilder> Builder parseFromBytes(Builder builder, byte[] bytes) throws IOException {
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        return registry != null?(Builder)builder.mergeFrom(bytes, registry):(Builder)builder.mergeFrom(bytes);
    }

    /**
     * Linear scan over the user properties that returns the index of the first one whose name
     * equals the argument, or -1 when none does. A null name throws, because equals is called on
     * it.
     */
    public static int findNameIndex(MessageBuilder3 messageBuilder3, String name) {
        for(int i = 0; i < messageBuilder3.getUserPropertyCount(); ++i) {
            if(name.equals(messageBuilder3.getUserProperty(i).getName())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Turns each non-null Bundle into one unnamed EventParam whose nested params are that bundle's
     * Long, String and Double entries. Entries of other types are skipped, and a bundle left with
     * no nested params is dropped, so the result can be shorter than the array. Example: [{a: 1L,
     * b: true}, null, {c: "x"}] yields two params, the first holding only a and the second holding
     * c.
     */
    public static List<EventParam> bundlesToProtoList(Bundle[] bundles) {
        ArrayList result = new ArrayList();

        for (Bundle bundle : bundles) {
            if (bundle != null) {
                EventParamBuilder builder = EventParam.newBuilder();
                for (String key : bundle.keySet()) {
                    EventParamBuilder paramBuilder = EventParam.newBuilder();
                    paramBuilder.setName(key);
                    Object value = bundle.get(key);
                    if (value instanceof Long) {
                        paramBuilder.setLongValue((Long) value);
                    } else if (value instanceof String) {
                        paramBuilder.setStringValue((String) value);
                    } else if (value instanceof Double) {
                        paramBuilder.setDoubleValue((Double) value);
                    } else {
                        // An unsupported value type skips the add below, so only recognized types
                        // reach the nested list.
                        continue;
                    }
                    builder.addNestedParam(paramBuilder);
                }

                // A bundle with no usable entries adds nothing, rather than adding an empty param.
                if (builder.getNestedParamCount() > 0) {
                    result.add((EventParam) builder.build());
                }
            }
        }

        return result;
    }

    /**
     * Replaces the first param whose name matches, or appends a new one when none matches, so
     * calling it again with the same name updates the param in place instead of duplicating it.
     * The value's runtime type picks the setter. A Bundle[] becomes nested params through
     * bundlesToProtoList. Any other type produces a param that carries only its name.
     */
    public static final void setOrAddParam(EventBundle event, String name, Object value) {
        int index = -1;

        List<EventParam> params = event.getParamList();
        for(int i = 0; i < params.size(); ++i) {
            // break keeps the first match; any later params with the same name stay untouched.
            if(name.equals(params.get(i).getName())) {
                index = i;
                break;
            }
        }

        EventParamBuilder paramBuilder = EventParam.newBuilder();
        paramBuilder.setName(name);
        if(value instanceof Long) {
            paramBuilder.setLongValue((Long)value);
        } else if(value instanceof String) {
            paramBuilder.setStringValue((String)value);
        } else if(value instanceof Double) {
            paramBuilder.setDoubleValue((Double)value);
        } else if(value instanceof Bundle[]) {
            paramBuilder.addAllNestedParams(bundlesToProtoList((Bundle[])value));
        }

        // index is still -1 only when the scan above found no param with this name.
        if(index >= 0) {
            event.setParam(index, paramBuilder);
        } else {
            event.addParam(paramBuilder);
        }

    }

    /**
     * Both arguments must be non-null, or checkNotNull throws. Only the request decides the
     * result: true when at least one of appId and appInstanceId is non-empty.
     */
    public static final boolean hasIdentity(EventParcel event, RequestInfo request) {
        Preconditions.checkNotNull(event);
        Preconditions.checkNotNull(request);
        return !TextUtils.isEmpty(request.appId) || !TextUtils.isEmpty(request.appInstanceId);
    }

    /**
     * A null value is rejected before the pattern is applied. A value passes only if it matches
     * the pattern and is at most 310 characters long.
     */
    public static boolean matchesFormat(String value) {
        return value != null
                && value.matches(NPStringFog.decode(""))
                && value.length() <= 310;
    }

    /**
     * Clears the given bit indexes in a copy of words, so the caller's list is not modified. A
     * negative index, or one whose word lies past the end, is logged as a warning and skipped
     * instead of growing the list. Example: words [5, 4] with index 66 clears bit 2 of word 1,
     * giving [5, 0], which the trim below shortens to [5].
     */
    public final List<Long> clearBits(List<Long> words, List<Integer> indices) {
        ArrayList result = new ArrayList(words);
        Iterator iterator = indices.iterator();

        while(iterator.hasNext()) {
            Integer index = (Integer)iterator.next();
            if(index.intValue() < 0) {
                this.services.getLog().warn().log(NPStringFog.decode(""), index);
            } else {
                int wordIndex = index.intValue() / 64;
                if(wordIndex >= result.size()) {
                    Logger2 logger = this.services.getLog().warn();
                    Integer size = Integer.valueOf(result.size());
                    logger.log(NPStringFog.decode(""), index, size);
                } else {
                    // ANDs with the inverted mask so that only bit index%64 of that word is
                    // cleared.
                    result.set(wordIndex, Long.valueOf(((Long)result.get(wordIndex)).longValue() & ~(1L << index.intValue() % 64)));
                }
            }
        }

        // Drop trailing words that have no bits left.
        int last;
        // The loop has no body; it only moves last back past zero words, and ends at -1 when every
        // word is zero.
        for(last = result.size() - 1; last >= 0 && ((Long)result.get(last)).longValue() == 0L; --last) {
            ;
        }

        // The result is a subList view over the private copy; when every word was zero it is an
        // empty list.
        return result.subList(0, last + 1);
    }

    /**
     * True when the timestamp was never set (0), when maxAge is not positive, or when the distance
     * from the clock's current time exceeds maxAge. Math.abs means a timestamp in the future also
     * counts as expired. Example: now 10000, timestamp 4000, maxAge 5000 gives a distance of 6000,
     * which is over 5000, so the result is true. A distance of exactly maxAge is not expired.
     */
    public final boolean isExpired(long timestamp, long maxAge) {
        return timestamp == 0L || maxAge <= 0L || Math.abs(this.services.getClock().currentTimeMillis() - timestamp) > maxAge;
    }

    /**
     * Must run on the worker thread, which the scheduler checks before any hashing. The digest
     * bytes are turned into a long by EventBuilder.toLong. When no MessageDigest is available, an
     * error is logged and 0 is returned.
     */
    public final long computeHash(byte[] data) {
        Preconditions.checkNotNull(data);
        this.services.getScheduler().checkOnWorkerThread();
        MessageDigest digest = EventBuilder.getMessageDigest();
        if(digest == null) {
            this.services.getLog().error().log(NPStringFog.decode(""));
            return 0L;
        } else {
            return EventBuilder.toLong(digest.digest(data));
        }
    }

    /**
     * Compresses data into one complete GZIP byte array held in memory. An IOException is logged
     * and then rethrown, so callers still see the failure.
     */
    public final byte[] gzip(byte[] data) throws IOException {
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(data);
            // Closing the GZIP stream writes its remaining compressed data and trailer into
            // byteStream; reading the bytes before this point would give truncated output.
            gzipStream.close();
            byteStream.close();
            return byteStream.toByteArray();
        } catch (IOException e) {
            this.services.getLog().error().log(NPStringFog.decode(""), e);
            throw e;
        }
    }

    /**
     * The initialization hook does no work of its own and always returns false.
     */
    @Override
    public final boolean performInitialize() {
        return false;
    }

    /**
     * Rebuilds a Parcelable from bytes made by Parcel marshalling. Null bytes return null without
     * touching a Parcel. A ParseException from the creator is logged and turned into a null
     * result.
     */
    public final <T extends Parcelable> T parseParcelable(byte[] bytes, Parcelable.Creator<T> creator) {
        if(bytes == null) {
            return null;
        } else {
            Parcel parcel = Parcel.obtain();


            Parcelable result;
            try {
                parcel.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the read position at the end of the data, so the position is
                // rewound to 0 before the creator reads.
                parcel.setDataPosition(0);
                result = (Parcelable)creator.createFromParcel(parcel);
            } catch (ParcelReader.ParseException e) {
                this.services.getLog().error().log(NPStringFog.decode(""));
                return null;
            } finally {
                // The Parcel goes back to Android's pool on every path, including the null return,
                // so the result must not depend on the parcel after this method returns.
                parcel.recycle();
            }

            return (T) result;
        }
    }

    /**
     * Returns the first param whose name equals paramName, or null when none does.
     */
    public static final EventParam findParam(ProtoEntry entry, String paramName) {
        for(Iterator iter = entry.getParamList().iterator(); iter.hasNext();) {
            EventParam param = (EventParam) iter.next();
            if(param.getName().equals(paramName)) {
                return param;
            }
        }

        return null;
    }

    /**
     * Reads a param's value back into plain Java types, in the order String, Long, Double, then
     * nested params. Nested params become a Bundle[] with one Bundle per nested entry, which
     * reverses bundlesToProtoList one level deep. Returns null when the param is missing or holds
     * none of these.
     */
    public static final Object getParamValue(ProtoEntry entry, String paramName) {
        EventParam param = findParam(entry, paramName);
        if(param != null) {
            if(param.hasStringValue()) {
                return param.getStringValue();
            }

            if(param.hasLongValue()) {
                return param.getLongValue();
            }

            if(param.hasDoubleValue()) {
                return param.getDoubleValue();
            }

            if(param.getNestedParamCount() > 0) {
                List<EventParam> nestedParams = param.getNestedParamList();
                List<Bundle> bundles = new ArrayList<>();
                for (EventParam nested : nestedParams) {
                    if (nested != null) {
                        Bundle bundle = new Bundle();
                        // Each nested entry's own children become the bundle's keys; a child with
                        // no String, Long or Double value is left out.
                        for (EventParam field : nested.getNestedParamList()) {
                            if (field.hasStringValue()) {
                                bundle.putString(field.getName(), field.getStringValue());
                            } else if (field.hasLongValue()) {
                                bundle.putLong(field.getName(), field.getLongValue());
                            } else if (field.hasDoubleValue()) {
                                bundle.putDouble(field.getName(), field.getDoubleValue());
                            }
                        }
                        // Only bundles that received at least one value are returned.
                        if (!bundle.isEmpty()) {
                            bundles.add(bundle);
                        }
                    }
                }
                // The array length equals the number of non-empty bundles. Example: nested [{a:
                // 1L}, {}] gives a one-element array.
                return bundles.toArray(new Bundle[bundles.size()]);
            }
        }

        return null;
    }

    /**
     * Appends the indent unit depth times; a depth of zero or less appends nothing.
     */
    public static final void appendIndent(StringBuilder builder, int depth) {
        for(int i = 0; i < depth; ++i) {
            builder.append(NPStringFog.decode(""));
        }

    }

    /**
     * Appends one fixed piece for each true flag, in the order dynamic, sequence, session-scoped.
     * All false gives the empty string, which the describe methods test so they can skip the flags
     * field.
     */
    public static final String flagsToString(boolean dynamic, boolean sequence, boolean sessionScoped) {
        StringBuilder builder = new StringBuilder();
        if(dynamic) {
            builder.append(NPStringFog.decode(""));
        }

        if(sequence) {
            builder.append(NPStringFog.decode(""));
        }

        if(sessionScoped) {
            builder.append(NPStringFog.decode(""));
        }

        return builder.toString();
    }

    /**
     * Writes each non-null param one level deeper than indent: an opening line, then name, string,
     * long and double fields, then a closing line. Fields the param lacks are passed as null, and
     * appendField drops them. Nested params recurse with childIndent, so each level of nesting
     * indents one step further.
     */
    public final void appendEventParams(StringBuilder builder, int indent, List<EventParam> params) {
        if(params != null) {
            int childIndent = indent + 1;
            Iterator iterator = params.iterator();

            while(iterator.hasNext()) {
                EventParam param = (EventParam)iterator.next();
                if(param != null) {
                    appendIndent(builder, childIndent);
                    builder.append(NPStringFog.decode(""));
                    // The name is passed through the name formatter only when present; otherwise
                    // null makes appendField skip it.
                    Object value = param.hasName()?this.services.getNameFormatter().formatParamName(param.getName()):null;
                    appendField(builder, childIndent, NPStringFog.decode(""), value);
                    value = param.hasStringValue()?param.getStringValue():null;
                    appendField(builder, childIndent, NPStringFog.decode(""), value);
                    value = param.hasLongValue()?Long.valueOf(param.getLongValue()):null;
                    appendField(builder, childIndent, NPStringFog.decode(""), value);
                    value = param.hasDoubleValue()?param.getDoubleValue():null;
                    appendField(builder, childIndent, NPStringFog.decode(""), value);
                    if(param.getNestedParamCount() > 0) {
                        this.appendEventParams(builder, childIndent, param.getNestedParamList());
                    }

                    appendIndent(builder, childIndent);
                    builder.append(NPStringFog.decode(""));
                }
            }
        }

    }

    /**
     * Writes a payload block with its header at depth 3 and each non-empty list on one line at
     * depth 4. The depth is fixed and does not come from the indent argument. A null payload
     * writes nothing. Example: results [3, 7] come out as 3, then the separator, then 7, then a
     * newline.
     */
    public static final void appendHashCollections(StringBuilder builder, int indent, String label, BatchPayload payload, String appId) {
        if(payload != null) {
            appendIndent(builder, 3);
            builder.append(label);
            builder.append(NPStringFog.decode(""));
            int resultsCount = payload.getResultsCount();
            String separator = NPStringFog.decode("");
            if(resultsCount != 0) {
                appendIndent(builder, 4);
                builder.append(NPStringFog.decode(""));
                int count = 0;
                for (Long value : payload.getResultsList()) {
                    // count is checked before it advances, so the separator goes only between
                    // items, never before the first.
                    int next = count + 1;
                    if (count != 0) {
                        builder.append(separator);
                    }
                    builder.append(value);
                    count = next;
                }
                builder.append('\n');
            }

            if(payload.getStatusCount() != 0) {
                appendIndent(builder, 4);
                builder.append(NPStringFog.decode(""));
                int count = 0;
                for (Long value : payload.getStatusList()) {
                    int next = count + 1;
                    if (count != 0) {
                        builder.append(separator);
                    }
                    builder.append(value);
                    count = next;
                }
                builder.append('\n');
            }

            int dynamicCount = payload.getDynamicTimestampCount();
            String closing = NPStringFog.decode("");
            if(dynamicCount != 0) {
                appendIndent(builder, 4);
                builder.append(NPStringFog.decode(""));
                int count = 0;
                for (MeasurementEvent timestamp : payload.getDynamicTimestampList()) {
                    int next = count + 1;
                    if(count != 0) {
                        builder.append(separator);
                    }

                    // A missing index or timestamp is appended as the text "null", because
                    // StringBuilder.append(Object) renders a null reference that way.
                    builder.append(timestamp.hasIndex()?Integer.valueOf(timestamp.getIndex()):null);
                    builder.append(NPStringFog.decode(""));
                    builder.append(timestamp.hasTimestamp()?Long.valueOf(timestamp.getTimestamp()):null);
                    count = next;
                }

                builder.append(closing);
            }

            if(payload.getSequenceTimestampCount() != 0) {
                appendIndent(builder, 4);
                builder.append(NPStringFog.decode(""));
                int count = 0;
                for (LongListMessage timestamps : payload.getSequenceTimestampList()) {
                    int next = count + 1;
                    if(count != 0) {
                        builder.append(separator);
                    }

                    builder.append(timestamps.hasIndex()?Integer.valueOf(timestamps.getIndex()):null);
                    builder.append(NPStringFog.decode(""));
                    int innerCount = 0;
                    // The inner counter restarts for each entry, so the separator rule applies
                    // within each timestamp list on its own.
                    for (Long value : timestamps.getTimestampList()) {
                        long longValue = value;
                        int innerNext = innerCount + 1;
                        if(innerCount != 0) {
                            builder.append(separator);
                        }

                        builder.append(longValue);
                        innerCount = innerNext;
                    }

                    builder.append(NPStringFog.decode(""));
                    count = next;
                }

                builder.append(closing);
            }

            appendIndent(builder, 3);
            builder.append(closing);
        }

    }

    /**
     * Writes one labeled line at indent + 1, so callers pass their own block's indent and the
     * field lands one level inside it. A null value writes nothing, which is how every describe
     * method leaves out absent optional fields.
     */
    public static final void appendField(StringBuilder builder, int indent, String label, Object value) {
        if(value != null) {
            appendIndent(builder, indent + 1);
            builder.append(label);
            builder.append(NPStringFog.decode(""));
            builder.append(value);
            builder.append('\n');
        }
    }

    /**
     * Writes a header at indent, the fields that are present at indent + 1 through appendField,
     * and a closing line at indent. A null typeInfo writes nothing.
     */
    public static final void appendTypeInfo(StringBuilder builder, int indent, String label, TypeInfo typeInfo) {
        if(typeInfo != null) {
            appendIndent(builder, indent);
            builder.append(label);
            builder.append(NPStringFog.decode(""));
            String text;
            if(typeInfo.hasComparisonType()) {
                text = String.valueOf(typeInfo.getComparisonType());
                appendField(builder, indent, NPStringFog.decode(""), text);
            }

            if(typeInfo.hasMatchAsFloat()) {
                Boolean matchAsFloat = typeInfo.getMatchAsFloat();
                appendField(builder, indent, NPStringFog.decode(""), matchAsFloat);
            }

            if(typeInfo.hasComparisonValue()) {
                text = typeInfo.getComparisonValue();
                appendField(builder, indent, NPStringFog.decode(""), text);
            }

            if(typeInfo.hasMinComparisonValue()) {
                text = typeInfo.getMinComparisonValue();
                appendField(builder, indent, NPStringFog.decode(""), text);
            }

            if(typeInfo.hasMaxComparisonValue()) {
                text = typeInfo.getMaxComparisonValue();
                appendField(builder, indent, NPStringFog.decode(""), text);
            }

            appendIndent(builder, indent);
            builder.append(NPStringFog.decode(""));
        }

    }

    /**
     * Renders one filter clause: the complement flag and formatted param name at indent + 1, a
     * string-filter block whose header sits at indent + 1 with its fields at indent + 2 and
     * expression list entries at indent + 3, and a number filter through appendTypeInfo at indent
     * + 1.
     */
    public final void appendEventRecord(StringBuilder builder, int indent, FilterClause clause) {
        if(clause != null) {
            appendIndent(builder, indent);
            builder.append(NPStringFog.decode(""));
            if(clause.hasComplement()) {
                Boolean complement = clause.getComplement();
                appendField(builder, indent, NPStringFog.decode(""), complement);
            }

            if(clause.hasParamName()) {
                String paramName = this.services.getNameFormatter().formatParamName(clause.getParamName());
                appendField(builder, indent, NPStringFog.decode(""), paramName);
            }

            boolean hasStringFilter = clause.hasStringFilter();
            String closing = NPStringFog.decode("");
            if(hasStringFilter) {
                int childIndent = indent + 1;
                ParamDetail stringFilter = clause.getStringFilter();
                // Only when the clause reports a string filter is it fetched; a null result is
                // still skipped.
                if(stringFilter != null) {
                    appendIndent(builder, childIndent);
                    builder.append(NPStringFog.decode(""));
                    builder.append(NPStringFog.decode(""));
                    if(stringFilter.hasMatchType()) {
                        String matchType = String.valueOf(stringFilter.getMatchType());
                        appendField(builder, childIndent, NPStringFog.decode(""), matchType);
                    }

                    if(stringFilter.hasExpression()) {
                        String expression = stringFilter.getExpression();
                        appendField(builder, childIndent, NPStringFog.decode(""), expression);
                    }

                    if(stringFilter.hasCaseSensitive()) {
                        Boolean caseSensitive = stringFilter.getCaseSensitive();
                        appendField(builder, childIndent, NPStringFog.decode(""), caseSensitive);
                    }

                    if(stringFilter.getExpressionListCount() > 0) {
                        appendIndent(builder, childIndent + 1);
                        builder.append(NPStringFog.decode(""));
                        for (String expression : stringFilter.getExpressionList()) {
                            appendIndent(builder, childIndent + 2);
                            builder.append(expression);
                            builder.append(NPStringFog.decode(""));
                        }

                        // The expression list is closed with the same closing text used by the
                        // enclosing blocks.
                        builder.append(closing);
                    }

                    appendIndent(builder, childIndent);
                    builder.append(closing);
                }
            }

            if(clause.hasNumberFilter()) {
                TypeInfo numberFilter = clause.getNumberFilter();
                appendTypeInfo(builder, indent + 1, NPStringFog.decode(""), numberFilter);
            }

            appendIndent(builder, indent);
            builder.append(closing);
        }

    }

    /**
     * Clears all three value fields before setting one, so the builder ends up holding at most one
     * value type. A null value fails checkNotNull. A value that is not a String, Long or Double is
     * logged, and the builder is left with no value.
     */
    public final void setPropertyValue(ProtoItemBuilder builder, Object value) {
        Preconditions.checkNotNull(value);
        builder.clearStringValue();
        builder.clearLongValue();
        builder.clearDoubleValue();
        if(value instanceof String) {
            builder.setStringValue((String) value);
            return;
        }
        if(value instanceof Long) {
            builder.setLongValue((Long) value);
            return;
        }
        if(value instanceof Double) {
            builder.setDoubleValue((Double) value);
            return;
        }
        this.services.getLog().error().log(NPStringFog.decode(""), value);
    }

    /**
     * Like setPropertyValue, but it also clears nested params first and accepts Bundle[], which
     * bundlesToProtoList converts into nested params. An unsupported type is logged and leaves the
     * builder empty of values.
     */
    public final void setParamValue(EventParamBuilder builder, Object value) {
        Preconditions.checkNotNull(value);
        builder.clearStringValue();
        builder.clearLongValue();
        builder.clearDoubleValue();
        builder.clearNestedParams();
        if(value instanceof String) {
            builder.setStringValue((String) value);
            return;
        }
        if(value instanceof Long) {
            builder.setLongValue((Long) value);
            return;
        }
        if(value instanceof Double) {
            builder.setDoubleValue((Double) value);
            return;
        }
        if(value instanceof Bundle[]) {
            builder.addAllNestedParams(bundlesToProtoList((Bundle[]) value));
            return;
        }
        this.services.getLog().error().log(NPStringFog.decode(""), value);
    }

    /**
     * Builds an event message from a record: the record's timestamp, then one named param per key
     * of record.params, added in the order KeySetIterator yields the keys. A key whose value is
     * null fails checkNotNull. Each value is typed through setParamValue.
     */
    public final ProtoEntry buildEvent(EventRecord record) {
        EventBundle builder = ProtoEntry.newBuilder();
        builder.setTimestampMillis(record.timestamp);
        app.analytics.internal.EventBundle params = record.params;
        KeySetIterator iterator = new KeySetIterator(params);
        while(iterator.hasNext()) {
            String key = iterator.next();
            EventParamBuilder paramBuilder = EventParam.newBuilder();
            paramBuilder.setName(key);
            // The value is looked up by key again instead of coming from the iterator; the
            // iterator supplies only names.
            Object value = record.params.get(key);
            Preconditions.checkNotNull(value);
            setParamValue(paramBuilder, value);
            builder.addParam(paramBuilder);
        }
        return (ProtoEntry) builder.build();
    }

    /**
     * Returns fixed text for a null filter. Otherwise writes the filter id if present, the
     * formatted property name, a flags line only when at least one flag is true, and the filter
     * clause at indent 1.
     */
    public final String describeAudienceProperty(ItemMessage filter) {
        if(filter == null) {
            return NPStringFog.decode("");
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(NPStringFog.decode(""));
            if(filter.hasFilterId()) {
                Integer filterId = filter.getFilterId();
                appendField(builder, 0, NPStringFog.decode(""), filterId);
            }

            String propertyName = this.services.getNameFormatter().formatUserPropertyName(filter.getPropertyName());
            appendField(builder, 0, NPStringFog.decode(""), propertyName);
            String flags = flagsToString(filter.isDynamic(), filter.isSequence(), filter.isSessionScoped());
            if(!flags.isEmpty()) {
                appendField(builder, 0, NPStringFog.decode(""), flags);
            }

            this.appendEventRecord(builder, 1, filter.getFilter());
            builder.append(NPStringFog.decode(""));
            return builder.toString();
        }
    }

    /**
     * Same layout as describeAudienceProperty, but with the formatted event name, an optional
     * event-count filter at indent 1, and every filter clause at indent 2. The closing line is
     * written at indent 1.
     */
    public final String describeAudienceFilter(OtherMessage filter) {
        if(filter == null) {
            return NPStringFog.decode("");
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(NPStringFog.decode(""));
            if(filter.hasFilterId()) {
                Integer filterId = filter.getFilterId();
                appendField(builder, 0, NPStringFog.decode(""), filterId);
            }

            String eventName = this.services.getNameFormatter().formatEventName(filter.getEventName());
            appendField(builder, 0, NPStringFog.decode(""), eventName);
            String flags = flagsToString(filter.isDynamic(), filter.isSequence(), filter.isSessionScoped());
            if(!flags.isEmpty()) {
                appendField(builder, 0, NPStringFog.decode(""), flags);
            }

            int indent;
            if(filter.hasEventCountFilter()) {
                indent = 1;
                TypeInfo eventCountFilter = filter.getEventCountFilter();
                appendTypeInfo(builder, indent, NPStringFog.decode(""), eventCountFilter);
            }

            if(filter.getFiltersCount() > 0) {
                builder.append(NPStringFog.decode(""));
                Iterator iterator = filter.getFiltersList().iterator();

                while(iterator.hasNext()) {
                    FilterClause clause = (FilterClause)iterator.next();
                    this.appendEventRecord(builder, 2, clause);
                }
            }
            indent=1;
            appendIndent(builder, indent);
            builder.append(NPStringFog.decode(""));
            return builder.toString();
        }
    }

    /**
     * Renders each non-null bundle of the batch at indent 1: its scalar fields, then user
     * properties, audience memberships and events at indent 2. A null batch returns fixed text.
     * Missing optional fields are passed as null so appendField leaves them out.
     */
    public final String describeBatch(EventBatch batch) {
        if (batch == null)
            return NPStringFog.decode("");
        else {
            StringBuilder builder = new StringBuilder();
            builder.append(NPStringFog.decode(""));
            Iterator<ProtoMessage> iterator = batch.getBundleList().iterator();
            // The loop ends only through the return below, once the iterator is exhausted.
            while (true) {
                boolean hasNext = iterator.hasNext();
                // closing is reused to end every nested block inside this iteration, as well as
                // the whole batch.
                String closing = NPStringFog.decode("");
                if (!hasNext) {
                    return builder.append(closing).toString();
                }
                ProtoMessage item = iterator.next();
                if (item != null) {
                    appendIndent(builder,1);
                    builder.append(NPStringFog.decode(""));
                    Integer protocolVersion = item.hasProtocolVersion()?item.getProtocolVersion():null;
                    appendField(builder, 1, NPStringFog.decode(""), protocolVersion);
                    String text = item.getPlatform();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    Long number = item.hasGmpVersion()?item.getGmpVersion():null;
                    appendField(builder, 1, NPStringFog.decode(""), number);
                    Long uploadingGmpVersion = item.hasUploadingGmpVersion()?item.getUploadingGmpVersion():null;
                    appendField(builder, 1, NPStringFog.decode(""), uploadingGmpVersion);
                    number = item.hasDynamiteVersion()?item.getDynamiteVersion():null;
                    appendField(builder, 1, NPStringFog.decode(""), number);
                    number = item.hasConfigVersion()?item.getConfigVersion():null;
                    appendField(builder, 1, NPStringFog.decode(""), number);
                    text = item.getGmpAppId();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    text = item.getAdmobAppId();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    text = item.getAppId();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    text = item.getAppVersion();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    Integer appVersionMajor = item.hasAppVersionMajor()?item.getAppVersionMajor():null;
                    appendField(builder, 1, NPStringFog.decode(""), appVersionMajor);
                    String firebaseInstanceId = item.getFirebaseInstanceId();
                    appendField(builder, 1, NPStringFog.decode(""), firebaseInstanceId);
                    number = item.hasDevCertHash()?item.getDevCertHash():null;
                    appendField(builder, 1, NPStringFog.decode(""), number);
                    text = item.getAppStore();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    number = item.hasUploadTimestampMillis()?item.getUploadTimestampMillis():null;
                    appendField(builder, 1, NPStringFog.decode(""), number);
                    number = item.hasStartTimestampMillis()?item.getStartTimestampMillis():null;
                    appendField(builder, 1, NPStringFog.decode(""), number);
                    number = item.hasEndTimestampMillis()?item.getEndTimestampMillis():null;
                    appendField(builder, 1, NPStringFog.decode(""), number);
                    number = item.hasPreviousBundleStartTimestampMillis()?item.getPreviousBundleStartTimestampMillis():null;
                    appendField(builder, 1, NPStringFog.decode(""), number);
                    number = item.hasPreviousBundleEndTimestampMillis()?item.getPreviousBundleEndTimestampMillis():null;
                    appendField(builder, 1, NPStringFog.decode(""), number);
                    text = item.getAppInstanceId();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    text = item.getResettableDeviceId();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    text = item.getDeviceId();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    Boolean limitedAdTracking = item.hasLimitedAdTracking()?item.getLimitedAdTracking():null;
                    appendField(builder, 1, NPStringFog.decode(""), limitedAdTracking);
                    text = item.getOsVersion();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    text = item.getDeviceModel();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    text = item.getUserDefaultLanguage();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    Integer intValue = item.hasTimeZoneOffsetMinutes()?item.getTimeZoneOffsetMinutes():null;
                    appendField(builder, 1, NPStringFog.decode(""), intValue);
                    intValue = item.hasBundleSequentialIndex()?item.getBundleSequentialIndex():null;
                    appendField(builder, 1, NPStringFog.decode(""), intValue);
                    Boolean serviceUpload = item.hasServiceUpload()?item.getServiceUpload():null;
                    appendField(builder, 1, NPStringFog.decode(""), serviceUpload);
                    text = item.getHealthMonitor();
                    appendField(builder, 1, NPStringFog.decode(""), text);
                    // The Android id is written only when the landscapeEnabled setting is off and
                    // the id is present and non-zero.
                    if (!this.services.getConfig()
                            .isEnabled(null, SettingsRegistry.landscapeEnabled) && item.hasAndroidId() && item.getAndroidId() != 0L) {
                        number = item.getAndroidId();
                        appendField(builder, 1, NPStringFog.decode(""), number);
                    }

                    Integer retryCounter = item.hasRetryCounter()?item.getRetryCounter():null;
                    appendField(builder, 1, NPStringFog.decode(""), retryCounter);
                    if (item.hasConsentSignals()) {
                        text = item.getConsentSignals();
                        appendField(builder, 1, NPStringFog.decode(""), text);
                    }

                    List<ProtoItem> userProperties = item.getUserPropertyList();
                    // One name label serves both user properties and events.
                    String nameLabel = NPStringFog.decode("");
                    if (userProperties != null) {
                        for (ProtoItem property : userProperties) {
                            if (property != null) {
                                appendIndent(builder, 2);
                                builder.append(NPStringFog.decode(""));
                                // number is reset for each property, so a timestamp from the
                                // previous property cannot leak into this one.
                                number = null;
                                if (property.hasSetTimestamp()) {
                                    number = Long.valueOf(property.getSetTimestamp());
                                }

                                appendField(builder, 2, NPStringFog.decode(""), number);
                                appendField(builder, 2, nameLabel, this.services.getNameFormatter().formatUserPropertyName(property.getName()));
                                text = property.getStringValue();
                                appendField(builder, 2, NPStringFog.decode(""), text);
                                Long longValue = property.hasLongValue() ? Long.valueOf(property.getLongValue()) : null;
                                appendField(builder, 2, NPStringFog.decode(""), longValue);
                                Double doubleValue = property.hasDoubleValue() ? Double.valueOf(property.getDoubleValue()) : null;
                                appendField(builder, 2, NPStringFog.decode(""), doubleValue);
                                appendIndent(builder, 2);
                                builder.append(closing);
                            }
                        }
                    }

                    List<ProtoTag> audienceMemberships = item.getAudienceMembershipList();
                    // The bundle's appId is passed on to appendHashCollections for every
                    // membership.
                    String appId = item.getAppId();
                    if (audienceMemberships != null) {
                        for (ProtoTag membership : audienceMemberships) {
                            if (membership != null) {
                                appendIndent(builder, 2);
                                builder.append(NPStringFog.decode(""));
                                if (membership.hasAudienceId()) {
                                    Integer audienceId = membership.getAudienceId();
                                    appendField(builder, 2, NPStringFog.decode(""), audienceId);
                                }
                                if (membership.hasNewAudience()) {
                                    Boolean newAudience = membership.getNewAudience();
                                    appendField(builder, 2, NPStringFog.decode(""), newAudience);
                                }
                                BatchPayload payload = membership.getCurrentData();
                                // Current data is always passed, because appendHashCollections
                                // itself skips a null payload; previous data is added only when
                                // the membership reports it.
                                appendHashCollections(builder, 2, NPStringFog.decode(""), payload, appId);
                                if (membership.hasPreviousData()) {
                                    payload = membership.getPreviousData();
                                    appendHashCollections(builder, 2, NPStringFog.decode(""), payload, appId);
                                }

                                appendIndent(builder, 2);
                                builder.append(closing);
                            }
                        }
                    }

                    List<ProtoEntry> events = item.getEventList();
                    if (events != null) {
                        for (ProtoEntry event : events) {
                            if (event != null) {
                                appendIndent(builder, 2);
                                builder.append(NPStringFog.decode(""));
                                appendField(builder, 2, nameLabel, this.services.getNameFormatter().formatEventName(event.getName()));
                                if (event.hasTimestampMillis()) {
                                    Long timestamp = event.getTimestampMillis();
                                    appendField(builder, 2, NPStringFog.decode(""), timestamp);
                                }
                                if (event.hasPreviousTimestampMillis()) {
                                    Long previousTimestamp = event.getPreviousTimestampMillis();
                                    appendField(builder, 2, NPStringFog.decode(""), previousTimestamp);
                                }
                                if (event.hasCount()) {
                                    Integer eventCount = event.getCount();
                                    appendField(builder, 2, NPStringFog.decode(""), eventCount);
                                }
                                // Params are rendered one level inside the event block; nested
                                // params indent further through recursion.
                                if (event.getParamCount() != 0) {
                                    appendEventParams(builder, 2, event.getParamList());
                                }

                                appendIndent(builder, 2);
                                builder.append(closing);
                            }
                        }
                    }
                    appendIndent(builder, 1);
                    builder.append(closing);
                }
            }
        }
    }

    // The names that the upload engine's other parts use for the members above.

    public static int findUserPropertyIndex(MessageBuilder3 builder, String name) {
        // Gives the same result as findNameIndex: the first matching user property index, or -1.
        return findNameIndex(builder, name);
    }

    public static boolean isValidForApp(EventParcel event, RequestInfo request) {
        // Same checks as hasIdentity, so a null event or request still throws.
        return hasIdentity(event, request);
    }

    public static void setParam(EventBundle event, String name, Object value) {
        // Keeps replace-or-append semantics: a param with the same name is overwritten in place.
        setOrAddParam(event, name, value);
    }

    public final byte[] compress(byte[] data) throws IOException {
        // Returns the complete GZIP bytes; an IOException is logged inside gzip and still
        // propagates from here.
        return gzip(data);
    }

    public final ProtoEntry encode(EventRecord record) {
        // Builds a new ProtoEntry from the record on each call.
        return buildEvent(record);
    }

    public final ProtoEntry toProtoSnapshot(EventRecord record) {
        // Gives the same result as encode; each call builds a separate message from the record's
        // current params.
        return buildEvent(record);
    }

    public final void setFieldValue(ProtoItemBuilder builder, Object value) {
        // Clears the builder's existing value fields before applying the new value, as
        // setPropertyValue does.
        setPropertyValue(builder, value);
    }
}
