package app.config.flags;

import java.util.regex.Pattern;

public final class FlagPatterns {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    /** A setting that matches it makes the flags skip their stored sources. */
    public static final Pattern BYPASS_PATTERN = TRUE_PATTERN;
}
