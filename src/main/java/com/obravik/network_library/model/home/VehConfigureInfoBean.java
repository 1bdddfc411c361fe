/*
 * Models vehicle configuration data in three parts: a list of AgeBean name-value pairs, a
 * ConfigureBean tree and a list of DistributionBean entries. ConfigureBean holds a total and a
 * list of GroupsBean. Each GroupsBean holds its own total, a boolean tag and a list of ListBean
 * leaves with name, online and total. Every nested class is static and Serializable, so the whole
 * tree can be built directly and serialized together. Getters return the stored references without
 * copying.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class VehConfigureInfoBean implements Serializable{
    private List<AgeBean> age;
    private ConfigureBean configure;
    private List<DistributionBean> distribution;

    public List<AgeBean> getAge() {
        return age;
    }

    public ConfigureBean getConfigure() {
        return configure;
    }

    public List<DistributionBean> getDistribution() {
        return distribution;
    }

    public void setAge(List<AgeBean> age) {
        this.age = age;
    }

    public void setConfigure(ConfigureBean configure) {
        this.configure = configure;
    }

    public void setDistribution(List<DistributionBean> distribution) {
        this.distribution = distribution;
    }

    public static class ConfigureBean implements Serializable {
        private List<GroupsBean> groups;
        /**
         * A total appears at three levels: ConfigureBean, GroupsBean and ListBean, each set
         * separately. Nothing here checks that a parent total equals the sum of its children, so
         * groups of "3" and "4" under a total of "9" are accepted.
         */
        private String total;

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public String getTotal() {
            return total;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class GroupsBean implements Serializable {
            private List<ListBean> list;
            private String name;
            /**
             * tag starts false and, being a primitive, can never be null. Its getter is named
             * getTag rather than the isTag form often used for booleans.
             */
            private boolean tag = false;
            private String total;

            public List<ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public boolean getTag() {
                return tag;
            }

            public String getTotal() {
                return total;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTag(boolean tag) {
                this.tag = tag;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public static class ListBean implements Serializable {
                private String name;
                /**
                 * online is text, so relating it to total, e.g. "2" online out of "5", means
                 * parsing both first.
                 */
                private String online;
                private String total;

                public String getName() {
                    return name;
                }

                public String getOnline() {
                    return online;
                }

                public String getTotal() {
                    return total;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOnline(String online) {
                    this.online = online;
                }

                public void setTotal(String total) {
                    this.total = total;
                }
            }
        }
    }

    public static class AgeBean implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class DistributionBean implements Serializable {
        /**
         * img is a primitive int, so an unset value reads as 0 rather than null. Callers cannot
         * tell a missing img from an explicit 0.
         */
        private int img;
        private String name;
        private String value;

        public int getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
