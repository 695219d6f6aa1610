package unnamed

/** Removes contacts by key through a lazily opened ContactDao (LauncherTask's last kind). */
class ContactChecker(val daoHolder: Lazy<ContactDao>)
