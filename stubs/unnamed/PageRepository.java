// Stand-in for a paging library's repository holding its data source.
package unnamed;

public class PageRepository {
    public final PageSource source;

    public PageRepository(PageSource source) {
        this.source = source;
    }

    public static PageSource getSource(PageRepository repository) {
        return repository.source;
    }
}
