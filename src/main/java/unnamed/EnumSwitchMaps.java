/*
 * Builds, once when the class is initialized, tables that turn an enum constant's position into
 * the 1-based case number a switch branches on. Each table is an int array sized by that enum's
 * values().length, so it has one slot per constant. Slots that are never written keep 0, which no
 * case number uses, so those constants reach the default branch. Every write sits in its own try
 * block catching NoSuchFieldError, so the writes are independent of each other. The three static
 * fields hold the tables built from Status, Category and Action.
 */
package unnamed;

// Ordinal-to-case tables used by enum switches.
public abstract class EnumSwitchMaps {
    /**
     * Holds the table built from Status below, not one sized by Mode: slot 0 gives case 1, slot 2
     * gives case 2 and slot 1 gives case 3.
     */
    public static final int[] $SwitchMap$unnamed$Mode;
    /**
     * Holds the Category table: slots 0 through 11 give cases 1 through 12, and any Category
     * constant at position 12 or later stays 0.
     */
    public static final int[] $SwitchMap$unnamed$Stage;
    /**
     * Holds the Action table: slot 4 gives case 1, slot 0 gives case 2 and slot 1 gives case 3,
     * while slots 2 and 3 stay 0.
     */
    public static final int[] $SwitchMap$unnamed$Style;

    static {
        // Slots are written by literal index, so Mode needs at least 3 constants. A shorter enum
        // makes the write throw ArrayIndexOutOfBoundsException, which the NoSuchFieldError
        // handlers do not catch, and class initialization then fails.
        int[] modeMap = new int[Mode.values().length];
        try {
            modeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        // Kind cases run in reverse position order: slot 2 is case 1, slot 1 is case 2 and slot 0
        // is case 3.
        int[] kindMap = new int[Kind.values().length];
        try {
            kindMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        // Level maps slots 0, 1 and 2 to cases 1, 2 and 3 in order.
        int[] levelMap = new int[Level.values().length];
        try {
            levelMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levelMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levelMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Status case numbers follow the switch's case order, not position order: slot 0 is case
        // 1, slot 2 is case 2 and slot 1 is case 3.
        int[] statusMap = new int[Status.values().length];
        try {
            statusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        // A switch that reads the Mode-named field gets these Status case numbers, so reordering
        // the Status writes above changes that switch's branches.
        $SwitchMap$unnamed$Mode = statusMap;
        // Stage needs at least 4 constants. Slots 0 to 3 map straight to cases 1 to 4.
        int[] stageMap = new int[Stage.values().length];
        try {
            stageMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Phase needs at least 7 constants. Slots 0 to 6 map to cases 1 to 7 in order.
        int[] phaseMap = new int[Phase.values().length];
        try {
            phaseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        // Category has twelve writes in position order. This is the only table over ten entries
        // that keeps case number equal to position plus one throughout.
        int[] categoryMap = new int[Category.values().length];
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[11] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Stage = categoryMap;
        // Style needs at least 8 constants. Slots 0 to 7 map to cases 1 to 8.
        int[] styleMap = new int[Style.values().length];
        try {
            styleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        // Direction, Priority and Source each map slots 0, 1 and 2 to cases 1, 2 and 3.
        int[] directionMap = new int[Direction.values().length];
        try {
            directionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] priorityMap = new int[Priority.values().length];
        try {
            priorityMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            priorityMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            priorityMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] sourceMap = new int[Source.values().length];
        try {
            sourceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Action writes only slots 4, 0 and 1, so Action needs at least 5 constants and its
        // constants at positions 2 and 3 fall to the default branch.
        int[] actionMap = new int[Action.values().length];
        try {
            actionMap[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Style = actionMap;
        // Format writes slots in scrambled order, for example slot 14 as case 1 and slot 0 as case
        // 15. Every slot from 0 to 15 is written exactly once, so Format needs at least 16
        // constants and none of the first 16 keeps 0.
        int[] formatMap = new int[Format.values().length];
        try {
            formatMap[14] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[7] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[11] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[12] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[3] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[9] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[10] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[13] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[1] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[0] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[15] = 16;
        } catch (NoSuchFieldError e) {}
        // Policy gives slots 1, 2 and 3 the cases 1 to 3 and moves slot 0 to the last case, 4.
        int[] policyMap = new int[Policy.values().length];
        try {
            policyMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            policyMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            policyMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            policyMap[0] = 4;
        } catch (NoSuchFieldError e) {}
        // AutomationStep writes slots 0, 2, 4, 3, 1, 5, 6 as cases 1 to 7, so slot 1 becomes case
        // 5 and slot 4 becomes case 3.
        int[] stepMap = new int[AutomationStep.values().length];
        try {
            stepMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        // Variant needs at least 6 constants. Slots 0 to 5 map to cases 1 to 6.
        int[] variantMap = new int[Variant.values().length];
        try {
            variantMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        // Choice has its two slots swapped: slot 1 is case 1 and slot 0 is case 2.
        int[] choiceMap = new int[Choice.values().length];
        try {
            choiceMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            choiceMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        // Strategy reverses its first three slots (2, 1, 0 give cases 1, 2, 3), then slots 3 and 4
        // keep order as cases 4 and 5.
        int[] strategyMap = new int[Strategy.values().length];
        try {
            strategyMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            strategyMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            strategyMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            strategyMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            strategyMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        // Option gives slot 1 case 1, slot 2 case 2 and slot 0 case 3.
        int[] optionMap = new int[Option.values().length];
        try {
            optionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
