/*
 * Serializable request to go to the next level: an id, a uuid and a nested PushVCBeanDataBean
 * carrying the parameters. The capitalized Id field is reached through getId and setId.
 */
package com.obravik.web.bean;

import java.io.Serializable;

public class PushVCBean implements Serializable {
    private String Id;//id
    private String uuid;//uuid
    private PushVCBeanDataBean data;//去到下一层级的参数

    public PushVCBeanDataBean getData() {
        return data;
    }

    public String getId() {
        return Id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setData(PushVCBeanDataBean data) {
        this.data = data;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
