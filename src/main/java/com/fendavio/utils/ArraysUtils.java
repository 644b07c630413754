package com.fendavio.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public final class ArraysUtils {

    private ArraysUtils() {
    }

    /**
     * The collection's elements, in its iteration order, as an array of the given element type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] convertToArray(Class<T> type, Collection<? extends T> items) {
        T[] array = (T[]) Array.newInstance(type, items.size());
        return items.toArray(array);
    }

    /**
     * Collects into a list whose order is shuffled.
     */
    public static <T> Collector<T, ?, List<T>> toShuffledList() {
        return Collectors.collectingAndThen(Collectors.toList(), list -> {
            Collections.shuffle(list);
            return list;
        });
    }
}
