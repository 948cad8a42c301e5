/*
 * Stand-in: a container (a surface with a title, a text and a body, in colours that are not
 * drawn); emits a node with the modifier that holds the contents given.
 */
package unnamed;

public final class ContainerComposables {
    public static void container(Modifier modifier, ContentLambda first, ContentLambda second, StyleSpec style, long firstColor, long secondColor, long thirdColor, long fourthColor, ContentLambda third, Composer composer, int changed) {
        composer.startNode(modifier);
        for (ContentLambda content : new ContentLambda[] {first, second, third}) {
            if (content != null) content.h(composer, 0);
        }
        composer.p(true);
    }
}
