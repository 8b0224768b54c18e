/*
 * Keeps one randomly sampled value and a count of recorded values in shared preferences over a
 * time window. recordValue counts each value and replaces the kept one with a chance of one over
 * the new count, so every value in the window is equally likely to be kept. getSampledValue hands
 * back the kept value and count once the window has passed and starts a new window. reset clears
 * the count and value and stamps the current time as the window start.
 */
package app.analytics.internal;

import android.content.SharedPreferences;
import android.util.Pair;

import app.availability.common.Preconditions;

import obfuse.NPStringFog;

public final class SampledEventCounter {
    public final String countKey;
    public final String startTimeKey;
    public final String valueKey;
    public final long windowMillis;
    public final AppPreferences owner;

    public SampledEventCounter(AppPreferences owner, String key, long windowMillis, CounterTag tag) {
        this.owner = owner;
        Preconditions.checkNotEmpty(NPStringFog.decode(""));
        Preconditions.checkArgument(windowMillis > 0L);
        this.startTimeKey = NPStringFog.decode("");
        this.countKey = NPStringFog.decode("");
        this.valueKey = NPStringFog.decode("");
        this.windowMillis = windowMillis;
    }

    public final void recordValue(String value, long timestamp) {
        this.owner.ensureInitialized();
        // A start time of 0 means no window has begun, so one is opened now.
        if (this.getStartTime() == 0L) {
            this.reset();
        }

        if (value == null) {
            value = NPStringFog.decode("");
        }

        long count = this.owner.getPreferences().getLong(this.countKey, 0L);
        SharedPreferences.Editor editor;
        // The first value of a window is always kept, and the count is set to 1.
        if (count <= 0L) {
            editor = this.owner.getPreferences().edit();
            editor.putString(this.valueKey, value);
            editor.putLong(this.countKey, 1L);
            editor.apply();
        } else {
            // Keeps one value, each recorded value being equally likely to be the kept one.
            long randomValue = this.owner.appManager.getUtils().getRandomSource().nextLong();
            long newCount = count + 1L;
            long threshold = Long.MAX_VALUE / newCount;
            editor = this.owner.getPreferences().edit();
            // Masking the sign bit gives a value in 0 to Long.MAX_VALUE that falls below MAX_VALUE
            // / newCount with a chance of about 1/newCount; with three values already counted, for
            // example, the fourth replaces the kept value about a quarter of the time.
            if ((randomValue & Long.MAX_VALUE) < threshold) {
                editor.putString(this.valueKey, value);
            }

            editor.putLong(this.countKey, newCount);
            editor.apply();
        }
    }

    public final Pair<String, Long> getSampledValue() {
        this.owner.ensureInitialized();
        this.owner.ensureInitialized();
        long getStartTime = this.getStartTime();

        long elapsed;
        // A missing start time opens a new window, and because elapsed 0 is below the positive
        // windowMillis, null is returned.
        if (getStartTime == 0L) {
            this.reset();
            elapsed = 0L;
        } else {
            // abs makes a clock that moved backwards count as elapsed time as well.
            elapsed = Math.abs(getStartTime - this.owner.appManager.getClock().currentTimeMillis());
        }

        // With a window of 1000 ms: after 600 ms the result is null and nothing changes, after
        // 1500 ms the sample is returned and a new window starts, and after 2500 ms the stale
        // sample is discarded and null returned.
        if (elapsed < this.windowMillis) {
            return null;
        } else if (elapsed > this.windowMillis + this.windowMillis) {
            this.reset();
            return null;
        } else {
            String storedValue = this.owner.getPreferences().getString(this.valueKey, null);
            long storedCount = this.owner.getPreferences().getLong(this.countKey, 0L);
            this.reset();
            // Without a stored value or a positive count, the AppPreferences.defaultCampaign pair
            // is returned instead.
            return storedValue != null && storedCount > 0L ? new Pair<>(storedValue, storedCount)
                    : AppPreferences.defaultCampaign;
        }
    }

    public final void reset() {
        this.owner.ensureInitialized();
        long currentTime = this.owner.appManager.getClock().currentTimeMillis();
        SharedPreferences.Editor editor = this.owner.getPreferences().edit();
        editor.remove(this.countKey);
        editor.remove(this.valueKey);
        editor.putLong(this.startTimeKey, currentTime);
        editor.apply();
    }

    public final long getStartTime() {
        return this.owner.getPreferences().getLong(this.startTimeKey, 0L);
    }

    public final void recordSample(String value, long timestamp) {
        recordValue(value, timestamp);
    }

    public final Pair<String, Long> getStoredSample() {
        return getSampledValue();
    }
}
