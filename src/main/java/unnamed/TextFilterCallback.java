/*
 * Callback given a character range and its FontCodepointTable that returns a boolean, plus a
 * getValue accessor.
 */
package unnamed;

public interface TextFilterCallback {
    Object getValue();

    boolean filter(CharSequence charSequence, int start, int end, FontCodepointTable fontCodepointTable);
}
