package app.analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.config.flags.FilterClause;
import app.config.flags.GeneratedMessage;
import app.config.flags.MessageCodec;
import app.config.flags.ParamDetail;
import app.config.flags.ProtoList;
import app.config.flags.ServiceLocator;
import app.config.flags.TypeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigDecimal;

/** The upload engine: consent and audience filters. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {
    @Test
    public void consentMergesPrioritiesAndResets() {
        CacheEntry stored = CacheEntry.parse("G110");
        assertEquals("G110", stored.serialize());
        assertEquals(CacheEntry.DEFAULT, CacheEntry.parse("garbage"));
        // unset values come from the other consent; set ones stay
        CacheEntry merged = new CacheEntry(null, Boolean.TRUE).merge(stored);
        assertTrue(merged.allowsAdvertisingId());
        assertTrue(merged.allowsInstanceId());
        // denying a storage that was granted asks for the ids kept under it to go
        assertTrue(stored.requiresReset(new CacheEntry(true, true)));
        assertFalse(new CacheEntry(true, true).requiresReset(stored));
        // a lower priority number wins
        assertTrue(CacheEntry.canOverride(20, 40));
        assertFalse(CacheEntry.canOverride(100, 40));
        Bundle bundle = new Bundle();
        bundle.putString(CacheEntry.KEY_FIRST, CacheEntry.DENIED);
        bundle.putString(CacheEntry.KEY_SECOND, "maybe");
        assertEquals("maybe", CacheEntry.findInvalidValue(bundle));
        assertEquals("G10-", CacheEntry.fromBundle(bundle).serialize());
    }

    /** A message of the config with its fields set as the config's parser sets them (by name; bitField0: the has-bits). */
    static <T> T message(Class<T> type, Object... namesAndValues) throws IllegalAccessException {
        T message = ServiceLocator.getInstance().<T>getSchema(type).newInstance();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            for (Field field : MessageCodec.fields(type)) {
                if (field.getName().equals(namesAndValues[i])) {
                    field.set(message, namesAndValues[i + 1]);
                }
            }
        }
        return message;
    }

    @Test
    public void audienceFiltersMatchStringsAndNumbers() throws Exception {
        ParamDetail prefix = message(ParamDetail.class, "matchType", AudienceFilterEvaluator.MATCH_BEGINS_WITH,
                "expression", "SPO", "caseSensitive", false, "bitField0", 7);
        assertTrue(AudienceFilterEvaluator.matchString("sports", prefix));
        ProtoList<String> news = GeneratedMessage.mutableCopy(GeneratedMessage.<String>emptyProtoList());
        news.add("News");
        ParamDetail inList = message(ParamDetail.class, "matchType", AudienceFilterEvaluator.MATCH_IN_LIST,
                "caseSensitive", true, "expressionList", news, "bitField0", 5);
        assertFalse(AudienceFilterEvaluator.matchString("news", inList));
        ParamDetail regexp = message(ParamDetail.class, "matchType", AudienceFilterEvaluator.MATCH_REGEXP,
                "expression", "[a-z]+\\d", "caseSensitive", true, "bitField0", 7);
        assertTrue(AudienceFilterEvaluator.matchString("news1", regexp));
        assertFalse(AudienceFilterEvaluator.matchString("News1", regexp));
        TypeInfo between = message(TypeInfo.class, "comparisonType", AudienceFilterEvaluator.COMPARE_BETWEEN,
                "minComparisonValue", "10", "maxComparisonValue", "20", "bitField0", 25);
        assertTrue(AudienceFilterEvaluator.matchNumber(new BigDecimal("10"), between));
        assertFalse(AudienceFilterEvaluator.matchNumber(new BigDecimal("20.5"), between));
        TypeInfo broken = message(TypeInfo.class, "comparisonType", AudienceFilterEvaluator.COMPARE_LESS_THAN,
                "comparisonValue", "ten", "bitField0", 5);
        assertNull(AudienceFilterEvaluator.matchNumber(BigDecimal.ONE, broken));
        FilterClause notPrefix = message(FilterClause.class, "stringFilter", prefix, "complement", true, "bitField0", 5);
        assertFalse(AudienceFilterEvaluator.matchClause("sports", notPrefix));
        assertTrue(AudienceFilterEvaluator.matchClause("news", notPrefix));
        assertNull(AudienceFilterEvaluator.matchClause(5L, notPrefix));
        FilterClause inRange = message(FilterClause.class, "numberFilter", between, "bitField0", 2);
        assertNull(AudienceFilterEvaluator.matchClause(Double.NaN, inRange));
    }
}
