/*
 * Declares a generic interface over three type parameters with no methods.
 */
package functional;

public interface TriFunction<P1, P2, R> {
}
