// Stand-in for the maker's framework jar (com.tormeria.framework): one page of a list.
package com.tormeria.framework.page;

import java.util.List;

import lombok.Data;

@Data
public class PageResult<T> {
    private Integer pageNum;
    private Integer pageSize;
    private Long total;
    private List<T> list;
}
