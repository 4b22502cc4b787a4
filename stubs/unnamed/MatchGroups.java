// Stand-in for the Kotlin runtime's MatchResult.groupValues: each group's text, "" for an unmatched one.
package unnamed;

import java.util.AbstractList;

public final class MatchGroups extends AbstractList<String> {
    private final MatchResultHolder match;

    public MatchGroups(MatchResultHolder match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String group = match.matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }
}
