// Stand-in for a paging library's data source: serves pages out of a backing list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PageSource {
    public final List rows;

    public PageSource(List rows) {
        this.rows = rows;
    }

    /** Adds the rows from offset (at most limit) to items; returns the next page's index, or null at the end. */
    public Object load(ArrayList items, int pageIndex, int offset, int limit) {
        int end = Math.min(rows.size(), offset + limit);
        items.addAll(rows.subList(Math.min(offset, end), end));
        return end < rows.size() ? pageIndex + 1 : null;
    }
}
