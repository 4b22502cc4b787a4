// Stand-in for Tika's AsyncProcessor: the total-count task records the iterator's total.
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public class AsyncProcessor {
    public volatile long totalCount = -1;

    /** Counts the pipes iterator's items and keeps the total. */
    public static void b(AsyncProcessor processor, TotalCounter counter) {
        counter.startTotalCount();
        processor.totalCount = counter.getTotalCount();
    }
}
