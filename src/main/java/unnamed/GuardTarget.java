package unnamed;

/** What an incoming-call readiness item checks (a SystemPermission). */
public interface GuardTarget {
    String name();
}
