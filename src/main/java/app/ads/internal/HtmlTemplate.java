package app.ads.internal;

/** Fills an ad's HTML template: each {@code %s} in turn with the next argument (missing ones leave it empty). */
public final class HtmlTemplate {
    private HtmlTemplate() {
    }

    public static String render(String template, String[] args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        int next = 0;
        for (int at = template.indexOf("%s"); at != -1; at = template.indexOf("%s", from)) {
            out.append(template, from, at);
            String arg = next < args.length ? args[next++] : null;
            out.append(arg == null ? "" : arg);
            from = at + 2;
        }
        return out.append(template.substring(from)).toString();
    }
}
