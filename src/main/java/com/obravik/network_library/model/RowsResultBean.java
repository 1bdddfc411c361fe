/*
 * Because of erasure, T is not kept at run time, so whatever fills rows must be given the row type
 * separately.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表的应答：rows 为当前页的数据
 */
public class RowsResultBean<T> implements Serializable {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }
}
