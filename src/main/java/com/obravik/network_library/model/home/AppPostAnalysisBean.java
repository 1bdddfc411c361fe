/*
 * Wraps a single nested result object that holds three counts and three rates, all as strings. The
 * outer bean only stores the reference, so getResult returns null until setResult runs, and
 * callers must check it before reading the nested values. The nested ResultBean is a static class,
 * so it can be built on its own. Both classes implement Serializable, so an outer bean and its
 * result can be serialized together.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class AppPostAnalysisBean implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A static nested class, so instances are created without an outer AppPostAnalysisBean. Each
     * Num and Rate pair is stored as given, with no check that a rate agrees with its count.
     */
    public static class ResultBean implements Serializable{

        private String flexibleNum;
        private String flexibleRate;
        private String importantNum;
        private String importantRate;
        private String normaltNum;
        private String normaltRate;

        public String getFlexibleNum() {
            return flexibleNum;
        }

        public String getFlexibleRate() {
            return flexibleRate;
        }

        public String getImportantNum() {
            return importantNum;
        }

        public String getImportantRate() {
            return importantRate;
        }

        public String getNormaltNum() {
            return normaltNum;
        }

        public String getNormaltRate() {
            return normaltRate;
        }

        public void setFlexibleNum(String flexibleNum) {
            this.flexibleNum = flexibleNum;
        }

        public void setFlexibleRate(String flexibleRate) {
            this.flexibleRate = flexibleRate;
        }

        public void setImportantNum(String importantNum) {
            this.importantNum = importantNum;
        }

        public void setImportantRate(String importantRate) {
            this.importantRate = importantRate;
        }

        public void setNormaltNum(String normaltNum) {
            this.normaltNum = normaltNum;
        }

        public void setNormaltRate(String normaltRate) {
            this.normaltRate = normaltRate;
        }
    }
}
