/*
 * Stand-in: a function of any arity (kotlin's Function).
 */
package unnamed;

public interface AnyFunction extends kotlin.Function<Object> {
}
