package unnamed;

/**
 * A no-argument action run from a settings row or dialog. Implementers name the body run, perform or
 * invoke (or an Initializer name); each default calls the next round the cycle
 * invoke -> get -> create -> initialize -> run -> perform -> invoke, so whichever one a class
 * overrides is reached from any of them. A class overrides exactly one.
 */
public interface HintActions extends Initializer {
    @Override
    default Object initialize() {
        return run();
    }

    default Object run() {
        return perform();
    }

    default Object perform() {
        return invoke();
    }

    /** An action that runs body. */
    static HintActions of(Runnable body) {
        return new HintActions() {
            @Override
            public Object invoke() {
                body.run();
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    /** action itself when it is a HintActions, else one that invokes it; null stays null. */
    static HintActions of(Initializer action) {
        if (action == null || action instanceof HintActions) {
            return (HintActions) action;
        }
        return new HintActions() {
            @Override
            public Object invoke() {
                return action.invoke();
            }
        };
    }
}
