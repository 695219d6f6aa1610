/*
 * Declares five fixed error kinds, from Network through Unknown.
 */
package unnamed;

public enum ErrorKind {
    Network,
    Api,
    Parse,
    Backoff,
    Unknown;
}
