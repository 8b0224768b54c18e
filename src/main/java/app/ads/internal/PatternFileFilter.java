package app.ads.internal;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/** The files whose name matches a pattern. */
public final class PatternFileFilter implements FileFilter {
    private final Pattern pattern;

    public PatternFileFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File file) {
        return pattern.matcher(file.getName()).matches();
    }
}
