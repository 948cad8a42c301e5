/*
 * kotlin's Lambda under another shrunk name: LambdaBase does the work.
 */
package unnamed;

public abstract class KotlinLambda extends LambdaBase {
    public KotlinLambda(int arity) {
        super(arity);
    }
}
