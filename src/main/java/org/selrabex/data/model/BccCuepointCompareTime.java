/*
 * Compares two cuepoints by time so that sorting puts them in ascending time order.
 */
package org.selrabex.data.model;

import java.util.Comparator;

public class BccCuepointCompareTime implements Comparator<BccCuepoint> {

    @Override
    public int compare(BccCuepoint c1, BccCuepoint c2) {
        if (c1.getTime() < c2.getTime()) {
            return -1;
        } else if (c1.getTime() == c2.getTime()) {
            return 0;
        } else if (c1.getTime() > c2.getTime()) {
            return 1;
        } else {
            // Reached only when a time is NaN; such pairs count as equal.
            return 0;
        }
    }

}
