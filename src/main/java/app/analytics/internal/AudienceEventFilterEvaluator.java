package app.analytics.internal;

import app.config.flags.EventParam;
import app.config.flags.FilterClause;
import app.config.flags.OtherMessage;
import app.config.flags.ProtoEntry;

import java.math.BigDecimal;

/** An event filter of an audience: the event's name, its parameters' clauses and the count of such events. */
public final class AudienceEventFilterEvaluator extends AudienceFilterEvaluator {
    public final OtherMessage filter;

    public AudienceEventFilterEvaluator(AudienceFilterProcessor processor, String appId, int audienceId, OtherMessage filter) {
        super(processor, appId, audienceId);
        this.filter = filter;
    }

    @Override
    public final int getFilterId() {
        return this.filter.getFilterId();
    }

    @Override
    public final boolean isSessionScoped() {
        return this.filter.isSessionScoped();
    }

    /** Evaluates the filter on one event; false when the filter cannot be evaluated, which drops the audience. */
    public final boolean evaluate(Long eventTimestamp, Long bundleTimestamp, ProtoEntry event, long count, AppSessionRecord record,
            boolean alreadyTrue) {
        boolean dynamic = this.filter.isDynamic();
        boolean sequence = this.filter.isSequence();
        if (alreadyTrue && !dynamic && !sequence && !isSessionScoped()) {
            return true;
        }
        Boolean matched = Boolean.TRUE;
        for (FilterClause clause : this.filter.getFiltersList()) {
            if (isEmpty(clause.getParamName())) {
                return false;
            }
            Object value = null;
            for (EventParam param : event.getParamsList()) {
                if (clause.getParamName().equals(param.getName())) {
                    value = param.hasStringValue() ? param.getStringValue() : param.hasIntValue() ? (Object) param.getIntValue()
                            : param.hasDoubleValue() ? (Object) param.getDoubleValue() : null;
                    break;
                }
            }
            Boolean clauseMatched = value == null ? Boolean.valueOf(clause.isComplement()) : matchClause(value, clause);
            if (clauseMatched == null) {
                return false;
            }
            if (!clauseMatched) {
                matched = false;
                break;
            }
        }
        if (matched && this.filter.hasEventCountFilter()) {
            Boolean countMatched = matchNumber(new BigDecimal(count), this.filter.getEventCountFilter());
            if (countMatched == null) {
                return false;
            }
            matched = countMatched;
        }
        this.result = matched;
        this.dynamic = dynamic;
        this.sequence = sequence;
        if (matched && (dynamic || sequence) && event.hasTimestampMillis()) {
            long timestamp = event.getTimestampMillis();
            if (eventTimestamp != null && this.filter.usesEventTimestamp()) {
                timestamp = eventTimestamp;
            } else if (bundleTimestamp != null && !this.filter.usesEventTimestamp()) {
                timestamp = Math.max(timestamp, bundleTimestamp);
            }
            this.eventTimestamp = timestamp;
        }
        return true;
    }
}
