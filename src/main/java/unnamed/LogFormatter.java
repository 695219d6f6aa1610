package unnamed;

import java.util.List;

/**
 * Text the user typed, made fit for a report line: each of the given sensitive values (a name, a
 * number) is masked, and line breaks become " / " so the report keeps one line per field.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static String format(String text, List<?> sensitive) {
        String out = text;
        for (Object value : sensitive) {
            String s = String.valueOf(value);
            if (!s.isEmpty()) {
                out = out.replace(s, "***");
            }
        }
        return out.replaceAll("\\s*\\R\\s*", " / ");
    }
}
