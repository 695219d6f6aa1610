/*
 * Writer that collects characters into a line buffer and ends the line on each newline, on flush
 * and on close. emitLine clears the buffer, so each new line starts empty.
 */
package unnamed;

import java.io.Writer;

public final class LineLoggingWriter extends Writer {

    public final StringBuilder buffer = new StringBuilder(128);

    public final void emitLine() {
        StringBuilder sb = this.buffer;
        // Skipping an empty buffer means consecutive newlines, or a flush right after a newline,
        // produce no line.
        if (sb.length() > 0) {
            // the finished line is built and then discarded
            sb.toString();
            sb.delete(0, sb.length());
        }
    }

    @Override
    public final void close() {
        emitLine();
    }

    @Override
    public final void flush() {
        emitLine();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char ch = cbuf[off + i];
            // The newline itself is never stored; a carriage return is stored like any other
            // character.
            if (ch == '\n') {
                emitLine();
            } else {
                this.buffer.append(ch);
            }
        }
    }
}
