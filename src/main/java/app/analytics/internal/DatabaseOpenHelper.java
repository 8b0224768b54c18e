package app.analytics.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the analytics service's database and makes sure each table has its columns. After a failed open it waits an
 * hour ({@link DatabaseHelper}) before it tries again, so that a broken file does not stall every call.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public static final String EVENTS = "events";
    public static final String USER_ATTRIBUTES = "user_attributes";
    public static final String CONDITIONAL_PROPERTIES = "conditional_properties";
    public static final String APPS = "apps";
    public static final String QUEUE = "queue";
    public static final String RAW_EVENTS = "raw_events";
    public static final String RAW_EVENTS_METADATA = "raw_events_metadata";
    public static final String EVENT_FILTERS = "event_filters";
    public static final String PROPERTY_FILTERS = "property_filters";
    public static final String AUDIENCE_FILTER_VALUES = "audience_filter_values";
    public static final String APP_COUNTERS = "app_counters";
    public static final String MAIN_EVENT_PARAMS = "main_event_params";
    public static final String DEFAULT_EVENT_PARAMS = "default_event_params";
    public static final String CONSENT_SETTINGS = "consent_settings";
    /** Table, its columns, and the statement that creates it. */
    static final String[][] TABLES = {
            {EVENTS, "app_id,name,count,bundled_count,last_timestamp,bundled_timestamp,bundled_day,sampled_event_id,sampling_rate,session_count,exempt",
                    "app_id TEXT NOT NULL, name TEXT NOT NULL, count INTEGER NOT NULL, bundled_count INTEGER NOT NULL, last_timestamp INTEGER NOT NULL, bundled_timestamp INTEGER, bundled_day INTEGER, sampled_event_id INTEGER, sampling_rate INTEGER, session_count INTEGER, exempt INTEGER, PRIMARY KEY (app_id, name)"},
            {USER_ATTRIBUTES, "app_id,origin,name,set_timestamp,value",
                    "app_id TEXT NOT NULL, origin TEXT, name TEXT NOT NULL, set_timestamp INTEGER NOT NULL, value BLOB NOT NULL, PRIMARY KEY (app_id, name)"},
            {CONDITIONAL_PROPERTIES, "app_id,origin,name,value,active,trigger_event_name,trigger_timeout,timed_out_event,creation_timestamp,triggered_event,triggered_timestamp,time_to_live,expired_event",
                    "app_id TEXT NOT NULL, origin TEXT NOT NULL, name TEXT NOT NULL, value BLOB NOT NULL, active INTEGER NOT NULL, trigger_event_name TEXT, trigger_timeout INTEGER NOT NULL, timed_out_event BLOB, creation_timestamp INTEGER NOT NULL, triggered_event BLOB, triggered_timestamp INTEGER NOT NULL, time_to_live INTEGER NOT NULL, expired_event BLOB, PRIMARY KEY (app_id, name)"},
            {APPS, "app_id,app_instance_id,gmp_app_id,resettable_device_id_hash,last_bundle_index,last_bundle_start_timestamp,last_bundle_end_timestamp,app_version,app_store,gmp_version,dev_cert_hash,measurement_enabled,day,daily_public_events_count,daily_events_count,daily_conversions_count,config_fetched_time,failed_config_fetch_time,app_version_int,installation_id,daily_error_events_count,daily_realtime_events_count,health_monitor_sample,android_id,adid_reporting_enabled,ad_network_app_id,dynamite_version,safelisted_events,ga_app_id",
                    "app_id TEXT NOT NULL, app_instance_id TEXT, gmp_app_id TEXT, resettable_device_id_hash TEXT, last_bundle_index INTEGER NOT NULL, last_bundle_start_timestamp INTEGER, last_bundle_end_timestamp INTEGER NOT NULL, app_version TEXT, app_store TEXT, gmp_version INTEGER, dev_cert_hash INTEGER, measurement_enabled INTEGER, day INTEGER, daily_public_events_count INTEGER, daily_events_count INTEGER, daily_conversions_count INTEGER, config_fetched_time INTEGER, failed_config_fetch_time INTEGER, app_version_int INTEGER, installation_id TEXT, daily_error_events_count INTEGER, daily_realtime_events_count INTEGER, health_monitor_sample TEXT, android_id INTEGER, adid_reporting_enabled INTEGER, ad_network_app_id TEXT, dynamite_version INTEGER, safelisted_events TEXT, ga_app_id TEXT, PRIMARY KEY (app_id)"},
            {QUEUE, "app_id,bundle_end_timestamp,data,has_realtime,retry_count",
                    "app_id TEXT NOT NULL, bundle_end_timestamp INTEGER NOT NULL, data BLOB NOT NULL, has_realtime INTEGER, retry_count INTEGER"},
            {RAW_EVENTS, "app_id,name,timestamp,metadata_fingerprint,data,realtime",
                    "app_id TEXT NOT NULL, name TEXT NOT NULL, timestamp INTEGER NOT NULL, metadata_fingerprint INTEGER NOT NULL, data BLOB NOT NULL, realtime INTEGER"},
            {RAW_EVENTS_METADATA, "app_id,metadata_fingerprint,metadata",
                    "app_id TEXT NOT NULL, metadata_fingerprint INTEGER NOT NULL, metadata BLOB NOT NULL, PRIMARY KEY (app_id, metadata_fingerprint)"},
            {EVENT_FILTERS, "app_id,audience_id,filter_id,event_name,session_scoped,data",
                    "app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, filter_id INTEGER NOT NULL, event_name TEXT NOT NULL, session_scoped BOOLEAN, data BLOB NOT NULL, PRIMARY KEY (app_id, event_name, audience_id, filter_id)"},
            {PROPERTY_FILTERS, "app_id,audience_id,filter_id,property_name,session_scoped,data",
                    "app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, filter_id INTEGER NOT NULL, property_name TEXT NOT NULL, session_scoped BOOLEAN, data BLOB NOT NULL, PRIMARY KEY (app_id, property_name, audience_id, filter_id)"},
            {AUDIENCE_FILTER_VALUES, "app_id,audience_id,current_results",
                    "app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, current_results BLOB, PRIMARY KEY (app_id, audience_id)"},
            {APP_COUNTERS, "app_id,first_open_count,previous_install_count",
                    "app_id TEXT NOT NULL, first_open_count INTEGER NOT NULL, previous_install_count INTEGER, PRIMARY KEY (app_id)"},
            {MAIN_EVENT_PARAMS, "app_id,event_id,children_to_process,main_event",
                    "app_id TEXT NOT NULL, event_id TEXT NOT NULL, children_to_process INTEGER NOT NULL, main_event BLOB NOT NULL, PRIMARY KEY (app_id)"},
            {DEFAULT_EVENT_PARAMS, "app_id,parameters",
                    "app_id TEXT NOT NULL, parameters BLOB NOT NULL, PRIMARY KEY (app_id)"},
            {CONSENT_SETTINGS, "app_id,consent_state",
                    "app_id TEXT NOT NULL, consent_state TEXT NOT NULL, PRIMARY KEY (app_id)"},
    };
    public final MeasurementDatabase database;

    public DatabaseOpenHelper(MeasurementDatabase database, Context context, String name) {
        super(context, name, null, 1);
        this.database = database;
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        DatabaseHelper retry = MeasurementDatabase.helper(this.database);
        if (!retry.canRetry(3600000L)) {
            throw new SQLiteException("Database open failed");
        }
        try {
            return super.getWritableDatabase();
        } catch (SQLiteException e) {
            retry.start();
            AppServiceLocator.getLogger().getErrorLogger().log("Opening the database failed", e);
            throw e;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        DatabaseSchemaUtils.restrictDatabaseFile(AppServiceLocator.getLogger(), db);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        for (String[] table : TABLES) {
            DatabaseSchemaUtils.ensureTableSchema(AppServiceLocator.getLogger(), db, table[0],
                    "CREATE TABLE IF NOT EXISTS " + table[0] + " (" + table[2] + ")", table[1], null);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
