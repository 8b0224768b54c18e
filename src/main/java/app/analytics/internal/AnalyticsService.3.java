package app.analytics.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import app.availability.common.Preconditions;
import app.availability.packages.PackageInfoHelper;
import app.availability.util.Clock;
import app.config.flags.EventBundle;
import app.config.flags.EventParam;
import app.config.flags.ExperimentHelper;
import app.config.flags.ExperimentsFlags;
import app.config.flags.MessageBuilder3;
import app.config.flags.ProtoEntry;
import app.config.flags.ProtoItem;
import app.config.flags.ProtoItemBuilder;
import app.config.flags.StrictModeFlags;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

public final class AnalyticsService implements AnalyticsComponent2 {

	public static volatile AnalyticsService instance;
	public final AppMeasurementManager services;
	public boolean initialized = false;
	public NoOpAnalyticsHelper listener;
	public final ProtoUtils eventHelper;
	public final EventStorage context;
	public MeasurementDatabase dbHelper;
	public final MeasurementDatabaseHelper config;
	public ConfigLoader configLoader;
	public ListenerRegistry taskRunner;
	public AudienceFilterProcessor batchBuilder;
	public final Map<String, CacheEntry> sessionsByApp;
	public final AppListener eventListener = new AppEventListener(this);
	public List<Runnable> pendingTasks;
	public boolean hasPendingSession;
	public boolean isConsentDenied;
	public boolean active;
	public long lastSyncTime;
	public int failureCount;
	public int retryCount;
	public FileLock fileLock;
	public List<Long> pendingIds;

	public final void updateEventCount(final MessageBuilder3 builder, final long delta, final boolean secondaryCounter) {
		final String counterName;
		if (true != secondaryCounter) {
			counterName = NPStringFog.decode("");
		} else {
			counterName = NPStringFog.decode("");
		}

		final UserPropertyRecord existing = this.getDatabase().getUserAttribute(builder.getName(), counterName);
		UserPropertyRecord updated;
		if (existing != null && existing.value != null) {
			updated = new UserPropertyRecord(builder.getName(), NPStringFog.decode(""), counterName, this.services.getClock().now(), (Long) existing.value + delta);
		} else {
			updated = new UserPropertyRecord(builder.getName(), NPStringFog.decode(""), counterName, this.services.getClock().now(), delta);
		}

		final ProtoItemBuilder itemBuilder = ProtoItem.newBuilder();
		itemBuilder.setName(counterName);
		itemBuilder.setTimestamp(this.services.getClock().now());
		itemBuilder.setValue((Long) updated.value);
		final ProtoItem item = (ProtoItem) itemBuilder.build();
		final int index = ProtoUtils.findNameIndex(builder, counterName);
		if (index >= 0) {
			builder.setItemAt(index, item);
		} else {
			builder.setItem(item);
		}

		if (delta > 0L) {
			this.getDatabase().insertUserProperty(updated);
			final String label = true != secondaryCounter ? NPStringFog.decode("")
					: NPStringFog.decode("");
			this.services.getLogger().getVerboseLogger().logTagged(NPStringFog.decode(""), label, updated.value);
		}

	}

	public final boolean mergeIfMatching(final EventBundle first, final EventBundle second) {
		final String name = first.getName();
		Preconditions.checkArgument(NPStringFog.decode("").equals(name));
		this.getEventHelper();
		final EventParam firstParam = ProtoUtils.findParam((ProtoEntry) first.getProto(), NPStringFog.decode(""));
		String secondValue = null;
		final String firstValue = firstParam == null ? null : firstParam.getStringValue();
		this.getEventHelper();
		final EventParam secondParam = ProtoUtils.findParam((ProtoEntry) second.getProto(), NPStringFog.decode(""));
		if (secondParam != null) {
			secondValue = secondParam.getStringValue();
		}

		if (secondValue != null && secondValue.equals(firstValue)) {
			this.mergeCounters(first, second);
			return true;
		} else {
			return false;
		}
	}

	public final void mergeCounters(final EventBundle source, final EventBundle target) {
		final String name = source.getName();
		Preconditions.checkArgument(NPStringFog.decode("").equals(name));
		this.getEventHelper();
		final ProtoEntry sourceEntry = (ProtoEntry) source.getProto();
		final String paramName = NPStringFog.decode("");
		final EventParam sourceParam = ProtoUtils.findParam(sourceEntry, paramName);
		if (sourceParam.hasLongValue() && sourceParam.getLongValue() > 0L) {
			final long sourceValue = sourceParam.getLongValue();
			this.getEventHelper();
			final EventParam targetParam = ProtoUtils.findParam((ProtoEntry) target.getProto(), paramName);
			final long total = targetParam != null && targetParam.getLongValue() > 0L ? sourceValue + targetParam.getLongValue() : sourceValue;
			this.getEventHelper();
			ProtoUtils.setOrAddParam(target, paramName, total);
			this.getEventHelper();
			ProtoUtils.setOrAddParam(source, NPStringFog.decode(""), 1L);
		}

	}

	public final boolean hasPendingData() {
		this.services.getExecutor().checkOnWorkerThread();
		this.checkInitialized();
		return this.getDatabase().hasAppRecords() || !TextUtils.isEmpty(this.getDatabase().getStoredVersion());
	}

	public final void scheduleUpload() {
		this.services.getExecutor().checkOnWorkerThread();
		this.checkInitialized();
		if (this.lastSyncTime > 0L) {
			final long remaining = 3600000L - Math.abs(this.services.getClock().elapsedRealtime() - this.lastSyncTime);
			if (remaining > 0L) {
				final Logger2 logger = this.services.getLogger().getVerboseLogger();
				final Long remainingValue = remaining;
				logger.logValue(NPStringFog.decode(""), remainingValue);
				this.getAlarmScheduler().cancel();
				this.getJobScheduler().cancel();
				return;
			}

			this.lastSyncTime = 0L;
		}

		if (this.services.isMeasurementAllowed() && this.hasPendingData()) {
			final long now = this.services.getClock().now();
			this.services.getConfig();
			final long baseDelay = Math.max(0L, SettingsRegistry.shortTimeoutMs.getValue(null).longValue());
			final boolean prioritized = this.getDatabase().hasUsers() || this.getDatabase().hasRows();

			final AppMeasurementManager manager = this.services;
			final FlagValue<Long> intervalFlag;
			if (prioritized) {
				final String configValue = manager.getConfig().getStringValue();
				if (!TextUtils.isEmpty(configValue) && !NPStringFog.decode("").equals(configValue)) {
					this.services.getConfig();
					intervalFlag = SettingsRegistry.pollIntervalMs;
				} else {
					this.services.getConfig();
					intervalFlag = SettingsRegistry.networkTimeoutMs;
				}
			} else {
				manager.getConfig();
				intervalFlag = SettingsRegistry.retryBackoffMs;
			}

			final long interval = Math.max(0L, intervalFlag.getValue(null).longValue());
			final long lastSync = this.services.getPrefs().lastSyncMarker.get();
			final long lastUpload = this.services.getPrefs().lastUploadMarker.get();
			final long lastRecord = Math.max(this.getDatabase().countAll(), this.getDatabase().countRows());
			long nextRun;
			if (lastRecord == 0L) {
				nextRun = 0L;
			} else {
				final long adjustedRecord = now - Math.abs(lastRecord - now);
				final long syncAge = Math.abs(lastSync - now);
				final long adjustedUpload = now - Math.abs(lastUpload - now);
				final long latest = Math.max(now - syncAge, adjustedUpload);
				nextRun = adjustedRecord + baseDelay;
				if (prioritized && latest > 0L) {
					nextRun = Math.min(adjustedRecord, latest) + interval;
				}

				if (!this.getEventHelper().isExpired(latest, interval)) {
					nextRun = latest + interval;
				}

				if (adjustedUpload != 0L && adjustedUpload >= adjustedRecord) {
					int attempt = 0;
					while (true) {
						this.services.getConfig();
						if (attempt >= Math.min(20, Math.max(0, SettingsRegistry.maxAttempts.getValue(null).intValue()))) {
							// no backoff step passed the last upload: nothing to schedule
							nextRun = 0L;
							break;
						}
						this.services.getConfig();
						nextRun += Math.max(0L, SettingsRegistry.halfHourIntervalMs.getValue(null).longValue()) * (1L << attempt);
						if (nextRun > adjustedUpload) {
							break;
						}
						attempt++;
					}
				}
			}

			if (nextRun == 0L) {
				this.services.getLogger().getVerboseLogger().logMessage(NPStringFog.decode(""));
				this.getAlarmScheduler().cancel();
				this.getJobScheduler().cancel();
			} else if (this.getQueueStore().hasEvents()) {
				final long lastPurge = this.services.getPrefs().lastPurgeMarker.get();
				this.services.getConfig();
				final long minGap = Math.max(0L, SettingsRegistry.sessionTimeoutMs.getValue(null).longValue());
				final long scheduled = !this.getEventHelper().isExpired(lastPurge, minGap) ? Math.max(nextRun, lastPurge + minGap) : nextRun;

				this.getAlarmScheduler().cancel();
				long delay = scheduled - this.services.getClock().now();
				if (delay <= 0L) {
					this.services.getConfig();
					delay = Math.max(0L, SettingsRegistry.throttleIntervalMs.getValue(null).longValue());
					this.services.getPrefs().lastSyncMarker.set(this.services.getClock().now());
				}

				final Logger2 logger = this.services.getLogger().getVerboseLogger();
				final Long delayValue = delay;
				logger.logValue(NPStringFog.decode(""), delayValue);
				this.getJobScheduler().scheduleAfter(delay);
			} else {
				this.services.getLogger().getVerboseLogger().logMessage(NPStringFog.decode(""));
				this.getAlarmScheduler().schedule();
				this.getJobScheduler().cancel();
			}
		} else {
			this.services.getLogger().getVerboseLogger().logMessage(NPStringFog.decode(""));
			this.getAlarmScheduler().cancel();
			this.getJobScheduler().cancel();
		}
	}

	public final void runPendingTasks() {
		this.services.getExecutor().checkOnWorkerThread();
		if (!this.hasPendingSession && !this.isConsentDenied && !this.active) {
			this.services.getLogger().getVerboseLogger().logMessage(NPStringFog.decode(""));
			final List<Runnable> tasks = this.pendingTasks;
			if (tasks == null) {
				return;
			}

			for (Runnable task : tasks) {
				task.run();
			}

			this.pendingTasks.clear();
		} else {
			this.services.getLogger().getVerboseLogger().logDetailed(NPStringFog.decode(""), this.hasPendingSession, this.isConsentDenied, this.active);
		}

	}

	public final Boolean checkAppVersion(final AppMetadata metadata) {
		try {
			if (metadata.getVersionCode() != -2147483648L) {
				final int versionCode = PackageInfoHelper.from(this.services.getContext()).getPackageInfo(metadata.getPackageName(), 0).versionCode;
				if (metadata.getVersionCode() == versionCode) {
					return Boolean.TRUE;
				}
			} else {
				final String versionName = PackageInfoHelper.from(this.services.getContext()).getPackageInfo(metadata.getPackageName(), 0).versionName;
				if (metadata.getVersionName() != null && metadata.getVersionName().equals(versionName)) {
					return Boolean.TRUE;
				}
			}
		} catch (final PackageManager.NameNotFoundException e) {
			return null;
		}

		return Boolean.FALSE;
	}

	public final RequestInfo buildAppMetadata(final String appId) {
		Object logArgument = appId;
		final AppMetadata metadata = this.getDatabase().getAppMetadata(appId);
		Logger2 logger;
		String message;
		if (metadata != null && !TextUtils.isEmpty(metadata.getVersionName())) {
			final Boolean versionMatches = this.checkAppVersion(metadata);
			if (versionMatches == null || versionMatches) {
				final String gmpAppId = metadata.getGmpAppId();
				final String versionName = metadata.getVersionName();
				final long versionCode = metadata.getVersionCode();
				final String appInstanceId = metadata.getAppInstanceId();
				final long firstOpenTime = metadata.getFirstOpenTime();
				final long startTime = metadata.getStartTime();
				final boolean optedOut = metadata.isOptedOut();
				final String firebaseInstanceId = metadata.getFirebaseInstanceId();
				final long lastSessionTime = metadata.getLastSessionTime();
				final boolean trackingEnabled = metadata.isTrackingEnabled();
				final String partnerId = metadata.getPartnerId();
				final Boolean consentFlag = metadata.getConsentFlag();
				final long sessionCount = metadata.getSessionCount();
				final List<String> eventList = metadata.getEventList();
				ExperimentsFlags.ensureLoaded();
				String adsId;
				if (this.services.getConfig().isFlagEnabled(appId, SettingsRegistry.experimentsEnabled)) {
					adsId = metadata.getAdsId();
				} else {
					adsId = null;
				}

				ExperimentHelper.ensureLoaded();
				String entryValue;
				if (this.services.getConfig().isFlagEnabled(null, SettingsRegistry.previewEnabled)) {
					entryValue = this.loadEntry(appId).getValue();
				} else {
					entryValue = NPStringFog.decode("");
				}

				return new RequestInfo(appId, gmpAppId, versionName, versionCode, appInstanceId, firstOpenTime, startTime, (String) null, optedOut, false, firebaseInstanceId, lastSessionTime, 0L, 0, trackingEnabled, false, partnerId, consentFlag, sessionCount, eventList, adsId, entryValue);
			}

			logger = this.services.getLogger().getErrorLogger();
			logArgument = AppLogger.wrapSensitive(appId);
			message = NPStringFog.decode("");
		} else {
			logger = this.services.getLogger().getDebugLogger();
			message = NPStringFog.decode("");
		}

		logger.logValue(message, logArgument);
		return null;
	}

	public final boolean hasUsableData(final RequestInfo request) {
		ExperimentsFlags.ensureLoaded();
		if (this.services.getConfig().isFlagEnabled(request.appId, SettingsRegistry.experimentsEnabled)) {
			return !TextUtils.isEmpty(request.gmpAppId) || !TextUtils.isEmpty(request.appInstanceId) || !TextUtils.isEmpty(request.firebaseInstanceId);
		} else {
			return !TextUtils.isEmpty(request.gmpAppId) || !TextUtils.isEmpty(request.firebaseInstanceId);
		}
	}

	public final void resetAndSchedule() {
		this.services.getExecutor().checkOnWorkerThread();
		this.getDatabase().clearAll();
		if (this.services.getPrefs().lastSyncMarker.get() == 0L) {
			this.services.getPrefs().lastSyncMarker.set(this.services.getClock().now());
		}

		this.scheduleUpload();
	}

	public final ConfigReader getConfig() {
		return this.services.getConfig();
	}

	public final MeasurementDatabaseHelper getEventLogger() {
		verifyInitialized(this.config);
		return this.config;
	}

	public final EventStorage getQueueStore() {
		verifyInitialized(this.context);
		return this.context;
	}

	public final MeasurementDatabase getDatabase() {
		verifyInitialized(this.dbHelper);
		return this.dbHelper;
	}

	@Override
	public final Context getContext() {
		return this.services.getContext();
	}

	public final ListenerRegistry getAlarmScheduler() {
		final ListenerRegistry scheduler = this.taskRunner;
		if (scheduler == null) {
			throw new IllegalStateException(NPStringFog.decode(""));
		} else {
			return scheduler;
		}
	}

	@Override
	public final Clock getClock() {
		return this.services.getClock();
	}

	public final ConfigLoader getJobScheduler() {
		verifyInitialized(this.configLoader);
		return this.configLoader;
	}

	@Override
	public final AppLogger getLogger() {
		return this.services.getLogger();
	}

	public final AudienceFilterProcessor getBatchBuilder() {
		verifyInitialized(this.batchBuilder);
		return this.batchBuilder;
	}

	public final void processEvent(EventParcel event, final RequestInfo request) {
		StrictModeFlags.ensureLoaded();
		if (this.services.getConfig().isFlagEnabled((String) null, SettingsRegistry.strictModeEnabled)) {
			final EventRecord2 eventRecord = EventRecord2.fromEventRecord(event);
			this.services.getUtils().fillParams(eventRecord.params, this.getDatabase().getEventParams(request.appId));
			this.services.getUtils().applyConfig(eventRecord, this.services.getConfig().getValueFor(request.appId));
			event = eventRecord.toEvent();
		}

		if (this.services.getConfig().isFlagEnabled((String) null, SettingsRegistry.eventUserPropertyEnabled)) {
			final String name = event.name;
			if (NPStringFog.decode("").equals(name)) {
				final String source = event.params.getString(NPStringFog.decode(""));
				if (NPStringFog.decode("").equals(source)) {
					final String value = event.params.getString(NPStringFog.decode(""));
					if (!TextUtils.isEmpty(value)) {
						final long timestamp = event.timestamp;
						final String propertyName = NPStringFog.decode("");
						this.storeUserProperty(new UserAttributeParcel(propertyName, timestamp, value, ""), request);
					}
				}
			}
		}

		this.dispatchEvent(event, request);
	}

	public final NoOpAnalyticsHelper getDataSource() {
		verifyInitialized(this.listener);
		return this.listener;
	}

	public final void dispatchEvent(final EventParcel event, final RequestInfo request) {
		EventParcel current = event;
		Preconditions.checkNotNull(request);
		Preconditions.checkNotEmpty(request.appId);
		this.services.getExecutor().checkOnWorkerThread();
		this.checkInitialized();
		final String appId = request.appId;
		final long timestamp = event.timestamp;
		this.getEventHelper();
		if (!ProtoUtils.isValidForApp(event, request)) {
			return;
		}

		if (!request.enabled) {
			this.updateAppMetadata(request);
			return;
		}

		final List<String> allowedNames = request.allowedEventNames;
		if (allowedNames != null) {
			if (!allowedNames.contains(event.name)) {
				this.services.getLogger().getDebugLogger().logDetailed(NPStringFog.decode(""), appId, event.name, event.origin);
				return;
			}

			final Bundle bundle = event.params.toBundle();
			bundle.putLong(NPStringFog.decode(""), 1L);
			current = new EventParcel(event.name, new EventParams(bundle), event.origin, event.timestamp);
		}

		this.getDatabase().beginTransaction();
		try {
			// conditional properties whose trigger window has passed
			final MeasurementDatabase timeoutDatabase = this.getDatabase();
			Preconditions.checkNotEmpty(appId);
			timeoutDatabase.checkOnWorkerThread();
			timeoutDatabase.checkInitialized();
			List<ConditionalUserProperty> timedOut;
			if (timestamp < 0L) {
				timeoutDatabase.manager.getLogger().getWarningLogger()
						.logTagged(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), timestamp);
				timedOut = Collections.emptyList();
			} else {
				final String[] args = {appId, String.valueOf(timestamp)};
				timedOut = timeoutDatabase.queryConditionalProperties(NPStringFog.decode(""), args);
			}

			for (ConditionalUserProperty property : timedOut) {
				if (property != null) {
					this.services.getLogger().getVerboseLogger().logDetailed(NPStringFog.decode(""), property.appId,
							this.services.getFormatter().formatUserProperty(property.userAttribute.name), property.userAttribute.getValue());
					final EventParcel timedOutEvent = property.timedOutEvent;
					if (timedOutEvent != null) {
						this.storeEvent(new EventParcel(timedOutEvent, timestamp), request);
					}
					this.getDatabase().deleteConditionalProperty(appId, property.userAttribute.name);
				}
			}

			// conditional properties whose lifetime has ended
			final MeasurementDatabase expiryDatabase = this.getDatabase();
			Preconditions.checkNotEmpty(appId);
			expiryDatabase.checkOnWorkerThread();
			expiryDatabase.checkInitialized();
			List<ConditionalUserProperty> expired;
			if (timestamp < 0L) {
				expiryDatabase.manager.getLogger().getWarningLogger()
						.logTagged(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), timestamp);
				expired = Collections.emptyList();
			} else {
				final String[] args = {appId, String.valueOf(timestamp)};
				expired = expiryDatabase.queryConditionalProperties(NPStringFog.decode(""), args);
			}

			final List<EventParcel> expiredEvents = new ArrayList<>(expired.size());
			for (ConditionalUserProperty property : expired) {
				if (property != null) {
					this.services.getLogger().getVerboseLogger().logDetailed(NPStringFog.decode(""), property.appId,
							this.services.getFormatter().formatUserProperty(property.userAttribute.name), property.userAttribute.getValue());
					this.getDatabase().deleteUserAttribute(appId, property.userAttribute.name);
					final EventParcel expiredEvent = property.expiredEvent;
					if (expiredEvent != null) {
						expiredEvents.add(expiredEvent);
					}
					this.getDatabase().deleteConditionalProperty(appId, property.userAttribute.name);
				}
			}

			for (EventParcel expiredEvent : expiredEvents) {
				this.storeEvent(new EventParcel(expiredEvent, timestamp), request);
			}

			// conditional properties triggered by this event
			final MeasurementDatabase triggerDatabase = this.getDatabase();
			final String eventName = current.name;
			Preconditions.checkNotEmpty(appId);
			Preconditions.checkNotEmpty(eventName);
			triggerDatabase.checkOnWorkerThread();
			triggerDatabase.checkInitialized();
			List<ConditionalUserProperty> triggered;
			if (timestamp < 0L) {
				triggerDatabase.manager.getLogger().getWarningLogger()
						.logDetailed(NPStringFog.decode(""),
								AppLogger.wrapSensitive(appId), triggerDatabase.manager.getFormatter().formatEventName(eventName), timestamp);
				triggered = Collections.emptyList();
			} else {
				final String[] args = {appId, eventName, String.valueOf(timestamp)};
				triggered = triggerDatabase.queryConditionalProperties(NPStringFog.decode(""), args);
			}

			final List<EventParcel> triggeredEvents = new ArrayList<>(triggered.size());
			for (ConditionalUserProperty property : triggered) {
				if (property != null) {
					final UserAttributeParcel attribute = property.userAttribute;
					final UserPropertyRecord record = new UserPropertyRecord(property.appId, property.origin, attribute.name, timestamp, attribute.getValue());
					Logger2 logger;
					String message;
					Object logAppId;
					if (this.getDatabase().insertUserProperty(record)) {
						logger = this.services.getLogger().getVerboseLogger();
						message = NPStringFog.decode("");
						logAppId = property.appId;
					} else {
						logger = this.services.getLogger().getErrorLogger();
						message = NPStringFog.decode("");
						logAppId = AppLogger.wrapSensitive(property.appId);
					}
					logger.logDetailed(message, logAppId, this.services.getFormatter().formatUserProperty(record.name), record.value);
					final EventParcel triggeredEvent = property.triggeredEvent;
					if (triggeredEvent != null) {
						triggeredEvents.add(triggeredEvent);
					}
					property.userAttribute = new UserAttributeParcel(record);
					property.active = true;
					this.getDatabase().saveConditionalProperty(property);
				}
			}

			this.storeEvent(current, request);
			for (EventParcel triggeredEvent : triggeredEvents) {
				this.storeEvent(new EventParcel(triggeredEvent, timestamp), request);
			}

			this.getDatabase().setTransactionSuccessful();
		} finally {
			this.getDatabase().endTransaction();
		}
	}

	public final ProtoUtils getEventHelper() {
		verifyInitialized(this.eventHelper);
		return this.eventHelper;
	}

}
