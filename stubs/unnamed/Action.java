// Stand-in for kotlin.jvm.functions.Function0 as SettingsTask implements it (a click or confirm
// action handed to the settings rows and dialogs as an Initializer): the body is named run, and
// invoke/initialize reach it.
// EnumSwitchMaps also reads Action as an enum of five constants (Action.values(), an ordinal table
// that nothing reads): they are the nested Ordinal, named by ordinal.
package unnamed;

public interface Action extends HintActions {
    Object run();

    enum Ordinal { ACTION_0, ACTION_1, ACTION_2, ACTION_3, ACTION_4 }

    static Ordinal[] values() {
        return Ordinal.values();
    }

    @Override
    default Object initialize() {
        return run();
    }
}
