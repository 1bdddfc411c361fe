/*
 * Pairs a list of UnityMaintMaterialBean rows with an int total count; total reads 0 and rows is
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
public class MaintSideMaterialBean implements Serializable {

    /**
     * rows
     * total
     */

    private List<UnityMaintMaterialBean> rows;
    private int total;


}
