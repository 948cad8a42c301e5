/*
 * One regex match: its groups' texts, the whole match at index 0.
 */
package unnamed;

import java.util.regex.Matcher;

public final class MatchHolder {
    private final GroupValues groups = new GroupValues();

    public MatchHolder(Matcher matcher) {
        for (int i = 0; i <= matcher.groupCount(); i++) {
            groups.add(matcher.group(i));
        }
    }

    public GroupValues groupValues() {
        return groups;
    }
}
