/*
 * Finds a local IPv4 address by walking the network interfaces. It returns the first non-loopback
 * IPv4 address of the first interface that is up, and empty text when none is found or the lookup
 * throws.
 */
package com.obravik.common_library.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 本机IP
 */
public class IpUtils {

    /**
     * 本机当前的IPv4地址（WIFI或移动网络），取不到时为空文本
     */
    public static String getIPAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // The null check turns a null enumeration into the empty result instead of an
            // exception.
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (!networkInterface.isUp()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 addresses are skipped. Enumeration order alone decides the winner, so
                    // when Wi-Fi and mobile are both up, either address may be returned.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
