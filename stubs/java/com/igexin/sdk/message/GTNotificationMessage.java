/*
 * Stand-in for the GeTui push SDK's notification message (com.getui:gtsdk is not served by Maven
 * Central). The app's callbacks take it but read nothing from it.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
