/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): what a LAN stream is opened with.
 */
package com.ez.stream;

public class InitParam {
    public int iNetSDKUserId;
    public int iNetSDKChannelNumber;
    public int iStreamType;
    public int iStreamTimeOut;
}
