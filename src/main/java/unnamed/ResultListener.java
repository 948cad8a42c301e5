/*
 * Callback interface through which a single ResultValue is delivered to a Listener.
 */
package unnamed;

public interface ResultListener extends Listener {
   void onResult(ResultValue result);
}
