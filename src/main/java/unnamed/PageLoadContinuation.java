package unnamed;

import java.util.ArrayList;

public final class PageLoadContinuation extends lp3 implements re1 {
    public final PageRepository repository;
    public final ArrayList items;
    public final int pageIndex;
    public final int offset;
    public final int limit;

    public PageLoadContinuation(PageRepository repository, ue0 continuation, ArrayList items, int pageIndex, int offset, int limit) {
        super(2, continuation);
        this.repository = repository;
        this.items = items;
        this.pageIndex = pageIndex;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((PageLoadContinuation) this.g((ue0) p2, (ag0) p1)).k(uy3.a);
    }

    @Override
    public final ue0 g(ue0 continuation, Object obj) {
        int offset = this.offset;
        int limit = this.limit;
        return new PageLoadContinuation(repository, continuation, items, pageIndex, offset, limit);
    }

    @Override
    public final Object k(Object p1) {
        dl5.b(p1);
        PageSource source = PageRepository.getSource(repository);
        int offset = this.offset;
        int limit = this.limit;
        return source.load(items, pageIndex, offset, limit);
    }
}
