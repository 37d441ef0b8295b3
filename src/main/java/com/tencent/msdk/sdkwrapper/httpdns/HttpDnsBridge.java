/*
 * Resolves a domain name through the httpdns Resolver and returns the first address in its
 * semicolon-separated result. It returns an empty string when the input or the result is empty.
 * Each lookup is timed, and slow lookups and empty results are reported as statistic events.
 */
package com.tencent.msdk.sdkwrapper.httpdns;

import android.text.TextUtils;

import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.sdkwrapper.DataStatistics.DataStatistics;
import com.tencent.special.httpdns.Resolver;

import java.util.HashMap;
import java.util.Map;

public class HttpDnsBridge
{
    /**
     *  通过Java获取到传入域名的IP，返回解析结果中的第一个IP
     */
    public static String getIpByName(String domainName){
        if(TextUtils.isEmpty(domainName)) {
            MLog.e("Error:domainName is empty!");
            return "";
        }
        MLog.w("domainName is ："+ domainName);

        long time = System.currentTimeMillis();
        String ipSet = Resolver.getInstance().getAddrByName(domainName);

        long elapsed = System.currentTimeMillis() - time;
        MLog.d("time:"+elapsed+" Ip set is : " + ipSet);
        // 解析耗时超过1秒时上报
        if (elapsed>1000){
            Map<String, String> tdmMap = new HashMap<String, String>();
            // The raw result string is reported rather than the chosen first address, so every
            // address the resolver gave appears in the event.
            tdmMap.put("ip", ipSet);
            tdmMap.put("time", ""+elapsed);
            DataStatistics.getInstance().ReportStatEvent(true,"WGhttpdns_time", tdmMap);
        }

        if(TextUtils.isEmpty(ipSet)) {
            MLog.w("Warning:ip set is empty.");
            DataStatistics.getInstance().ReportStatEvent(true,"WGhttpdns_ip", null);
            return "";
        }

        // For "ipA;ipB" this returns "ipA". A result made only of separators, such as ";;", splits
        // to an empty array, and ";ipB" has an empty first entry, so both of these return an empty
        // string.
        final String ips[] = ipSet.split(";");
        if (ips == null || ips.length == 0) {
            MLog.w("Warning:the first ip is empty!");
            return "";
        }

        if(TextUtils.isEmpty(ips[0])) {
            MLog.w("Warning:the first ip is empty!");
            return "";
        }

        return ips[0];
    }
}
