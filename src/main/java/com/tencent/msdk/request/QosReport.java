/*
 * Singleton that finds the device's local IPv4 address. It walks every network interface and each
 * of its addresses, returning the first match, and falls back to an empty string.
 */
package com.tencent.msdk.request;

import com.tencent.msdk.framework.mlog.MLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class QosReport {

    private static final QosReport instance = new QosReport();

    private QosReport() {
    }

    public static QosReport getInstance() {
        return instance;
    }

    /**
     * The first IPv4 address of the device that is not a loopback one, e.g. "192.168.1.20"; ""
     * when there is none.
     */
    public String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null. The loop then ends at once and the method
            // returns "".
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // Loopback and IPv6 addresses are skipped even when they come first. The first
                    // address left in enumeration order wins.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException while listing interfaces is logged and also results in "".
            MLog.w(e);
        }
        return "";
    }
}
