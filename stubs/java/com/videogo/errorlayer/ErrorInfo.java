/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): a player error as the player reports it.
 */
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String moduleCode;
    public String description;
    public String sulution;
}
