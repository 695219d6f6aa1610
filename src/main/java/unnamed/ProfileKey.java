package unnamed;

/** The outcome of a teaching session that the profile store saves (ResultSourceA or ResultSourceB). */
public interface ProfileKey {
}
