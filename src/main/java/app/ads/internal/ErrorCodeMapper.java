package app.ads.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The code that a telemetry event reports for an error's message: the first number it holds, if any. */
public final class ErrorCodeMapper {
    private static final Pattern CODE = Pattern.compile("\\d+");

    public String mapMessage(String message) {
        if (message == null) {
            return null;
        }
        Matcher matcher = CODE.matcher(message);
        return matcher.find() ? matcher.group() : null;
    }
}
