package app.analytics.internal;

import app.config.flags.ItemMessage;
import app.config.flags.ProtoItem;

/** A user-property filter of an audience: the property's value against the filter's clause. */
public final class UserFilterEvaluator extends AudienceFilterEvaluator {
    public final ItemMessage filter;

    public UserFilterEvaluator(AudienceFilterProcessor processor, String appId, int audienceId, ItemMessage filter) {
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

    /** Evaluates the filter on one user property; false when the filter cannot be evaluated. */
    public final boolean evaluate(Long eventTimestamp, Long bundleTimestamp, ProtoItem property, boolean alreadyTrue) {
        boolean dynamic = this.filter.isDynamic();
        boolean sequence = this.filter.isSequence();
        if (alreadyTrue && !dynamic && !sequence && !isSessionScoped()) {
            return true;
        }
        if (!this.filter.hasFilter()) {
            return false;
        }
        Object value = property.hasStringValue() ? property.getStringValue() : property.hasLongValue() ? (Object) property.getLongValue()
                : property.hasDoubleValue() ? (Object) property.getDoubleValue() : null;
        Boolean matched = value == null ? null : matchClause(value, this.filter.getFilter());
        if (matched == null) {
            return false;
        }
        this.result = matched;
        this.dynamic = dynamic;
        this.sequence = sequence;
        if (matched && (dynamic || sequence) && property.hasSetTimestamp()) {
            this.eventTimestamp = property.getSetTimestamp();
        }
        return true;
    }
}
