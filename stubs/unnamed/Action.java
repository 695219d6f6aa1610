// Stand-in for kotlin.jvm.functions.Function0 as SettingsTask implements it (a click or confirm
// action handed to the settings rows and dialogs as an Initializer): the body is named run, and
// invoke/initialize reach it.
// Note: EnumSwitchMaps also calls Action.values() as if Action were an enum (an ordinal table that
// nothing reads); that use cannot be the same type and is left unresolved.
package unnamed;

public interface Action extends HintActions {
    Object run();

    @Override
    default Object initialize() {
        return run();
    }
}
