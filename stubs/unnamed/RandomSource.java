// Stand-in for kotlin.random.Random / PlatformImplementations: the current random provider.
package unnamed;

public final class RandomSource {
    public static final RandomHolder current = new RandomHolder();
}
