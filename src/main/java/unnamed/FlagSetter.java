/*
 * A Transformer that writes one boolean into a PreferenceMap: kind picks which SolverContext key
 * receives enabled, and apply2 returns Unit after the single putBoolean.
 */
package unnamed;

import kotlin.Unit;

public final class FlagSetter implements Transformer {
    /**
     * Values 0 to 6 map, in that order, to keys R, F, I, K, O, P and L; any other value, negatives
     * included, writes KEY_G.
     */
    public final int kind;
    public final boolean enabled;

    public FlagSetter(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object apply2(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean value = this.enabled;
        // The cast throws ClassCastException when obj is not a PreferenceMap.
        PreferenceMap mutablePreferences = (PreferenceMap) obj;
        switch (kind) {
            case 0:
                // getClass on the map throws NullPointerException before any write when obj is
                // null; every branch does the same.
                mutablePreferences.getClass();
                mutablePreferences.putBoolean(SolverContext.KEY_R, value);
                return unit;
            case 1:
                mutablePreferences.getClass();
                mutablePreferences.putBoolean(SolverContext.KEY_F, value);
                return unit;
            case 2:
                mutablePreferences.getClass();
                mutablePreferences.putBoolean(SolverContext.KEY_I, value);
                return unit;
            case 3:
                mutablePreferences.getClass();
                mutablePreferences.putBoolean(SolverContext.KEY_K, value);
                return unit;
            case 4:
                mutablePreferences.getClass();
                mutablePreferences.putBoolean(SolverContext.KEY_O, value);
                return unit;
            case 5:
                mutablePreferences.getClass();
                mutablePreferences.putBoolean(SolverContext.KEY_P, value);
                return unit;
            case 6:
                mutablePreferences.getClass();
                mutablePreferences.putBoolean(SolverContext.KEY_L, value);
                return unit;
            // Example: kind 9 lands here and sets KEY_G to enabled.
            default:
                mutablePreferences.getClass();
                mutablePreferences.putBoolean(SolverContext.KEY_G, value);
                return unit;
        }
    }
}
