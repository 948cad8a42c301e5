/*
 * Stand-in for Compose's runtime checks: throwUnsupported refuses an operation that the object doesn't
 * support; checkArity checks that an object is a function of the given arity before a cast. Also
 * the tune editor's screen (tuneScreen).
 */
package unnamed;

public final class TuneAndCastChecks {
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /** The tune editor's screen as ReportSettingsContent calls it; the root screen draws it. */
    public static void tuneScreen(EditorViewModel editor, PageController controller, PictureLoader loader, Composer composer, int changed) {
        RootScreen.of(editor).tune(controller, composer);
    }

    public static Object checkArity(int arity, Object function) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
