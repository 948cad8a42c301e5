/*
 * Stand-in: the platform text input service of a field; no field is composed by it here.
 */
package unnamed;

public class Platform {
}
