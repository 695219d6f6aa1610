/*
 * Builds a static lookup table, sized from the nine values copied from StateKinds.VALUES, that
 * maps each index 0 to 8 to a case number from 1 to 9.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    public static final int[] ordinalMap;

    static {
        int[] values = new int[9];
        System.arraycopy(StateKinds.VALUES, 0, values, 0, 9);
        int[] map = new int[values.length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Index 6 takes case 3, so indices 2 to 5 take cases 4 to 7 and the mapping is not
            // simply index plus one.
            map[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[5] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        ordinalMap = map;
    }
}
