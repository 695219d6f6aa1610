/*
 * Stateless singleton State for the idle case, printed as "Idle()".
 */
package unnamed;

public final class IdleState extends State {

    public final static IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }

}
