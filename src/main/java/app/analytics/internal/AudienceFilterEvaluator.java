package app.analytics.internal;

import android.text.TextUtils;

import app.config.flags.FilterClause;
import app.config.flags.ParamDetail;
import app.config.flags.TypeInfo;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * One filter of an audience, evaluated on the events or user properties of a bundle: string filters match by regular
 * expression, prefix, suffix, part, whole or list; number filters compare less, greater, equal or between.
 */
public abstract class AudienceFilterEvaluator {
    public static final int MATCH_REGEXP = 1, MATCH_BEGINS_WITH = 2, MATCH_ENDS_WITH = 3, MATCH_PARTIAL = 4, MATCH_EXACT = 5,
            MATCH_IN_LIST = 6;
    public static final int COMPARE_LESS_THAN = 1, COMPARE_GREATER_THAN = 2, COMPARE_EQUAL = 3, COMPARE_BETWEEN = 4;
    public final AudienceFilterProcessor processor;
    public final String appId;
    public final int audienceId;
    public Boolean result;
    public Boolean dynamic;
    public Boolean sequence;
    public Long eventTimestamp;

    public AudienceFilterEvaluator(AudienceFilterProcessor processor, String appId, int audienceId) {
        this.processor = processor;
        this.appId = appId;
        this.audienceId = audienceId;
    }

    public abstract int getFilterId();

    public abstract boolean isSessionScoped();

    /** Whether a string matches a string filter; null when the filter cannot be applied. */
    static Boolean matchString(String value, ParamDetail filter) {
        if (value == null || filter == null || !filter.hasMatchType()) {
            return null;
        }
        boolean caseSensitive = filter.isCaseSensitive();
        String expression = filter.getExpression();
        int type = filter.getMatchType();
        if (type == MATCH_IN_LIST) {
            for (String entry : filter.getExpressionList()) {
                if (caseSensitive ? entry.equals(value) : entry.equalsIgnoreCase(value)) {
                    return true;
                }
            }
            return false;
        }
        if (expression == null) {
            return null;
        }
        String subject = caseSensitive || type == MATCH_REGEXP ? value : value.toUpperCase(Locale.ENGLISH);
        String pattern = caseSensitive || type == MATCH_REGEXP ? expression : expression.toUpperCase(Locale.ENGLISH);
        switch (type) {
            case MATCH_REGEXP:
                try {
                    return Pattern.compile(pattern, caseSensitive ? 0 : Pattern.CASE_INSENSITIVE).matcher(subject).matches();
                } catch (PatternSyntaxException e) {
                    return null;
                }
            case MATCH_BEGINS_WITH:
                return subject.startsWith(pattern);
            case MATCH_ENDS_WITH:
                return subject.endsWith(pattern);
            case MATCH_PARTIAL:
                return subject.contains(pattern);
            case MATCH_EXACT:
                return subject.equals(pattern);
            default:
                return null;
        }
    }

    /** Whether a number matches a number filter; null when the filter or its bounds are not numbers. */
    static Boolean matchNumber(BigDecimal value, TypeInfo filter) {
        if (value == null || filter == null || !filter.hasComparisonType()) {
            return null;
        }
        try {
            if (filter.getComparisonType() == COMPARE_BETWEEN) {
                BigDecimal min = new BigDecimal(filter.getMinComparisonValue());
                BigDecimal max = new BigDecimal(filter.getMaxComparisonValue());
                return value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
            }
            int compared = value.compareTo(new BigDecimal(filter.getComparisonValue()));
            switch (filter.getComparisonType()) {
                case COMPARE_LESS_THAN:
                    return compared < 0;
                case COMPARE_GREATER_THAN:
                    return compared > 0;
                case COMPARE_EQUAL:
                    return compared == 0;
                default:
                    return null;
            }
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** Whether a value (String, Long or Double) matches a clause, its complement applied; null when it cannot tell. */
    static Boolean matchClause(Object value, FilterClause clause) {
        Boolean matched;
        if (clause.hasStringFilter()) {
            matched = value instanceof String ? matchString((String) value, clause.getStringFilter()) : null;
        } else if (clause.hasNumberFilter()) {
            matched = value instanceof Long || value instanceof Double && !((Double) value).isNaN() && !((Double) value).isInfinite()
                    ? matchNumber(new BigDecimal(String.valueOf(value)), clause.getNumberFilter()) : null;
        } else {
            matched = null;
        }
        return matched == null ? null : matched != clause.isComplement();
    }

    static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
