package app.analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.config.flags.FilterClause;
import app.config.flags.ParamDetail;
import app.config.flags.TypeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void audienceFiltersMatchStringsAndNumbers() {
        ParamDetail prefix = (ParamDetail) ParamDetail.newBuilder().setMatchType(AudienceFilterEvaluator.MATCH_BEGINS_WITH)
                .setExpression("SPO").setCaseSensitive(false).build();
        assertTrue(AudienceFilterEvaluator.matchString("sports", prefix));
        ParamDetail inList = (ParamDetail) ParamDetail.newBuilder().setMatchType(AudienceFilterEvaluator.MATCH_IN_LIST)
                .setCaseSensitive(true).addExpressionList("News").build();
        assertFalse(AudienceFilterEvaluator.matchString("news", inList));
        ParamDetail regexp = (ParamDetail) ParamDetail.newBuilder().setMatchType(AudienceFilterEvaluator.MATCH_REGEXP)
                .setExpression("[a-z]+\\d").setCaseSensitive(true).build();
        assertTrue(AudienceFilterEvaluator.matchString("news1", regexp));
        assertFalse(AudienceFilterEvaluator.matchString("News1", regexp));
        TypeInfo between = (TypeInfo) TypeInfo.newBuilder().setComparisonType(AudienceFilterEvaluator.COMPARE_BETWEEN)
                .setMinComparisonValue("10").setMaxComparisonValue("20").build();
        assertTrue(AudienceFilterEvaluator.matchNumber(new BigDecimal("10"), between));
        assertFalse(AudienceFilterEvaluator.matchNumber(new BigDecimal("20.5"), between));
        TypeInfo broken = (TypeInfo) TypeInfo.newBuilder().setComparisonType(AudienceFilterEvaluator.COMPARE_LESS_THAN)
                .setComparisonValue("ten").build();
        assertNull(AudienceFilterEvaluator.matchNumber(BigDecimal.ONE, broken));
        FilterClause notPrefix = (FilterClause) FilterClause.newBuilder().setStringFilter(prefix).setComplement(true).build();
        assertFalse(AudienceFilterEvaluator.matchClause("sports", notPrefix));
        assertTrue(AudienceFilterEvaluator.matchClause("news", notPrefix));
        assertNull(AudienceFilterEvaluator.matchClause(5L, notPrefix));
    }
}
