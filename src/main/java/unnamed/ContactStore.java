package unnamed;

/** Deletes saved contacts (the delete step of LauncherTask kind 2). */
public interface ContactStore {
    void deleteContact(String id);
}
