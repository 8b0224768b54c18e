/*
 * Holds parallel string tables of parameter names and translates a name by position. mapName finds
 * the name in a source table and returns the entry at the same index of a target table, and
 * isReserved checks membership in the reserved table. The one-argument mapName pairs
 * EVENT_PARAM_NAMES with PARAM_PLACEHOLDERS, so entries must keep their order: moving one changes
 * what it maps to.
 */
package app.analytics.internal;

import obfuse.NPStringFog;

/**
 * ParamNameTables
 */
public final class ParamNameTables {

    /**
     * EVENT_PARAM_NAMES
     */
    public static final String[] EVENT_PARAM_NAMES = {NPStringFog.decode(""), "engagement_time_msec",
            NPStringFog.decode(""), "ad_event_id", NPStringFog.decode(""),
            "ga_error", NPStringFog.decode(""), "ga_error_length",
            NPStringFog.decode(""), "ga_screen",
            NPStringFog.decode(""), "ga_screen_id",
            NPStringFog.decode(""), "ga_previous_class",
            NPStringFog.decode(""), "manual_tracking",
            NPStringFog.decode(""), "message_id",
            NPStringFog.decode(""), "message_time",
            NPStringFog.decode(""), "message_type",
            NPStringFog.decode(""), "previous_os_version",
            NPStringFog.decode(""), "update_with_analytics",
            NPStringFog.decode(""), "system_app",
            NPStringFog.decode(""), "previous_install_count",
            NPStringFog.decode(""), "ga_extra_params_ct",
            NPStringFog.decode(""), "ga_list_length", NPStringFog.decode(""),
            "ga_event_name", NPStringFog.decode(""), "cached_campaign",
            NPStringFog.decode(""), "ga_session_number",
            NPStringFog.decode(""), "campaign_extra_referrer",
            NPStringFog.decode(""), "firebase_feature_rollouts",
            NPStringFog.decode(""), "firebase_error",
            NPStringFog.decode(""), "firebase_error_length",
            NPStringFog.decode(""), "firebase_screen",
            NPStringFog.decode(""), "firebase_screen_id",
            NPStringFog.decode(""), "firebase_previous_class",
            NPStringFog.decode(""), "session_number",
            NPStringFog.decode("")};

    /**
     * PARAM_PLACEHOLDERS
     */
    public static final String[] PARAM_PLACEHOLDERS = {NPStringFog.decode(""), "", NPStringFog.decode(""), "",
            NPStringFog.decode(""), "", NPStringFog.decode(""), "", NPStringFog.decode(""),
            "", NPStringFog.decode(""), "", NPStringFog.decode(""), "",
            NPStringFog.decode(""), "", NPStringFog.decode(""), "",
            NPStringFog.decode(""), "", NPStringFog.decode(""), "",
            NPStringFog.decode(""), "", NPStringFog.decode(""), "", NPStringFog.decode(""),
            "", NPStringFog.decode(""), "", NPStringFog.decode(""), "",
            NPStringFog.decode(""), "", NPStringFog.decode(""), "", NPStringFog.decode(""),
            "", NPStringFog.decode(""), "", NPStringFog.decode(""), "",
            NPStringFog.decode(""), "", NPStringFog.decode(""), "", NPStringFog.decode(""),
            "", NPStringFog.decode(""), "", NPStringFog.decode(""), "", NPStringFog.decode(""),
            "", NPStringFog.decode(""), "", NPStringFog.decode("")};

    /**
     * RESERVED_PARAM_NAMES
     */
    public static final String[] RESERVED_PARAM_NAMES = {NPStringFog.decode("")};

    /**
     * ITEM_PARAM_NAMES
     */
    public static final String[] ITEM_PARAM_NAMES = {NPStringFog.decode(""), "coupon",
            NPStringFog.decode(""), "creative_slot", NPStringFog.decode(""),
            "discount", NPStringFog.decode(""), "item_id", NPStringFog.decode(""),
            "item_category", NPStringFog.decode(""), "item_category3",
            NPStringFog.decode(""), "item_category5",
            NPStringFog.decode(""), "item_list_id",
            NPStringFog.decode(""), "item_variant", NPStringFog.decode(""),
            "payment_type", NPStringFog.decode(""), "promotion_id",
            NPStringFog.decode(""), "quantity", NPStringFog.decode(""),
            "shipping_tier", NPStringFog.decode(""), "transaction_id", NPStringFog.decode(""),
            "item_list", NPStringFog.decode(""), "checkout_option",
            NPStringFog.decode("")};

    /** The name that stands at the same index of the target table as the name does in the source table; else the name. */
    public static String mapName(String name, String[] source, String[] target) {
        // A null name skips the search and comes back as null.
        if (name != null) {
            // Only indices below the shorter table's length are searched, so there is no
            // out-of-bounds read. For example, with source {a, b, c} and target {x, y}, mapName(b)
            // returns y but mapName(c) returns c unchanged.
            for (int i = 0; i < Math.min(source.length, target.length); i++) {
                // The first match wins, so if a name occurs twice in source, the earlier index
                // decides the result.
                if (name.equals(source[i])) {
                    return target[i];
                }
            }
        }
        // A name that is not in the searched range is returned as given.
        return name;
    }

    public static String mapName(String name) {
        // Translates with the event-parameter table as source and PARAM_PLACEHOLDERS as target.
        return mapName(name, EVENT_PARAM_NAMES, PARAM_PLACEHOLDERS);
    }

    public static boolean isReserved(String name) {
        for (String reserved : RESERVED_PARAM_NAMES) {
            // equals is called on the table entry, so the name itself is never dereferenced and a
            // null name never yields true.
            if (reserved.equals(name)) {
                return true;
            }
        }
        // Reached when no entry matched, including when the table is empty.
        return false;
    }
}
