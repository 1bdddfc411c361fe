/*
 * Pairs a list of UnityMaintProjectBean rows with an int total count; total reads 0 and rows is
 * null until set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class MaintSideProjectBean implements Serializable {



    /**
     * rows
     * total
     */

    private List<UnityMaintProjectBean> rows;
    private int total;




}
