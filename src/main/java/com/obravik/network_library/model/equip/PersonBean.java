/*
 * Wraps a list of person entries, each with an id, a name, a type code and a checked flag that
 * callers toggle.
 */
package com.obravik.network_library.model.equip;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class PersonBean implements Serializable {
    /**
     * Returned by reference, so calling setChecked on an element changes the entry held in this
     * list.
     */
    private List<PersonsBean> persons;

    public List<PersonsBean> getPersons() {
        return persons;
    }

    /**
     * Static and Serializable, so entries serialize together with the list and can be built
     * without an outer instance.
     */
    public static class PersonsBean implements Serializable {
        private String id;
        private String name;
        private String typeCode;
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
