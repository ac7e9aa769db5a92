package com.huawei.hms.jos.games;

/**
 * Stand-in for the HMS SDK's AnnotatedData: loaded data and whether it came from a stale cache.
 */
public class AnnotatedData<T> {
    private final T data;
    private final boolean stale;

    public AnnotatedData(T data, boolean isStale) {
        this.data = data;
        this.stale = isStale;
    }

    public T get() {
        return data;
    }

    public boolean isStale() {
        return stale;
    }
}
