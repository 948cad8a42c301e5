/*
 * Stand-in for kotlin's regex function references: NEXT is MatchResult's next, the match after one.
 */
package unnamed;

import kotlin.text.MatchResult;

public final class RegexFunctionRefs {
    public static final Function1Adapter NEXT = match -> ((MatchResult) match).next();
}
