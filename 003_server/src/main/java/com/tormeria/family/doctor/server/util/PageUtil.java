/*
 * Holds one page of results with its number, size and total count. The static helpers normalize
 * paging input and slice a full in-memory list.
 */
package com.tormeria.family.doctor.server.util;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页结果
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageUtil<T> {

    private Integer pageNum;
    private Integer pageSize;
    private Long total;
    private List<T> list;

    /**
     * 内存分页
     */
    public static <T> PageUtil<T> of(List<T> all, Integer pageNum, Integer pageSize) {
        List<T> rows = all == null ? Collections.emptyList() : all;
        int num = pageNum(pageNum);
        int size = pageSize(pageSize);
        // With 25 rows, page 3 of size 10 gives rows 20 to 24, and page 5 gives an empty page that
        // still reports a total of 25.
        int from = Math.min(rows.size(), (num - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return new PageUtil<>(num, size, (long) rows.size(), rows.subList(from, to));
    }

    public static int pageNum(Integer pageNum) {
        return pageNum == null || pageNum < 1 ? 1 : pageNum;
    }

    public static int pageSize(Integer pageSize) {
        return pageSize == null || pageSize < 1 ? 10 : pageSize;
    }
}
