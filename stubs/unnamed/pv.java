// Stand-in for kotlinx.coroutines.Job (obfuscated name): b(cause) is cancel(cause) (see Job).
package unnamed;

public interface pv extends Job {
}
