/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): a recording kept in the cloud.
 */
package com.videogo.openapi.bean;

public class EZCloudRecordFile {
}
