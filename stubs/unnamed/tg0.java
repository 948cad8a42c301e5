/*
 * kotlin's Lambda under another shrunk name: LambdaBase does the work.
 */
package unnamed;

public abstract class tg0 extends LambdaBase {
    public tg0(int arity) {
        super(arity);
    }
}
