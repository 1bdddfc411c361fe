/*
 * Holds a tracking response as plain mutable data: a status code with its text, a datas object
 * carrying a list of driving-line points, and a list of metadata entries that each describe named,
 * typed fields. Every class in the tree only stores and returns values through getters and
 * setters, so whatever fills it sets the values and callers read them back unchanged. All nested
 * classes implement Serializable so the whole tree can go through Java serialization, which also
 * requires the List instances placed in the fields to be serializable themselves.
 */
package com.obravik.contacts_module.ui.track.presenter;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the response tree; fields stay at Java defaults (0 and null) until a setter runs, so
 * callers must check datas and metadatas for null before reading into them.
 */
public class TrackBean  implements Serializable {

    /**
     * Numeric status that is read together with codedes; nothing in these classes checks or
     * interprets it.
     */
    private int code;
    private String codedes;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public String getCodedes() {
        return codedes;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodedes(String codedes) {
        this.codedes = codedes;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable{
        /**
         * Ordered point list that is null until set; getDrivingline returns the stored list
         * itself, so changes made through it alter this bean.
         */
        private List<DrivinglineBean> drivingline;

        public List<DrivinglineBean> getDrivingline() {
            return drivingline;
        }

        public void setDrivingline(List<DrivinglineBean> drivingline) {
            this.drivingline = drivingline;
        }

        /**
         * One recorded point of a vehicle's route with position, heading, speed and mileage
         * values, and the vehicle's id, licence and class name repeated on every point.
         */
        public static class DrivinglineBean implements Serializable{

            private int angle;
            /**
             * Kept as a long, so values beyond the int range fit.
             */
            private long gpstime;
            private double lat;
            private double lng;
            private double mileage;
            private double speed;
            private double todaymileage;
            private String vehclassname;
            private int vehid;
            private String vehlicense;
            /**
             * Written through setStop and read through isStop; it is the one field left out of
             * toString.
             */
            private boolean isStop;
            public boolean isStop() {
                return isStop;
            }

            public void setStop(boolean stop) {
                isStop = stop;
            }


            public int getAngle() {
                return angle;
            }

            public long getGpstime() {
                return gpstime;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public double getMileage() {
                return mileage;
            }

            public double getSpeed() {
                return speed;
            }

            public double getTodaymileage() {
                return todaymileage;
            }

            public String getVehclassname() {
                return vehclassname;
            }

            public int getVehid() {
                return vehid;
            }

            public String getVehlicense() {
                return vehlicense;
            }

            public void setAngle(int angle) {
                this.angle = angle;
            }

            public void setGpstime(long gpstime) {
                this.gpstime = gpstime;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setMileage(double mileage) {
                this.mileage = mileage;
            }

            public void setSpeed(double speed) {
                this.speed = speed;
            }

            public void setTodaymileage(double todaymileage) {
                this.todaymileage = todaymileage;
            }

            public void setVehclassname(String vehclassname) {
                this.vehclassname = vehclassname;
            }

            public void setVehid(int vehid) {
                this.vehid = vehid;
            }

            public void setVehlicense(String vehlicense) {
                this.vehlicense = vehlicense;
            }

            /**
             * Quotes the two String fields; a null string prints as null between the quotes.
             */
            @Override
            public String toString() {
                return "DrivinglineBean{" +
                        "gpstime=" + gpstime +
                        ", mileage=" + mileage +
                        ", vehid=" + vehid +
                        ", speed=" + speed +
                        ", lng=" + lng +
                        ", todaymileage=" + todaymileage +
                        ", lat=" + lat +
                        ", angle=" + angle +
                        ", vehlicense='" + vehlicense + '\'' +
                        ", vehclassname='" + vehclassname + '\'' +
                        '}';
            }
        }
    }

    /**
     * Declared after the nested classes but belongs to the outer TrackBean, next to code, codedes
     * and datas.
     */
    private List<MetadatasBean> metadatas;

    public List<MetadatasBean> getMetadatas() {
        return metadatas;
    }


    public void setMetadatas(List<MetadatasBean> metadatas) {
        this.metadatas = metadatas;
    }

    /**
     * One metadata entry: its name, description, type and the list of fields it declares.
     */
    public static class MetadatasBean implements Serializable{

        private String metadatades;
        private String metadataname;
        private String type;
        private List<FieldsBean> fields;

        public List<FieldsBean> getFields() {
            return fields;
        }

        public String getMetadatades() {
            return metadatades;
        }

        public String getMetadataname() {
            return metadataname;
        }

        public String getType() {
            return type;
        }

        public void setFields(List<FieldsBean> fields) {
            this.fields = fields;
        }

        public void setMetadatades(String metadatades) {
            this.metadatades = metadatades;
        }

        public void setMetadataname(String metadataname) {
            this.metadataname = metadataname;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Four plain strings stored without validation, so any of them may be null or empty.
         */
        public static class FieldsBean implements Serializable{

            private String fielddes;
            private String fieldname;
            private String fieldtype;
            private String fieldunit;

            public String getFielddes() {
                return fielddes;
            }

            public String getFieldname() {
                return fieldname;
            }

            public String getFieldtype() {
                return fieldtype;
            }

            public String getFieldunit() {
                return fieldunit;
            }

            public void setFielddes(String fielddes) {
                this.fielddes = fielddes;
            }

            public void setFieldname(String fieldname) {
                this.fieldname = fieldname;
            }

            public void setFieldtype(String fieldtype) {
                this.fieldtype = fieldtype;
            }

            public void setFieldunit(String fieldunit) {
                this.fieldunit = fieldunit;
            }
        }
    }
}
