/*
 * Pairs a numeric drive id with its name, both set at construction and changeable later through
 * setters.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class DriveLevelBean implements Serializable {
    private int driveId;
    private String driveName;

    /**
     * Declaring this constructor means Java supplies no no-argument constructor, so every instance
     * must be created with both values given here.
     */
    public DriveLevelBean(int driveId, String driveName) {
        this.driveId = driveId;
        this.driveName = driveName;
    }

    public int getDriveId() {
        return driveId;
    }

    public String getDriveName() {
        return driveName;
    }

    public void setDriveId(int driveId) {
        this.driveId = driveId;
    }

    public void setDriveName(String driveName) {
        this.driveName = driveName;
    }
}
