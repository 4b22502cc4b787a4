// Stand-in for Tika's TotalCounter: something that counts its items.
package org.apache.tika.pipes.pipesiterator;

public interface TotalCounter {
    void startTotalCount();

    long getTotalCount();
}
