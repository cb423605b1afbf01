package com.nb13.ht.utils;

import java.util.List;

/**
 * 排序
 *
 */
public abstract class SortOptions {
    // 排序方式的键
    public static final List<String> SORT_KEYS = kotlin.collections.CollectionsKt.listOf(new String[]{"sort_pop", "sort_score", "sort_final", "sort_new"});
}
