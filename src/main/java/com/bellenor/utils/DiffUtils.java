/*
 * Walks two lists sorted ascending by the same comparator in one merge pass. Each item is reported
 * to a listener as only in the left list, only in the right, or in both, and the method returns
 * whether anything differed.
 */
package com.bellenor.utils;

import java.util.Comparator;
import java.util.List;

public class DiffUtils {

    public interface DiffListener<T> {

        /**
         * @return true if the item has been changed any field
         */
        boolean onBoth(T leftItem, int leftIndex, T rightItem, int rightIndex);

        void onLeft(T item, int index);

        void onRight(T item, int index);
    }


    /**
     * Both sorted list should be in ascending order
     */
    public static <T> boolean diff(List<T> leftList, List<T> rightList,
                                   Comparator<T> comparator, DiffListener listener) {
        // A null or empty list on one side reports every item of the other. When both are null or
        // empty, nothing is reported and the result is false.
        boolean modified = false;
        if (leftList == null || leftList.size() < 1) {
            if (rightList != null && rightList.size() > 0) {
                int size = rightList.size();
                for (int i = 0; i < size; i++) {
                    listener.onRight(rightList.get(i), i);
                }
                modified = true;
            }
        } else if (rightList == null || rightList.size() < 1) {
            int size = leftList.size();
            for (int i = 0; i < size; i++) {
                listener.onLeft(leftList.get(i), i);
            }
            modified = true;
        } else {
            int i = 0, j = 0;
            int leftSize = leftList.size();
            int rightSize = rightList.size();

            // Whichever current item compares smaller is reported and advanced, and equal items
            // are paired and both advanced. Once one list ends, the rest of the other is reported.
            // Left [1,3,4] and right [2,3] give onLeft(1,0), onRight(2,0), onBoth(3,1,3,1) and
            // onLeft(4,2).
            while (i < leftSize || j < rightSize) {
                if (i < leftSize) {
                    if (j < rightSize) {
                        T leftItem = leftList.get(i);
                        T rightItem = rightList.get(j);
                        int result = comparator.compare(leftItem, rightItem);
                        if (result < 0) {
                            listener.onLeft(leftItem, i++);
                            modified = true;
                        } else if (result > 0) {
                            listener.onRight(rightItem, j++);
                            modified = true;
                        } else {
                            // A matched pair counts as a change only when the listener says its
                            // fields differ. Duplicate keys pair up in order: left [3,3] and right
                            // [3] give onBoth for the first 3 and then onLeft(3,1).
                            if (listener.onBoth(leftItem, i++, rightItem, j++)) {
                                modified = true;
                            }
                        }
                    } else {
                        listener.onLeft(leftList.get(i), i++);
                        modified = true;
                    }
                } else {
                    listener.onRight(rightList.get(j), j++);
                    modified = true;
                }
            }
        }
        return modified;
    }
}
