/*
 * Stand-in for the HttpDNS SDK's Resolver (not served by any registry): resolves with the JDK
 * instead of an HTTP DNS server.
 */
package com.tencent.special.httpdns;

import java.net.InetAddress;

public class Resolver {

    private static final Resolver instance = new Resolver();

    public static Resolver getInstance() {
        return instance;
    }

    /** The domain's addresses joined with ";", or "" when it cannot be resolved. */
    public String getAddrByName(String domain) {
        try {
            StringBuilder sb = new StringBuilder();
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                if (sb.length() > 0) {
                    sb.append(';');
                }
                sb.append(address.getHostAddress());
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
