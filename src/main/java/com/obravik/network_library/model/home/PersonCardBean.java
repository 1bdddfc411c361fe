/*
 * Groups one Person record with a list of TimeDailyBean entries, each a text-only record with its
 * own getters, setters and toString. Person and TimeDailyBean are inner classes declared without
 * static. Every instance of them is therefore tied to an enclosing PersonCardBean and must be
 * created through one, as card.new Person(). PersonCardBean.toString nests the toString of its
 * parts, so its output contains the full Person text and the list text built from each
 * TimeDailyBean.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class PersonCardBean implements Serializable {
    private Person person;
    /**
     * The list reference is stored and returned exactly as given, with no copy, so changes made
     * through getTimeDailyList show up in this bean. It stays null until set.
     */
    private List<TimeDailyBean> timeDailyList;

    public Person getPerson() {
        return person;
    }

    public List<TimeDailyBean> getTimeDailyList() {
        return timeDailyList;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public void setTimeDailyList(List<TimeDailyBean> timeDailyList) {
        this.timeDailyList = timeDailyList;
    }

    @Override
    public String toString() {
        return "PersonCardBean{" +
                "person=" + person +
                ", timeDailyList=" + timeDailyList +
                '}';
    }


    /**
     * Because Person is a non-static inner class, each instance holds a hidden reference to the
     * PersonCardBean that created it. Java serialization of a Person therefore writes that
     * enclosing bean as well.
     */
    public class Person implements Serializable{
        private String realName;
        /**
         * realName2 is kept apart from realName, and neither getter falls back to the other. A
         * caller choosing between them must check for null itself.
         */
        private String realName2;
        private String photoUrl;
        private String id;
        private String orgName;
        private String jobName;

        public String getId() {
            return id;
        }

        public String getJobName() {
            return jobName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getRealName2() {
            return realName2;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRealName2(String realName2) {
            this.realName2 = realName2;
        }

        @Override
        public String toString() {
            return "Person{" +
                    "realName='" + realName + '\'' +
                    ", realName2='" + realName2 + '\'' +
                    ", photoUrl='" + photoUrl + '\'' +
                    ", id='" + id + '\'' +
                    ", orgName='" + orgName + '\'' +
                    ", jobName='" + jobName + '\'' +
                    '}';
        }
    }

    /**
     * Like Person, each TimeDailyBean carries a hidden reference to its enclosing PersonCardBean.
     * When that bean is serialized, its list entries point back to the same bean by reference
     * rather than writing a second copy.
     */
    public class TimeDailyBean implements Serializable {
        private String type;
        private String typeStart;
        private String status;
        private String statusName;
        /**
         * unUsualCount is text, so a count such as "3" must be parsed before any arithmetic.
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String unUsualCount;
        private String soup;

        public String getSoup() {
            return soup;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getType() {
            return type;
        }

        public String getTypeStart() {
            return typeStart;
        }

        public String getUnUsualCount() {
            return unUsualCount;
        }

        public void setSoup(String soup) {
            this.soup = soup;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeStart(String typeStart) {
            this.typeStart = typeStart;
        }

        public void setUnUsualCount(String unUsualCount) {
            this.unUsualCount = unUsualCount;
        }

        @Override
        public String toString() {
            return "TimeDailyBean{" +
                    "type='" + type + '\'' +
                    ", typeStart='" + typeStart + '\'' +
                    ", status='" + status + '\'' +
                    ", statusName='" + statusName + '\'' +
                    ", unUsualCount='" + unUsualCount + '\'' +
                    ", soup='" + soup + '\'' +
                    '}';
        }
    }

}
