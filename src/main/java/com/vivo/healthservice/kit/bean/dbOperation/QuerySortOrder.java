package com.vivo.healthservice.kit.bean.dbOperation;

/**
 * How query results are ordered: orderType 1 sorts by start time; ascending picks the direction.
 */
public class QuerySortOrder {
    public int orderType;
    public boolean ascending;
}
