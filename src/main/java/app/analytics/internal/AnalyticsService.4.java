package app.analytics.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import app.availability.common.Preconditions;
import app.config.flags.ConfigUpdater;
import app.config.flags.ExperimentHelper;
import app.config.flags.FlagCache;
import app.config.flags.MessageBuilder3;
import app.config.flags.ProtoItem;
import app.config.flags.ProtoItemBuilder;
import app.config.flags.ProtoMessage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import obfuse.NPStringFog;

public final class AnalyticsService implements AnalyticsComponent2 {
	public final ProtoUtils eventHelper;
	public final AppMeasurementManager services;
	public final EventStorage context;
	public ConfigLoader configLoader;

	public NoOpAnalyticsHelper listener;
	public AudienceFilterProcessor batchBuilder;
	public ListenerRegistry taskRunner;
	public int retryCount;

	public boolean initialized = false;
	public boolean active;
	public boolean isConsentDenied;
	public long lastSyncTime;
	public List<Long> pendingIds;
	public final AppListener eventListener = new AppEventListener(this);
	public boolean hasPendingSession2;
	public AdvertisingIdProvider alarmScheduler;

	/**
	 * Processes a single incoming event: validation, sampling, counting against limits,
	 * user property updates, app session records and storage of the event.
	 */
	public final void processEvent2(EventParcel event, RequestInfo request) {
		String hashColumn = NPStringFog.decode("");
		String eventsTable = NPStringFog.decode("");
		Preconditions.checkNotNull(request);
		Preconditions.checkNotEmpty(request.appId);
		long startTime = System.nanoTime();
		services.getExecutor().assertWorkerThread();
		checkInitialized();
		String appId = request.appId;
		if (!getEventHelper().hasIdentity(event, request)) {
			return;
		}
		if (!request.enabled) {
			updateAppMetadata(request);
			return;
		}
		boolean blocked = getEventLogger().isEventBlocked(appId, event.name);
		String limitedEventName = NPStringFog.decode("");
		if (blocked) {
			services.getLogger().getWarnLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
					services.getDataHelper().formatName(event.name));
			if (!getEventLogger().isTestApp(appId) && !getEventLogger().isPreviewApp(appId)) {
				if (!limitedEventName.equals(event.name)) {
					services.getUtils().reportError(eventListener, appId, 11, NPStringFog.decode(""), event.name, 0);
					return;
				}
			} else {
				AppMetadata app = getDatabase().getAppMetadata(appId);
				if (app != null) {
					long lastConfigFetchTime = Math.max(app.getLastAnalyticsTime(), app.getLastDataTime());
					long currentTime = Math.abs(services.getClock().nowMillis() - lastConfigFetchTime);
					services.getConfig();
					if (currentTime > MeasurementFlags.weekIntervalMs.getValue(null)) {
						services.getLogger().getDebugLogger().logMessage(NPStringFog.decode(""));
						fetchConfig(app);
					}
				}
			}
			return;
		}
		FlagCache.ensureLoaded();
		if (services.getConfig().getBoolean(null, MeasurementFlags.wifiOnlyEnabled)) {
			EventRecord2 newEventRecord = EventRecord2.fromEventRecord(event);
			services.getUtils().applySampling(newEventRecord, services.getConfig().getSampleRate(appId));
			event = newEventRecord.toEvent();
		}
		if (Log.isLoggable(services.getLogger().getLogTag(), 2)) {
			DataFormatter formatter = services.getDataHelper();
			String description;
			if (event == null) {
				description = null;
			} else if (!formatter.isEnabled()) {
				description = event.toString();
			} else {
				StringBuilder builder = new StringBuilder().append(NPStringFog.decode(""))
						.append(event.timestamp).append(NPStringFog.decode("")).append(formatter.formatName(event.name))
						.append(NPStringFog.decode(""));
				EventParams params = event.params;
				description = builder.append(params == null ? null
						: !formatter.isEnabled() ? params.toString() : formatter.formatBundle(params.copyBundle())).toString();
			}
			services.getLogger().getVerboseLogger().log(NPStringFog.decode(""), description);
		}
		getDatabase().beginTransaction2();
		try {
			updateAppMetadata(request);
			boolean isApp = NPStringFog.decode("").equals(event.name);
			String refundEventName = NPStringFog.decode("");
			boolean isGeneratedAttr = isApp || NPStringFog.decode("").equals(event.name) || refundEventName.equals(event.name);
			if (NPStringFog.decode("").equals(event.name) || isGeneratedAttr) {
				String value = event.params.getString(NPStringFog.decode(""));
				String valueKey = NPStringFog.decode("");
				long val;
				if (isGeneratedAttr) {
					double valueMulti = event.params.getDouble(valueKey) * 1000000.0;
					if (valueMulti == 0.0) {
						valueMulti = event.params.getLong(valueKey) * 1000000.0;
					}
					// Also rejects NaN.
					if (!(valueMulti <= 9.223372036854776E18) || !(valueMulti >= -9.223372036854776E18)) {
						services.getLogger().getWarnLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), valueMulti);
						getDatabase().setTransactionSuccessful2();
						return;
					}
					val = Math.round(valueMulti);
					if (refundEventName.equals(event.name)) {
						val = -val;
					}
				} else {
					val = event.params.getLong(valueKey);
				}
				if (!TextUtils.isEmpty(value)) {
					value = value.toUpperCase(Locale.US);
					if (value.matches(NPStringFog.decode(""))) {
						String property = NPStringFog.decode("") + value;
						UserPropertyRecord oldAttr = getDatabase().getUserAttribute(appId, property);
						UserPropertyRecord newAttr;
						if (oldAttr != null && oldAttr.value instanceof Long) {
							long counter = (Long) oldAttr.value;
							newAttr = new UserPropertyRecord(appId, event.timestamp, property, services.getClock().nowMillis(), counter + val);
						} else {
							MeasurementDatabase database = getDatabase();
							int maxValueLimit = services.getConfig().getInt(appId, MeasurementFlags.maxSessions) - 1;
							Preconditions.checkNotEmpty(appId);
							database.assertWorkerThread();
							database.assertNotInTransaction();
							try {
								SQLiteDatabase db = database.getWritableDatabase();
								db.execSQL(NPStringFog.decode(""),
										new String[]{appId, appId, String.valueOf(maxValueLimit)});
							} catch (SQLiteException e) {
								database.services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
							}
							newAttr = new UserPropertyRecord(appId, event.timestamp, property, services.getClock().nowMillis(), val);
						}
						if (!getDatabase().insertUserProperty(newAttr)) {
							services.getLogger().getErrorLogger().logFull(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
									services.getDataHelper().formatKey(newAttr.name), newAttr.value);
							services.getUtils().reportError(eventListener, appId, 9, null, null, 0);
						}
					}
				}
			}
			boolean isCustomEvent = EventBuilder.isCustomEvent(event.name);
			boolean isRemote = limitedEventName.equals(event.name);
			services.getUtils();
			// Every Parcelable array parameter adds its length to the count.
			EventParams params = event.params;
			long parcelableCount;
			if (params == null) {
				parcelableCount = 0L;
			} else {
				EventParamsIterator keys = new EventParamsIterator(params);
				parcelableCount = 0L;
				while (keys.hasNext()) {
					Object param = params.get(keys.next());
					if (param instanceof Parcelable[]) {
						parcelableCount += ((Parcelable[]) param).length;
					}
				}
			}
			long paramSize = parcelableCount + 1L;
			EventCounts counters = getDatabase().updateCounters(daysSinceEpoch(), appId, paramSize, true, isCustomEvent, false, isRemote, false);
			long publishedSize = counters.rowCount;
			services.getConfig();
			long batchSizeLimit = publishedSize - MeasurementFlags.maxLogEntries.getValue(null).intValue();
			if (batchSizeLimit > 0) {
				if (batchSizeLimit % 1000 == 1) {
					services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), counters.rowCount);
				}
				getDatabase().setTransactionSuccessful2();
				return;
			}
			if (isCustomEvent) {
				long appCount = counters.appCount;
				services.getConfig();
				batchSizeLimit = appCount - MeasurementFlags.maxPayloadSize.getValue(null).intValue();
				if (batchSizeLimit > 0) {
					if (batchSizeLimit % 1000 == 1) {
						services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), counters.appCount);
					}
					services.getUtils().reportError(eventListener, appId, 16, NPStringFog.decode(""), event.name, 0);
					getDatabase().setTransactionSuccessful2();
					return;
				}
			}
			if (isRemote) {
				int maxCount = services.getConfig().getInt(request.appId, MeasurementFlags.requestBatchLimit);
				maxCount = Math.max(0, Math.min(1000000, maxCount));
				batchSizeLimit = counters.userCount - maxCount;
				if (batchSizeLimit > 0) {
					if (batchSizeLimit == 1) {
						services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), counters.userCount);
					}
					getDatabase().setTransactionSuccessful2();
					return;
				}
			}
			Bundle bundle = event.params.copyBundle();
			services.getUtils().putValue(bundle, NPStringFog.decode(""), event.timestamp);
			boolean debugOverride = services.getUtils().hasDebugOverride(appId);
			String debugKey = NPStringFog.decode("");
			if (debugOverride) {
				services.getUtils().putValue(bundle, NPStringFog.decode(""), 1L);
				services.getUtils().putValue(bundle, debugKey, 1L);
			}
			if (NPStringFog.decode("").equals(event.name)) {
				UserPropertyRecord src = getDatabase().getUserAttribute(request.appId, "");
				if (src != null && src.value instanceof Long) {
					services.getUtils().putValue(bundle, "", src.value);
				}
			}
			long lastEventId;
			MeasurementDatabase db = getDatabase();
			Preconditions.checkNotEmpty(appId);
			db.assertWorkerThread();
			db.assertNotInTransaction();
			try {
				lastEventId = db.getWritableDatabase().delete(eventsTable, NPStringFog.decode(""), new String[] {appId, String.valueOf(Math.max(0, Math.min(1000000, db.services.getConfig().getInt(appId, MeasurementFlags.maxQueueEntries))))});
			} catch (SQLiteException e) {
				db.services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
				lastEventId = 0;
			}
			if (lastEventId > 0) {
				services.getLogger().getWarnLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), lastEventId);
			}
			EventRecord record = new EventRecord(services, event.timestamp, appId, event.name, event.origin, 0L, bundle);
			AppSessionRecord session = getDatabase().getAppRecord(appId, record.origin);
			if (session == null) {
				if (getDatabase().countForKey(appId) >= services.getConfig().getMaxEventCount(appId) && isCustomEvent) {
					services.getLogger().getErrorLogger().logFull(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
							services.getDataHelper().formatName(record.origin), services.getConfig().getMaxEventCount(appId));

					services.getUtils().reportError(eventListener, appId, 8, null, null, 0);
					return;
				}
				session = new AppSessionRecord(appId, record.origin, 0L, 0L, 0L, record.timestamp, 0L, null, null, null, null);
			} else {
				long newTimestamp = session.startTime;

				record = record.withTimestamp(services, newTimestamp);
				session = session.withEventTimestamp(record.timestamp);
			}
			getDatabase().insertAppRecord(session);

			services.getExecutor().assertWorkerThread();
			checkInitialized();
			Preconditions.checkNotNull(record);
			Preconditions.checkNotNull(request);
			Preconditions.checkNotEmpty(record.name);
			Preconditions.checkArgument(record.name.equals(request.appId));
			MessageBuilder3 eventMessageBuilder = ProtoMessage.newBuilder();
			eventMessageBuilder.setKind(1);
			eventMessageBuilder.setDefaultLabel(NPStringFog.decode(""));
			if (!TextUtils.isEmpty(request.appId)) {
				eventMessageBuilder.setSubtitle(request.appId);
			}
			if (!TextUtils.isEmpty(request.title)) {
				eventMessageBuilder.setTitle(request.title);
			}
			if (!TextUtils.isEmpty(request.description)) {
				eventMessageBuilder.setDescription(request.description);
			}
			if (request.level != -2147483648) {
				eventMessageBuilder.setLevel((int) request.level);
			}
			eventMessageBuilder.setStartTime(request.startTime);

			if (!TextUtils.isEmpty(request.gmpAppId)) {
				eventMessageBuilder.setGmpAppId(request.gmpAppId);
			}
			ExperimentHelper.ensureLoaded();
			if (services.getConfig().getBoolean(null, MeasurementFlags.previewEnabled)) {
				eventMessageBuilder.setRegion(loadEntry(request.appId).merge(CacheEntry.of(request.flags)).serialize());
			}
			ConfigUpdater.ensureLoaded();
			if (services.getConfig().getBoolean(request.appId, MeasurementFlags.experimentsEnabled)) {
				if (TextUtils.isEmpty(eventMessageBuilder.getSource()) && !TextUtils.isEmpty(request.version)) {
					eventMessageBuilder.setVersion(request.version);
				}
				if (TextUtils.isEmpty(eventMessageBuilder.getSource()) && TextUtils.isEmpty(eventMessageBuilder.getCategory()) && !TextUtils.isEmpty(request.category)) {
					eventMessageBuilder.setCategory(request.category);
				}
			} else if (TextUtils.isEmpty(eventMessageBuilder.getSource()) && !TextUtils.isEmpty(request.category)) {
				eventMessageBuilder.setCategory(request.category);
			}

			if (request.duration != 0) {
				eventMessageBuilder.setDuration(request.duration);
			}
			eventMessageBuilder.setBegin(request.begin);
			// Collect the non-zero numeric overrides whose keys carry the expected prefix, up to the configured count.
			ProtoUtils helper = getEventHelper();
			Map<String, String> overrides = MeasurementFlags.getOverrides(helper.service.services.getContext());
			List<Integer> packageOverrides;
			if (overrides != null && overrides.size() != 0) {
				packageOverrides = new ArrayList<>();
				int maxOverrides = MeasurementFlags.maxExperimentIds.getValue(null).intValue();
				for (Map.Entry<String, String> entry : overrides.entrySet()) {
					if (!entry.getKey().startsWith(NPStringFog.decode(""))) {
						continue;
					}
					try {
						int parsed = Integer.parseInt(entry.getValue());
						if (parsed == 0) {
							continue;
						}
						packageOverrides.add(parsed);
						if (packageOverrides.size() < maxOverrides) {
							continue;
						}
						helper.services.getLogger().getWarnLogger().log(NPStringFog.decode(""), packageOverrides.size());
					} catch (NumberFormatException e) {
						helper.services.getLogger().getWarnLogger().log(NPStringFog.decode(""), e);
						continue;
					}
					break;
				}
				if (packageOverrides.size() == 0) {
					packageOverrides = null;
				}
			} else {
				packageOverrides = null;
			}
			if (packageOverrides != null) {
				eventMessageBuilder.addAllCodes(packageOverrides);
			}
			CacheEntry cacheEntry = loadEntry(request.appId).merge(CacheEntry.of(request.flags));
			ExperimentHelper.ensureLoaded();
			if (!services.getConfig().getBoolean(null, MeasurementFlags.previewEnabled) || cacheEntry.isEmpty()) {
				Pair<String, Boolean> adIdInfo = alarmScheduler.getAdvertisingIdInfo(request.appId, cacheEntry);
				if (!TextUtils.isEmpty((CharSequence) adIdInfo.first) && request.flagEnabled) {
					eventMessageBuilder.setUrl((String) adIdInfo.first);
					if (adIdInfo.second != null) {
						eventMessageBuilder.setEnabled((Boolean) adIdInfo.second);
					}
				}
			}
			services.getServiceHelper().ensureInitialized();
			eventMessageBuilder.setNote(Build.MODEL);
			services.getServiceHelper().ensureInitialized();
			eventMessageBuilder.setAuthor(Build.VERSION.RELEASE);

			eventMessageBuilder.setStatus((int) services.getServiceHelper().getGmpVersion());
			eventMessageBuilder.setTrace(services.getServiceHelper().getVersionString());
			if (!services.getConfig().getBoolean(null, MeasurementFlags.landscapeEnabled)) {
				eventMessageBuilder.setWeight(request.weight);
			}
			if (services.isAnalyticsEnabled()) {
				ExperimentHelper.ensureLoaded();
				services.getConfig().getBoolean(null, MeasurementFlags.previewEnabled);
				eventMessageBuilder.getName();
				if (!TextUtils.isEmpty(null)) {
					eventMessageBuilder.setSignature(null);
				}
			}

			AppMetadata app = getDatabase().getAppMetadata(request.appId);
			if (app == null) {
				app = new AppMetadata(services, request.appId);
				ExperimentHelper.ensureLoaded();
				if (services.getConfig().getBoolean(null, MeasurementFlags.previewEnabled)) {
					app.setClientId(clientIdFor(cacheEntry));
				} else {
					app.setClientId(randomTag());
				}
				app.setLastSeen(request.lastSeen);
				app.setGmpAppId(request.gmpAppId);
				ExperimentHelper.ensureLoaded();
				if (!services.getConfig().getBoolean(null, MeasurementFlags.previewEnabled) || cacheEntry.isEmpty()) {
					app.setAdvertisingHash(alarmScheduler.getHashedAdvertisingId(request.appId));
				}
				app.setEventCount(0L);
				app.setLastUploadTime(0L);
				app.setLastDayCount(0L);
				app.setDescription(request.description);
				app.setLevel(request.level);
				app.setTitle(request.title);
				app.setStartTime(request.startTime);
				app.setDuration(request.duration);
				app.setEnabled(request.enabled);
				if (!services.getConfig().getBoolean(null, MeasurementFlags.landscapeEnabled)) {
					app.setWeight(request.weight);
				}
				app.setBegin(request.begin);
				getDatabase().storeAppMetadata(app);
			}
			ExperimentHelper.ensureLoaded();
			if ((!services.getConfig().getBoolean(null, MeasurementFlags.previewEnabled) || cacheEntry.isConsentGranted()) && !TextUtils.isEmpty(app.getClientId())) {
				eventMessageBuilder.setLabel(app.getClientId());
			}
			if (!TextUtils.isEmpty(app.getInstanceId())) {
				eventMessageBuilder.setMessage(app.getInstanceId());
			}
			List<UserPropertyRecord> attributes = getDatabase().getUserAttributes(request.appId);
			for (int i = 0; i < attributes.size(); i++) {
				ProtoItemBuilder userPropertyBuilder = ProtoItem.newBuilder();
				userPropertyBuilder.setName(attributes.get(i).name);
				userPropertyBuilder.setTimestamp(attributes.get(i).timestamp);
				getEventHelper().setFieldValue(userPropertyBuilder, attributes.get(i).value);
				eventMessageBuilder.setItemBuilder(userPropertyBuilder);
			}
			store: {
				long rowId;
				try {
					MeasurementDatabase db3 = getDatabase();
					ProtoMessage eventMessage = (ProtoMessage) eventMessageBuilder.build();
					db3.assertWorkerThread();
					db3.assertNotInTransaction();
					Preconditions.checkNotNull(eventMessage);
					Preconditions.checkNotEmpty(eventMessage.getAppId());
					byte[] messageBuffer = eventMessage.toByteArray();
					rowId = db3.service.getEventHelper().computeHash(messageBuffer);
					ContentValues contentValues = new ContentValues();
					contentValues.put("", eventMessage.getAppId());
					contentValues.put(hashColumn, Long.valueOf(rowId));
					contentValues.put(NPStringFog.decode(""), messageBuffer);
					try {
						db3.getWritableDatabase().insertWithOnConflict(NPStringFog.decode(""), null, contentValues, 4);
					} catch (SQLiteException e2) {
						db3.services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(eventMessage.getAppId()), e2);
						throw e2;
					}
				} catch (IOException e3) {
					services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(eventMessageBuilder.getName()), e3);
					break store;
				}
				MeasurementDatabase db4 = getDatabase();
				// The event is flagged when it carries the debug key or is a priority event still under its daily limit.
				EventParamsIterator recordKeys = new EventParamsIterator(record.params);
				boolean hasDebugKey = false;
				while (recordKeys.hasNext()) {
					if (debugKey.equals(recordKeys.next())) {
						hasDebugKey = true;
						break;
					}
				}
				int flagged;
				if (hasDebugKey) {
					flagged = 1;
				} else {
					boolean priority = getEventLogger().isPriorityEvent(record.name, record.origin);
					EventCounts dailyCounts = getDatabase().getCounters(daysSinceEpoch(), record.name, false, false, false, false, false);
					if (!priority || dailyCounts.priorityCount >= services.getConfig().getInt(record.name, MeasurementFlags.priorityEventLimit)) {
						flagged = 0;
					} else {
						flagged = 1;
					}
				}
				db4.assertWorkerThread();
				db4.assertNotInTransaction();
				Preconditions.checkNotNull(record);
				Preconditions.checkNotEmpty(record.name);
				byte[] bArray = db4.service.getEventHelper().toProtoSnapshot(record).toByteArray();
				ContentValues contentValues = new ContentValues();
				contentValues.put("", record.name);
				contentValues.put(NPStringFog.decode(""), record.origin);
				contentValues.put(NPStringFog.decode(""), Long.valueOf(record.timestamp));
				contentValues.put(hashColumn, Long.valueOf(rowId));
				contentValues.put(NPStringFog.decode(""), bArray);
				contentValues.put(NPStringFog.decode(""), Integer.valueOf(flagged));
				try {
					if (db4.getWritableDatabase().insert(eventsTable, null, contentValues) == -1L) {
						db4.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), AppLogger.wrapSensitive(record.name));
					} else {
						this.lastSyncTime = 0L;
					}
				} catch (SQLiteException e4) {
					db4.services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(record.name), e4);
				}
			}
			getDatabase().setTransactionSuccessful2();
		} finally {
			getDatabase().endTransaction2();
		}
		scheduleUpload();
		services.getLogger().getVerboseLogger().log(NPStringFog.decode(""), Long.valueOf((System.nanoTime() - startTime + 500000) / 1000000));
	}
}
