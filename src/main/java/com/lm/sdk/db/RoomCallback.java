package com.lm.sdk.db;

import java.util.List;

/**
 * Result of a Room query, delivered on the main thread: row count, one item (may be null) and the rows.
 */
public interface RoomCallback<T> {
    void OnResult(int total, T item, List<T> dataList);
}
