// Stand-in for the maker's cloud HIS api jar: the request wrapper of cloud HIS calls.
package com.tormeria.his.pojo.vo.base;

import lombok.Data;

@Data
public class FrontRequest<T> {
    private T body;
}
