package app.analytics.internal;

import app.config.flags.BatchPayload;
import app.config.flags.BatchPayloadBuilder;
import app.config.flags.LongListBuilder;
import app.config.flags.LongListMessage;
import app.config.flags.MeasurementEvent;
import app.config.flags.MeasurementEventBuilder;
import app.config.flags.ProtoTag;
import app.config.flags.ProtoTagBuilder;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of one audience while a bundle is evaluated: which filters hold (results), which are dynamic (status),
 * and the times of the dynamic and sequence filters. It starts from the stored results and ends as the bundle's
 * membership of the audience.
 */
public final class AudienceFilterState {
    public final AudienceFilterProcessor processor;
    public final String appId;
    public final BatchPayload previous;
    public final BitSet results;
    public final BitSet status;
    public final Map<Integer, Long> eventTimestamps;
    public final Map<Integer, List<Long>> sequenceTimestamps;

    public AudienceFilterState(AudienceFilterProcessor processor, String appId, BatchPayload previous, BitSet results, BitSet status,
            Map<Integer, Long> eventTimestamps, Map<Integer, Long> sequenceTimestamps, Object unused) {
        this.processor = processor;
        this.appId = appId;
        this.previous = previous;
        this.results = results;
        this.status = status;
        this.eventTimestamps = eventTimestamps;
        this.sequenceTimestamps = new HashMap<>();
        for (Map.Entry<Integer, Long> entry : sequenceTimestamps.entrySet()) {
            List<Long> times = new ArrayList<>();
            times.add(entry.getValue());
            this.sequenceTimestamps.put(entry.getKey(), times);
        }
    }

    public AudienceFilterState(AudienceFilterProcessor processor, String appId, Object unused) {
        this(processor, appId, null, new BitSet(), new BitSet(), new HashMap<>(), new HashMap<>(), null);
    }

    public static BitSet getResultBits(AudienceFilterState state) {
        return state.results;
    }

    /** Takes an evaluated filter's result into the audience. */
    public final void addEvaluator(AudienceFilterEvaluator evaluator) {
        int filterId = evaluator.getFilterId();
        if (Boolean.TRUE.equals(evaluator.dynamic)) {
            this.status.set(filterId);
        }
        if (evaluator.result != null) {
            this.results.set(filterId, evaluator.result);
        }
        Long timestamp = evaluator.eventTimestamp;
        if (timestamp == null) {
            return;
        }
        long seconds = timestamp / 1000L;
        if (Boolean.TRUE.equals(evaluator.dynamic)) {
            Long stored = this.eventTimestamps.get(filterId);
            if (stored == null || seconds < stored) {
                this.eventTimestamps.put(filterId, seconds);
            }
        }
        if (Boolean.TRUE.equals(evaluator.sequence)) {
            List<Long> times = this.sequenceTimestamps.get(filterId);
            if (times == null) {
                times = new ArrayList<>();
                this.sequenceTimestamps.put(filterId, times);
            }
            times.add(seconds);
        }
    }

    static List<Long> toWords(BitSet bits) {
        List<Long> words = new ArrayList<>();
        for (long word : bits.toLongArray()) {
            words.add(word);
        }
        return words;
    }

    /** The bundle's membership of the audience. */
    public final ProtoTag build(int audienceId) {
        BatchPayloadBuilder current = BatchPayload.newBuilder();
        current.addAllResults(toWords(this.results));
        current.addAllStatus(toWords(this.status));
        List<MeasurementEvent> events = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : this.eventTimestamps.entrySet()) {
            MeasurementEventBuilder event = MeasurementEvent.newBuilder();
            event.setIndex(entry.getKey());
            if (entry.getValue() != null) {
                event.setTimestamp(entry.getValue());
            }
            events.add((MeasurementEvent) event.build());
        }
        current.addAllEventValues(events);
        List<LongListMessage> sequences = new ArrayList<>();
        for (Map.Entry<Integer, List<Long>> entry : this.sequenceTimestamps.entrySet()) {
            LongListBuilder sequence = LongListMessage.newBuilder();
            sequence.setIndex(entry.getKey());
            sequence.addAllTimestamps(entry.getValue());
            sequences.add((LongListMessage) sequence.build());
        }
        current.addAllSequenceValues(sequences);
        ProtoTagBuilder tag = ProtoTag.newBuilder();
        tag.setAudienceId(audienceId);
        tag.setNewAudience(this.previous == null);
        if (this.previous != null) {
            tag.setPreviousData(this.previous);
        }
        tag.setCurrentData((BatchPayload) current.build());
        return (ProtoTag) tag.build();
    }
}
