/*
 * Splits a string into lines lazily, treating \n, \r and the pair \r\n each as one terminator and
 * dropping the terminators. hasNext scans for the next line's bounds and caches them; next hands
 * out that line and moves past its terminator. Any string, even an empty one, yields at least one
 * line. A trailing terminator yields a final empty line, so a followed by \n gives a and then an
 * empty string.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator, MutableCollectionMarker {

    public final String text;
    /**
     * 0 means the next line has not been located yet, 1 means lineEnd and nextStart describe a
     * ready line, and 2 means iteration is finished.
     */
    public int state;
    public int position;
    public int lineEnd;
    /**
     * Length of the terminator after lineEnd, 1 or 2, or -1 once the last line has been found; the
     * negative value ends iteration on the following hasNext.
     */
    public int nextStart;

    public LineIterator(String text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        boolean result;
        // Repeated hasNext calls without next reuse the cached result instead of rescanning.
        if (this.state != 0) {
            result = this.state == 1;
            return result;
        }

        final int pos = this.nextStart;
        if (pos < 0) {
            this.state = 2;
            return false;
        }

        final String text = this.text;
        final int length = text.length();
        int i = this.position;
        int lineEnd;
        int nextStart;

        while (true) {
            if (i >= length) {
                // Last line: no delimiter follows
                lineEnd = length;
                nextStart = -1;
                break;
            }
            final char c = text.charAt(i);
            if (c != '\n' && c != '\r') {
                ++i;
                continue;
            }
            lineEnd = i;
            nextStart = 1;
            // A \r directly followed by \n counts as one two-character terminator, so a\r\nb gives
            // a and b with no empty line between.
            if (c == '\r' && i + 1 < text.length()) {
                final char next = text.charAt(i + 1);
                if (next == '\n') {
                    nextStart = 2;
                }
            }
            break;
        }

        this.state = 1;
        this.nextStart = nextStart;
        this.lineEnd = lineEnd;
        return true;
    }

    @Override
    public final Object next() {

        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        final int start = this.position;
        final int lineEnd = this.lineEnd;
        // After the last line, nextStart is -1 and position lands one before the end, but it is
        // never read again because the next hasNext stops on the negative nextStart.
        this.position = lineEnd + this.nextStart;
        return this.text.subSequence(start, lineEnd).toString();
    }

    @Override
    public final void remove() {
        // The iterator is read-only; removal always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
