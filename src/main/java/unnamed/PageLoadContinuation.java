/*
 * A coroutine body that loads one page. invoke builds a fresh copy bound to the given completion
 * and runs it at once. invokeSuspend rethrows a failed incoming result, then asks the repository's
 * source to load using the captured items, page index, offset and limit, and returns whatever load
 * returns.
 */
package unnamed;

import java.util.ArrayList;

public final class PageLoadContinuation extends SuspendLambda implements Function2 {
    public final PageRepository repository;
    public final ArrayList items;
    public final int pageIndex;
    public final int offset;
    public final int limit;

    public PageLoadContinuation(PageRepository repository, Continuation continuation, ArrayList items, int pageIndex, int offset, int limit) {
        super(2, continuation);
        this.repository = repository;
        this.items = items;
        this.pageIndex = pageIndex;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unit is passed as the resume value because the body only checks it for failure before it
        // loads.
        return ((PageLoadContinuation) this.create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new PageLoadContinuation(repository, continuation, items, pageIndex, offset, limit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        PageSource source = PageRepository.getSource(repository);
        return source.load(items, pageIndex, offset, limit);
    }
}
