package unnamed;

/**
 * Value of the Tagged annotation. An annotation element must be an enum (or a primitive, String,
 * Class or annotation); nothing uses Tagged, so its one constant is the
 * default tag.
 */
public enum TagValue {
    DEFAULT
}
