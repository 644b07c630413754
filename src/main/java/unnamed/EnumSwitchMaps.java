/*
 * Builds lookup tables once, at class load, that turn an enum constant's ordinal into a case
 * number starting at 1, so switches over Phase and Kind can branch on plain ints through the two
 * public arrays. Each table is sized to its enum's constant count and filled one slot at a time.
 * Each assignment has its own try block catching NoSuchFieldError, so a failing entry leaves only
 * that slot at zero and the later slots are still filled. A slot left at zero matches no case
 * number.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by Phase ordinal: ordinals 0 to 3 give case numbers 1 to 4, so ordinal 2 gives 3.
     */
    public static final int[] $SwitchMap$unnamed$Phase;
    /**
     * Indexed by Kind ordinal, not in sequence: ordinal 0 gives 1, ordinal 2 gives 2, ordinal 3
     * gives 3 and ordinal 1 gives 4.
     */
    public static final int[] $SwitchMap$unnamed$Kind;

    static {
        int[] phaseMap = new int[Phase.values().length];
        try {
            phaseMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            phaseMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            phaseMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            phaseMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$Phase = phaseMap;
        int[] kindMap = new int[Kind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[3] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[1] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // Category ordinals 0, 1, 4, 2, 3, 5 receive case numbers 1 to 6 in that order, so ordinal
        // 4 gets 3.
        int[] categoryMap = new int[Category.values().length];
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            categoryMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            categoryMap[4] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            categoryMap[2] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            categoryMap[3] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            categoryMap[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        // Level ordinals 0 to 2 map straight to 1 to 3.
        int[] levelMap = new int[Level.values().length];
        try {
            levelMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            levelMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            levelMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        // ResultUseMode ordinals 1, 2, 0 get 1, 2, 3, so MUST_USE maps to 1 and UNSPECIFIED,
        // ordinal 0, maps to 3.
        int[] resultUseModeMap = new int[ResultUseMode.values().length];
        try {
            resultUseModeMap[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            resultUseModeMap[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            resultUseModeMap[0] = 3;
        } catch (NoSuchFieldError unused) {
        }
        // Stage ordinals 0 to 6 map to 1 to 7 in order.
        int[] stageMap = new int[Stage.values().length];
        try {
            stageMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stageMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stageMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stageMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stageMap[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stageMap[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stageMap[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        // The stored array has one slot per Kind constant, with the case numbers set above.
        $SwitchMap$unnamed$Kind = kindMap;
        // Style ordinals 0 to 5 map to 1 to 6 in order.
        int[] styleMap = new int[Style.values().length];
        try {
            styleMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            styleMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            styleMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            styleMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            styleMap[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            styleMap[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        // Variant ordinals 0 to 2 map to 1 to 3.
        int[] variantMap = new int[Variant.values().length];
        try {
            variantMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            variantMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            variantMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        // Status ordinals 0 to 3 map to 1 to 4.
        int[] statusMap = new int[Status.values().length];
        try {
            statusMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            statusMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            statusMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            statusMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // Priority ordinals 1, 2, 0 get 1, 2, 3, so ordinal 0 ends up with the highest case
        // number.
        int[] priorityMap = new int[Priority.values().length];
        try {
            priorityMap[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            priorityMap[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            priorityMap[0] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
