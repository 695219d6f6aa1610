// Stand-in for okio.Path: a hierarchical path held as UTF-8 bytes, with okio's parsing, parent and
// resolve rules. Paths made here are OkioPath instances (OkioPath adds nothing), so a value
// produced for the zip code can also be cast to OkioPath by the storage code.
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZipPath implements Comparable<ZipPath> {
    /** okio's Path.DIRECTORY_SEPARATOR. */
    public static final String SEPARATOR = File.separator;

    /** The path text as UTF-8 bytes. */
    public final ByteSequence file;

    public ZipPath(ByteSequence file) {
        this.file = file;
    }

    // ---- parsing (okio Buffer.toPath) ----

    static boolean isSlash(char c) {
        return c == '/' || c == '\\';
    }

    static boolean startsWithVolumeLetterAndColon(String text, int from, char slash) {
        if (slash != '\\' || text.length() - from < 2 || text.charAt(from + 1) != ':') {
            return false;
        }
        char letter = text.charAt(from);
        return (letter >= 'a' && letter <= 'z') || (letter >= 'A' && letter <= 'Z');
    }

    /** okio's String.toPath(normalize): folds repeated slashes and "." parts; with normalize, also "..". */
    static OkioPath parse(String text, boolean normalize) {
        StringBuilder result = new StringBuilder();
        int index = 0;
        Character slash = null;
        int leadingSlashCount = 0;
        while (index < text.length() && isSlash(text.charAt(index))) {
            if (slash == null) {
                slash = text.charAt(index);
            }
            leadingSlashCount++;
            index++;
        }
        boolean windowsUncPath = leadingSlashCount >= 2 && slash == '\\';
        if (windowsUncPath) {
            result.append(slash).append(slash);
        } else if (leadingSlashCount > 0) {
            result.append(slash);
        } else {
            int limit = -1;
            for (int i = index; i < text.length(); i++) {
                if (isSlash(text.charAt(i))) {
                    limit = i;
                    break;
                }
            }
            if (slash == null) {
                slash = limit == -1 ? SEPARATOR.charAt(0) : text.charAt(limit);
            }
            if (startsWithVolumeLetterAndColon(text, index, slash)) {
                int take = limit == index + 2 ? 3 : 2;
                result.append(text, index, index + take);
                index += take;
            }
        }
        boolean absolute = result.length() > 0;
        List<String> parts = new ArrayList<>();
        while (index <= text.length()) {
            int limit = index;
            while (limit < text.length() && !isSlash(text.charAt(limit))) {
                limit++;
            }
            String part = text.substring(index, limit);
            index = limit + 1;
            if (part.equals("..")) {
                if (absolute && parts.isEmpty()) {
                    // A ".." that would climb above the root is dropped.
                } else if (!normalize || parts.isEmpty() || parts.get(parts.size() - 1).equals("..")) {
                    parts.add(part);
                } else {
                    // With normalize on a UNC path this can drop the server part: \\server\..
                    // gives \\ here, while okio keeps the single part of a UNC path and gives
                    // \\server.
                    parts.remove(parts.size() - 1);
                }
            } else if (!part.equals(".") && !part.isEmpty()) {
                parts.add(part);
            }
            if (limit >= text.length()) {
                break;
            }
        }
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                result.append(slash);
            }
            result.append(parts.get(i));
        }
        if (result.length() == 0) {
            result.append('.');
        }
        return new OkioPath(ByteSequence.copyFromUtf8(result.toString()));
    }

    // ---- structure ----

    /** Length of the root ("/", "C:\", "\\server"), or -1 for a relative path. */
    public final int rootLength() {
        String text = toString();
        if (text.isEmpty()) {
            return -1;
        }
        if (text.charAt(0) == '/') {
            return 1;
        }
        if (text.charAt(0) == '\\') {
            if (text.length() > 2 && text.charAt(1) == '\\') {
                int uncRootEnd = text.indexOf('\\', 2);
                return uncRootEnd == -1 ? text.length() : uncRootEnd;
            }
            return 1;
        }
        if (text.length() > 2 && text.charAt(1) == ':' && text.charAt(2) == '\\') {
            char letter = text.charAt(0);
            if ((letter >= 'a' && letter <= 'z') || (letter >= 'A' && letter <= 'Z')) {
                return 3;
            }
        }
        return -1;
    }

    public final boolean isAbsolute() {
        return rootLength() != -1;
    }

    private int indexOfLastSlash() {
        String text = toString();
        // For a path holding both kinds, such as a/b\c, this takes the later slash (index 3,
        // parent a/b); okio's Path takes the last '/' whenever there is one (index 1, parent a).
        return Math.max(text.lastIndexOf('/'), text.lastIndexOf('\\'));
    }

    private Character volumeLetter() {
        String text = toString();
        if (text.length() >= 2 && text.charAt(1) == ':' && text.indexOf('/') == -1) {
            char letter = text.charAt(0);
            if ((letter >= 'a' && letter <= 'z') || (letter >= 'A' && letter <= 'Z')) {
                return letter;
            }
        }
        return null;
    }

    private char slashOrDefault() {
        String text = toString();
        if (text.indexOf('/') != -1) {
            return '/';
        }
        if (text.indexOf('\\') != -1) {
            return '\\';
        }
        return SEPARATOR.charAt(0);
    }

    /** The enclosing path, or null for ".", a root, or a path ending in "..". */
    public final ZipPath parent() {
        String text = toString();
        if (text.equals(".") || text.equals("/") || text.equals("\\") || text.equals("..")
                || text.endsWith("/..") || text.endsWith("\\..")) {
            return null;
        }
        int lastSlash = indexOfLastSlash();
        Character volume = volumeLetter();
        if (lastSlash == 2 && volume != null) {
            return text.length() == 3 ? null : new OkioPath(ByteSequence.copyFromUtf8(text.substring(0, 3)));
        }
        if (lastSlash == 1 && text.startsWith("\\\\")) {
            return null;
        }
        if (lastSlash == -1 && volume != null) {
            return text.length() == 2 ? null : new OkioPath(ByteSequence.copyFromUtf8(text.substring(0, 2)));
        }
        if (lastSlash == -1) {
            return new OkioPath(ByteSequence.copyFromUtf8("."));
        }
        if (lastSlash == 0) {
            return new OkioPath(ByteSequence.copyFromUtf8(text.substring(0, 1)));
        }
        return new OkioPath(ByteSequence.copyFromUtf8(text.substring(0, lastSlash)));
    }

    /** okio's path / child: an absolute child replaces this path; ".." parts are kept. */
    public final ZipPath resolve(String child) {
        return resolve(parse(child, false), false);
    }

    public final ZipPath resolve(ZipPath child, boolean normalize) {
        if (child.isAbsolute() || child.volumeLetter() != null) {
            return child;
        }
        String text = toString();
        char slash = text.indexOf('/') != -1 || text.indexOf('\\') != -1 ? slashOrDefault() : child.slashOrDefault();
        StringBuilder joined = new StringBuilder(text);
        if (joined.length() > 0) {
            joined.append(slash);
        }
        joined.append(child.toString());
        return parse(joined.toString(), normalize);
    }

    public final File toFile() {
        return new File(toString());
    }

    @Override
    public final int compareTo(ZipPath other) {
        return file.compareTo(other.file);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ZipPath && ((ZipPath) other).file.equals(file);
    }

    @Override
    public final int hashCode() {
        return file.hashCode();
    }

    @Override
    public final String toString() {
        return file.asString();
    }
}
