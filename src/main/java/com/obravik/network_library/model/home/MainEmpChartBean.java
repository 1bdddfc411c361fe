/*
 * Holds series for two charts: age, with a label list and two data lists, and change, with a label
 * list and two data lists. Every list is List<?>, so element types are not fixed here and readers
 * must cast; the class only stores and returns them.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class MainEmpChartBean implements Serializable {

    /**
     * age : {"echartLabel":[],"echartO":[],"echartP":[]}
     * change : {"echartDeparture":[],"echartEntry":[],"echartLabel":[]}
     */

    private AgeBean age;
    /**
     * Either nested object is null until set, so a reader should check age and change before
     * reaching their lists.
     */
    private ChangeBean change;

    public AgeBean getAge() {
        return age;
    }

    public ChangeBean getChange() {
        return change;
    }

    public void setAge(AgeBean age) {
        this.age = age;
    }

    public void setChange(ChangeBean change) {
        this.change = change;
    }

    public static class AgeBean implements Serializable{
        /**
         * The setter accepts a list of any element type, but code holding it as List<?> cannot add
         * anything except null.
         */
        private List<?> echartLabel;
        private List<?> echartO;
        private List<?> echartP;

        public List<?> getEchartLabel() {
            return echartLabel;
        }

        public List<?> getEchartO() {
            return echartO;
        }

        public List<?> getEchartP() {
            return echartP;
        }

        public void setEchartLabel(List<?> echartLabel) {
            this.echartLabel = echartLabel;
        }

        public void setEchartO(List<?> echartO) {
            this.echartO = echartO;
        }

        public void setEchartP(List<?> echartP) {
            this.echartP = echartP;
        }
    }

    public static class ChangeBean implements Serializable{
        /**
         * The label list and the two series are separate lists and nothing keeps them equal in
         * length, so indexing one by another's position needs a size check.
         */
        private List<?> echartDeparture;
        private List<?> echartEntry;
        private List<?> echartLabel;

        public List<?> getEchartDeparture() {
            return echartDeparture;
        }

        public List<?> getEchartEntry() {
            return echartEntry;
        }

        public List<?> getEchartLabel() {
            return echartLabel;
        }

        public void setEchartDeparture(List<?> echartDeparture) {
            this.echartDeparture = echartDeparture;
        }

        public void setEchartEntry(List<?> echartEntry) {
            this.echartEntry = echartEntry;
        }

        public void setEchartLabel(List<?> echartLabel) {
            this.echartLabel = echartLabel;
        }
    }
}
