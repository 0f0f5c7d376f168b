/*
 * Gathers network facts about the device and returns each as a string: proxy settings from the
 * active link, Settings.Global and JVM properties, IPv4 and IPv6 addresses, gateway, subnet mask,
 * interface names and hardware addresses. Callers reach it through the shared instance. The class
 * has no state of its own between calls; the Wi-Fi gateway alone is also written to storage. Most
 * methods ask ConnectivityManager for the active network first and inspect interfaces only when
 * its type matches. Results use string sentinels, "empty" when nothing is found and "exception"
 * after a logged throwable, while getIpAddress2 and getWifiInterfaceName return null instead.
 */
package com.selnera;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galbenia.vangogh.bridge.crypto;
import com.galbenia.vangogh.bridge.storage;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONArray;

public class NetworkInfoProvider {

    /**
     * Created eagerly when the class loads; with no instance fields, every caller shares the same
     * stateless object.
     */
    private static NetworkInfoProvider instance = new NetworkInfoProvider();

    public static NetworkInfoProvider getInstance() {
        return instance;
    }

    private String ipToString(final int ipAddress) {
        return (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
    }

    /**
     * Describes the HTTP proxy of the active network's link as JSON. Returns "empty" when there is
     * no connectivity service, active network or link properties, and "{}" when the link has no
     * proxy set.
     */
    public String getProxyInfoJson(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return "empty";
            }
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork == null) {
                return "empty";
            }

            LinkProperties linkProperties = cm.getLinkProperties(activeNetwork);
            if (linkProperties == null) {
                return "empty";
            }

            org.json.JSONObject proxyJson = new org.json.JSONObject();

            android.net.ProxyInfo httpProxy = linkProperties.getHttpProxy();
            // Host and port are written together and only for a non-empty host, so a setup with
            // only a PAC file yields an object holding pac_url alone.
            if (httpProxy != null && !StringUtils.isEmpty(httpProxy.getHost())) {
                proxyJson.put("host", httpProxy.getHost());
                proxyJson.put("port", httpProxy.getPort());
            }

            if (httpProxy != null && httpProxy.getPacFileUrl() != null &&
                !StringUtils.isEmpty(httpProxy.getPacFileUrl().toString())) {
                proxyJson.put("pac_url", httpProxy.getPacFileUrl().toString());
            }

            return proxyJson.toString();
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            return "exception";
        }
    }

    /**
     * Reads the device-wide http_proxy value from Settings.Global and returns it unchanged, or
     * "empty" when it is unset or empty.
     */
    public String getGlobalHttpProxy(Context applicationContext) {
        try {
            android.content.ContentResolver contentResolver = applicationContext.getContentResolver();
            String httpProxy = android.provider.Settings.Global.getString(contentResolver, "http_proxy");

            if (StringUtils.isEmpty(httpProxy)) {
                return "empty";
            }

            return httpProxy;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            return "exception";
        }
    }

    private String prefixToMask(int prefix) {
        if (prefix > 32) {
            return "";
        }
        int mask = 0xFFFFFFFF << (32 - prefix);
        int[] parts = new int[4];
        for (int i = 0; i < 4; i++) {
            // Byte i counted from the low end lands at index 3 - i, so parts[0] holds the most
            // significant byte and the string reads left to right.
            parts[3 - i] = (mask >> (i * 8)) & 0xFF;
        }

        String maskStr = "" + parts[0];
        for (int i = 1; i < 4; i++) {
            maskStr += "." + parts[i];
        }

        return maskStr;
    }

    /**
     * Finds the lowercased name of the interface that carries the Wi-Fi IPv4 address, only when
     * the active network is type 1 (TYPE_WIFI). It takes the address from getIpAddress2 and asks
     * NetworkInterface which interface owns it. Returns null when not on Wi-Fi, when no address is
     * known, or when a lookup throws.
     */
    public String getWifiInterfaceName(Context context) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.getType() == 1) {
                String ipAddress = getIpAddress2(context);
                if (StringUtils.isNotEmpty(ipAddress)) {
                    // getByName on a dotted numeric literal parses it without a DNS query.
                    InetAddress address2 = InetAddress.getByName(ipAddress);
                    NetworkInterface wifiInterface = NetworkInterface.getByInetAddress(address2);
                    String interfaceName = wifiInterface.getName();
                    return interfaceName.toLowerCase();
                }
            }
            return null;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return null;
    }

    /**
     * Returns an IPv6 address on a type 0 (TYPE_MOBILE) network. It looks for an interface with a
     * non-loopback, non-link-local IPv4 address, then returns the first non-loopback IPv6 address
     * on that same interface whose text, without its scope suffix, is longer than 15 characters.
     * Returns "empty" when not on mobile or when nothing qualifies.
     */
    public String getIpv6Address(Context context) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connMgr.getActiveNetworkInfo();

            if (network != null && network.isAvailable()) {
                int networktype = network.getType();

                if (networktype == 0) {
                    Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                    while(interfaces.hasMoreElements()) {
                        NetworkInterface nif = interfaces.nextElement();
                        Enumeration<InetAddress> addresses = nif.getInetAddresses();
                        while(addresses.hasMoreElements()) {
                            InetAddress address =  addresses.nextElement();
                            if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                                continue;
                            }
                            // An interface with a routable IPv4 address: take its IPv6 address
                            if (address instanceof Inet4Address) {
                                Enumeration<InetAddress> addresses3 =  nif.getInetAddresses();
                                while(addresses3.hasMoreElements()) {
                                    InetAddress address3 = addresses3.nextElement();
                                    if (address3 instanceof Inet6Address) {
                                        if (!address3.isLoopbackAddress()) {
                                            String ipv6Address = address3.getHostAddress();
                                            // Drops any %scope suffix: "2001:db8::1%rmnet0"
                                            // becomes "2001:db8::1", which at 11 characters is
                                            // then skipped by the length test.
                                            ipv6Address = ipv6Address.split("%")[0];
                                            if (ipv6Address.length() > 15) {
                                                return ipv6Address;
                                            }
                                        }
                                    }
                                }
                                // After the first qualifying IPv4 address, no more of this
                                // interface's addresses are examined and the scan moves to the
                                // next interface.
                                break;
                            }
                        }
                    }
                }
            }
            return "empty";
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            return "exception";
        }
    }

    /**
     * On Wi-Fi only, returns the first non-loopback IPv6 address of the interface named wlan0,
     * with its scope suffix removed. The result stays "default" when not on Wi-Fi or when wlan0
     * has no such address.
     */
    public String getWlanIpv6Address(Context context) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connMgr.getActiveNetworkInfo();

            String wlanIpv6Address = "default";
            if (network != null && network.isAvailable()) {
                int networktype = network.getType();

                if (networktype == ConnectivityManager.TYPE_WIFI) {
                    Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                    while(interfaces.hasMoreElements()) {
                        NetworkInterface nif = interfaces.nextElement();
                        if ("wlan0".equals(nif.getName().toLowerCase())) {
                            Enumeration<InetAddress> addresses =  nif.getInetAddresses();
                            while(addresses.hasMoreElements()) {
                                InetAddress address = addresses.nextElement();
                                if (address instanceof Inet6Address && !address.isLoopbackAddress()) {
                                    wlanIpv6Address = address.getHostAddress();
                                    wlanIpv6Address = wlanIpv6Address.split("%")[0];
                                    // Ends only the address loop; the interface loop goes on, but
                                    // no other name matches.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            return wlanIpv6Address;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }

        return "exception";
    }

    /**
     * On Wi-Fi, formats the DHCP gateway from WifiManager as dotted IPv4 text, stores it through
     * storage.globalSet and returns it; otherwise returns "empty".
     */
    public String getWifiGateway(Context context) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.getType() == 1) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                String wifiGateway = ipToString(dhcpInfo.gateway);
                // The value is stored under the key crypto.convert yields, before it is returned,
                // so a throw here makes the method return "exception" instead of the gateway.
                storage.globalSet(crypto.convert(""), wifiGateway, 0);
                return wifiGateway;
            }
            return "empty";
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            return "exception";
        }
    }

    /**
     * On Wi-Fi, derives the wlan0 subnet mask from the prefix length of its IPv4 interface
     * addresses. The loop has no break, so when there are several IPv4 entries the last one
     * decides. Returns "empty" when not on Wi-Fi, when wlan0 has no IPv4 entry, or when the prefix
     * is above 32.
     */
    public String getSubnetMask(Context context) {
        String subnetMask = null;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo connInfo = connMgr.getActiveNetworkInfo();
            if (connInfo != null && connInfo.isAvailable() && connInfo.getType() == 1) {
                NetworkInterface wifiInterface;
                Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
                while (enumeration.hasMoreElements()) {
                    NetworkInterface require = enumeration.nextElement();
                    if ("wlan0".equals(require.getName().toLowerCase())) {
                        int diff;
                        wifiInterface = require;
                        List<InterfaceAddress> interfaceAddresses = wifiInterface.getInterfaceAddresses();
                        for (InterfaceAddress networkPrefixLength : interfaceAddresses) {
                            if (networkPrefixLength.getAddress() instanceof Inet4Address) {
                                diff = networkPrefixLength.getNetworkPrefixLength();
                                subnetMask = prefixToMask(diff);
                            }
                        }
                    }
                }
                if (StringUtils.isEmpty(subnetMask)) {
                    subnetMask = "empty";
                }
                return subnetMask;
            } else {
                subnetMask = "empty";
            }
            return subnetMask;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            return "exception";
        }
    }

    /**
     * Returns the device's IPv4 address as text, or null. On mobile it takes the first
     * non-loopback, non-link-local IPv4 address of any interface, in enumeration order. On Wi-Fi
     * it formats WifiInfo's int address with ipToString. Any other network type, no active network
     * or any throwable yields null, which getWifiInterfaceName and getLocalIpAddress check for.
     */
    public String getIpAddress2(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivityManager.getActiveNetworkInfo();
            if (network != null && network.isAvailable()) {
                int networktype = network.getType();
                if (networktype == ConnectivityManager.TYPE_MOBILE) {
                    try {
                        for (Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements();) {
                            NetworkInterface nif = interfaces.nextElement();
                            Enumeration<InetAddress> addresses = nif.getInetAddresses();
                            while(addresses.hasMoreElements()) {
                                InetAddress address =  addresses.nextElement();
                                if (!address.isLoopbackAddress() && !address.isLinkLocalAddress() && address instanceof Inet4Address) {
                                    return address.getHostAddress();
                                }
                            }
                        }
                    } catch (SocketException e) {
                        // ignored, falls through to null
                    }
                } else if (networktype == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ipAddress = wifiInfo.getIpAddress();
                    String ip = ipToString(ipAddress);
                    return ip;
                }
            }
        } catch (Throwable e) {
            // ignored, falls through to null
        }

        return null;
    }

    /**
     * Reads the hardware address of the first interface whose lowercased name equals the string
     * crypto.convert returns, formatted as uppercase hex pairs joined by colons. Returns "empty"
     * when no such interface or address exists, or when the address is 02:00:00:00:00:00 or all
     * zeros.
     */
    public String getWlanMacAddress() {
        try {
            String wlanMac = null;

            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif != null && StringUtils.isNotEmpty(nif.getName()) && nif.getName().toLowerCase().equals(crypto.convert(""))) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes != null) {
                        StringBuilder builder = new StringBuilder();
                        for(byte b : macBytes) {
                            // Each byte is masked to 0..255 before formatting, so negative bytes
                            // print as two digits: bytes 0x0A, 0xFB give "0A:FB:" before the
                            // trailing colon is removed.
                            builder.append(String.format("%02X:", b & 0xFF));
                        }

                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        wlanMac = builder.toString();
                    }

                    // Stops at the first name match, even when that interface had no hardware
                    // address.
                    break;
                }
            }
            if (StringUtils.isEmpty(wlanMac) || wlanMac.equals("02:00:00:00:00:00") || wlanMac.equals("00:00:00:00:00:00")) {
                return "empty";
            }
            return wlanMac;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return "exception";
    }

    /**
     * Keeps getIpAddress2's result only when IpAddressUtils accepts it; anything else becomes
     * "empty".
     */
    public String getLocalIpAddress(Context context) {
        String localIpAddress = getIpAddress2(context);
        if (IpAddressUtils.isValidIpAddress(localIpAddress)) {
            return localIpAddress;
        }
        return "empty";
    }

    public String getNetworkInterfacesJson() {
        try {
            JSONArray interfacesArray = new JSONArray();

            ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            if (interfaces != null) {
                for (NetworkInterface networkInterface : interfaces) {
                    if (networkInterface == null || !StringUtils.isNotEmpty(networkInterface.getName())) {
                        continue;
                    }

                    String interfaceName = networkInterface.getName();

                    // Null when the interface has no hardware address or it cannot be accessed,
                    // leaving macAddress null until it is replaced below.
                    byte[] macBytes = networkInterface.getHardwareAddress();
                    String macAddress = null;
                    if (macBytes != null) {
                        StringBuilder builder = new StringBuilder();
                        for(byte b : macBytes) {
                            builder.append(String.format("%02X:", b & 0xFF));
                        }

                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        macAddress = builder.toString();
                    }

                    String ipv4Address = null;
                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        // Only the first IPv4 address of each interface is kept; IPv6 addresses
                        // are skipped.
                        if (address instanceof Inet4Address) {
                            ipv4Address = address.getHostAddress();
                            break;
                        }
                    }

                    if (StringUtils.isEmpty(macAddress)) {
                        macAddress = "empty";
                    }
                    if (StringUtils.isEmpty(ipv4Address)) {
                        ipv4Address = "empty";
                    }

                    JSONArray interfaceInfo = new JSONArray();
                    interfaceInfo.put(interfaceName);
                    interfaceInfo.put(ipv4Address);
                    interfaceInfo.put(macAddress);

                    interfacesArray.put(interfaceInfo);
                }
            }

            return interfacesArray.toString();
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }

        return "exception";
    }

    public String getHttpProxy() {
        try {
            String host = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");

            if (StringUtils.isEmpty(host) && StringUtils.isEmpty(port)) {
                return "empty";
            }
            if (StringUtils.isEmpty(host)) {
                host = "empty";
            }
            if (StringUtils.isEmpty(port)) {
                port = "empty";
            }

            return host + ":" + port;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return "exception";
    }

    /**
     * Same rules as getHttpProxy, applied to the https.proxyHost and https.proxyPort properties.
     */
    public String getHttpsProxy() {
        try {
            String host = System.getProperty("https.proxyHost");
            String port = System.getProperty("https.proxyPort");

            if (StringUtils.isEmpty(host) && StringUtils.isEmpty(port)) {
                return "empty";
            }
            if (StringUtils.isEmpty(host)) {
                host = "empty";
            }
            if (StringUtils.isEmpty(port)) {
                port = "empty";
            }

            return host + ":" + port;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return "exception";
    }
}
