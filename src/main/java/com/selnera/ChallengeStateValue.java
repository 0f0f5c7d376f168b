/*
 * Keeps one process-wide object that turns a configured host into an ordered list of HTTPS
 * endpoints to try, plus a map from generated host names to IP addresses. setDomain normalizes the
 * host, rebuilds the endpoint list and IP map, then hands the map to HostMapSync; callers then
 * step through endpoints with getUrl and nextIndex. A non-empty value from TokenManager's
 * getDvdmValue takes precedence in every URL getter. Hosts whose second-last label is "gw-dv" also
 * get region-based anycast and EIP hosts, placed before or after the plain domains according to a
 * stored preference. Every public method that reads or changes shared state is synchronized on the
 * instance.
 */
package com.selnera;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Builds the list of fallback endpoints from the SDK's own host domain.
 */
public class ChallengeStateValue {

    /**
     * Volatile so that a thread reading a non-null instance outside the lock sees a fully
     * constructed object.
     */
    private static volatile ChallengeStateValue instance = null;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing. Only the Context from the first
     * call is kept; contexts passed later are ignored.
     */
    public static ChallengeStateValue getInstance(Context context) {
        if (instance == null)
            synchronized (ChallengeStateValue.class) {
                if (instance == null)
                    instance = new ChallengeStateValue(context);
            }
        return instance;
    }

    private ChallengeStateValue(Context context) {
        this.context = context;
        domain = "";
        lastDomain = "";
        fallbackDomain = "";
        endpoints = new ArrayList<>();
        ipMap = new HashMap<>();
        anycastHosts = new ArrayList<>();
        eipHosts = new ArrayList<>();
        unusedMap = new HashMap<>();
        unusedHostList = new ArrayList<>();
        index = 0;
        unusedList = new ArrayList<>();
    }



    /**
     * Exact matches against four sets of Base64-decoded names are tried first, and the suffix
     * rules apply only when none matches. Returns "" if nothing matches. A null appName is not in
     * any set and then throws at endsWith. "AF" can only come from the suffix rule.
     */
    public String resolveRegion(String appName) {
        // The sets are rebuilt on every call, since nothing caches them.
        Set<String> SGHIGHFLOW = new HashSet<>(Collections.singletonList(new String(android.util.Base64.decode("YWlyYXNpYQ==", android.util.Base64.NO_WRAP))));
        Set<String> SGOTHER = new HashSet<>(Arrays.asList(new String(android.util.Base64.decode("em9tYXRvLXpvbWF0bw==", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("em9tYXRvLXJpZGVy", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("cGF5ZmF6eg==", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("YXBheWxhdGVy", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("dG9rb3BlZGlh", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("YmxpYmxp", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("YXRvbWU=", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("Z29qZWs=", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("YmxpYmxpLXNlbGxlcg==", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("YWR2YW5jZS1kZW1v", android.util.Base64.NO_WRAP))));
        Set<String> US = new HashSet<>(Arrays.asList(
                new String(android.util.Base64.decode("bmVv", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("dGFza3JhYmJpdA==", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("YnJpZ2h0aG9yaXpvbnM=", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("bmFzYWZjdQ==", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("bXliYW1idQ==", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("dHJpcGFkdmlzb3I=", android.util.Base64.NO_WRAP)),
                new String(android.util.Base64.decode("aGFwcHltb25leQ==", android.util.Base64.NO_WRAP))));
        Set<String> EU = new HashSet<>(Collections.singletonList(new String(android.util.Base64.decode("Ym9va2luZw==", android.util.Base64.NO_WRAP))));

        String region = "";
        if (SGHIGHFLOW.contains(appName)) {
            region = "SGHIGHFLOW";
        } else if (SGOTHER.contains(appName)) {
            region = "SGOTHER";
        } else if (US.contains(appName)) {
            region = "US";
        } else if (EU.contains(appName)) {
            region = "EU";
        }

        if (StringUtils.isEmpty(region)) {
            // Suffixes are distinct, e.g. "shop-sg2" does not end with "-sg" and so reaches the
            // "-sg2" branch, returning SGHIGHFLOW.
            if (appName.endsWith("-sg")) {
                return "SGOTHER";
            } else if (appName.endsWith("-sg2")) {
                return "SGHIGHFLOW";
            } else if (appName.endsWith("-us")) {
                return "US";
            } else if (appName.endsWith("-eu")) {
                return "EU";
            } else if (appName.endsWith("-af")) {
                return "AF";
            }
        }
        return region;
    }

    /**
     * Any failure, including in TokenManager, is logged and turns into a null return rather than
     * an exception.
     */
    public synchronized String getPrimaryUrl() {
        try {
            String dvdmValue = TokenManager.getInstance().getDvdmValue(context);
            if (StringUtils.isNotEmpty(dvdmValue)) {
                return "https://" + dvdmValue;
            }
            return "https://" + domain;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return null;
    }

    /**
     * The order matters: the host is normalized before it is split, and the sync runs after the
     * rebuild, because the rebuild replaces ipMap with a new map that the sync must receive.
     */
    public synchronized void setDomain(String domain) {
        this.domain = normalizeHost(domain);
        rebuildEndpoints();
        HostMapSync.sync(getIpMap());
    }

    /**
     * Works the same way as getPrimaryUrl but falls back to fallbackDomain when there is no
     * override.
     */
    public synchronized String getFallbackUrl() {
        try {
            String dvdmValue = TokenManager.getInstance().getDvdmValue(context);
            if (StringUtils.isNotEmpty(dvdmValue)) {
                return "https://" + dvdmValue;
            }
            return "https://" + fallbackDomain;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return null;
    }

    /**
     * Splits a host into its last label ("first"), its second-last label ("second"),
     * the remaining prefix ("third") and an optional port ("port").
     *
     * @return the parts, or null if the host is empty or has fewer than two labels
     */
    private Map parseHostParts(String hostname) {
        if (StringUtils.isEmpty(hostname)) {
            return null;
        }

        // The dot is escaped because split takes a regex. Example: "api.eu.gw-dv.io:8443" gives
        // labels api, eu, gw-dv, io:8443, so first is "io", port "8443", second "gw-dv", third
        // "api.eu".
        String[] names = hostname.split("\\.");
        if (names.length < 2) {
            return null;
        }

        String firstName = names[names.length - 1];
        String port = "";
        // A port is only split off when it parses to a non-zero integer; with "io:abc" or "io:0"
        // the last label stays whole and port stays empty.
        if (firstName.contains(":")) { //host with port
            String[] fn2Array = firstName.split(":");
            if (fn2Array.length == 2) {
                String lastPart = fn2Array[1];
                int port0 = 0;
                try {
                    port0 = Integer.parseInt(lastPart);
                } catch (Throwable e) {
                }

                if (port0 != 0) {
                    port = fn2Array[1];
                    firstName = fn2Array[0];
                }
            }
        }

        String secondName = names[names.length - 2];

        StringBuilder sb = new StringBuilder();
        // Joins every label before the last two with dots, then drops the trailing dot; a
        // two-label host leaves third empty.
        for (int i = 0; i < names.length - 2; i++) {
            sb.append(names[i]);
            sb.append(".");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String thirdName = sb.toString();

        Map map = new HashMap<String, String>();
        map.put("first", firstName);
        map.put("second", secondName);
        map.put("third", thirdName);
        map.put("port", port);
        return map;
    }

    /**
     * The region comes from the prefix labels, so a prefix such as "shop-us" maps to US by its
     * suffix. Each address becomes a generated host that is stored in ipMap and appended, in
     * order, to anycastHosts. Errors are logged and whatever was added before the error remains.
     */
    private void addAnycastIps(String firstName, String thirdName) {
        try {
            String region0 = resolveRegion(thirdName);

            // Decode each IP from Base64
            Map<String, String[]> anycastIps = new HashMap<>();
            // Two encoded addresses for each of the five region codes that resolveRegion can
            // return.
            anycastIps.put("SGHIGHFLOW", new String[]{new String(android.util.Base64.decode("MTMuMjQ4LjE5NS4xODI=", android.util.Base64.NO_WRAP)), new String(android.util.Base64.decode("NzYuMjIzLjgwLjE0NQ==", android.util.Base64.NO_WRAP))});
            anycastIps.put("SGOTHER", new String[]{new String(android.util.Base64.decode("NzUuMi40Mi4xNDM=", android.util.Base64.NO_WRAP)), new String(android.util.Base64.decode("OTkuODMuMTUyLjE3OQ==", android.util.Base64.NO_WRAP))});
            anycastIps.put("US", new String[]{new String(android.util.Base64.decode("MTUuMTk3LjE1Ni4xNjY=", android.util.Base64.NO_WRAP)), new String(android.util.Base64.decode("My4zMy4xNTYuMTc2", android.util.Base64.NO_WRAP))});
            anycastIps.put("EU", new String[]{new String(android.util.Base64.decode("MTMuMjQ4LjE0OC4xNTU=", android.util.Base64.NO_WRAP)), new String(android.util.Base64.decode("NzYuMjIzLjI1LjE0Mw==", android.util.Base64.NO_WRAP))});
            anycastIps.put("AF", new String[]{new String(android.util.Base64.decode("MTY2LjExNy4xMDQuMTYx", android.util.Base64.NO_WRAP)), new String(android.util.Base64.decode("OTkuODMuMjMwLjE0Nw==", android.util.Base64.NO_WRAP))});

            String[] aryAnycastIps = null;
            if (StringUtils.isNotEmpty(region0)) {
                aryAnycastIps = anycastIps.get(region0);
            }

            // A stored JSON array of IPs overrides the built-in ones
            String anycastIpsJSONArrayStringFromPrefs = PrefsStore.getString3(context, "SPANYCASTIPS");
            String[] anycastIPSFromPrefs = null;
            try {
                if (StringUtils.isNotEmpty(anycastIpsJSONArrayStringFromPrefs)) {
                    JSONArray array = new JSONArray(anycastIpsJSONArrayStringFromPrefs);
                    anycastIPSFromPrefs = new String[array.length()];
                    for (int i = 0; i < array.length(); i++)
                        anycastIPSFromPrefs[i] = array.getString(i);
                }
            } catch (Throwable e) {
                Logger2.logThrowable(e);
            }

            if (anycastIPSFromPrefs != null) {
                aryAnycastIps = anycastIPSFromPrefs;
            }

            // Reached when the region is unknown and nothing usable is stored.
            if (aryAnycastIps == null || aryAnycastIps.length == 0) {
                Logger2.log("aryAnycastIps is null or empty");
                return;
            }

            for (int i = 0; i < aryAnycastIps.length; i++) {
                // Example: third "shop-us", first "io", i = 0 gives "anycast1-shop-us.gw-dv.io".
                String name = "anycast" + (i + 1) + "-" + thirdName + ".gw-dv." + firstName;
                String v = aryAnycastIps[i];
                ipMap.put(name, v);

                anycastHosts.add(name);
            }

        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
    }

    /**
     * Same steps as addAnycastIps but with "eip" host names, the "SPVANGOGHEIPS" key and eipHosts.
     */
    private void addEips(String firstName, String thirdName) {
        try {
            String region0 = resolveRegion(thirdName);

            // Decode each IP from Base64
            Map<String, String[]> eipsMap = new HashMap<>();
            // These two regions have no built-in EIPs, so they get EIP hosts only from a stored
            // list.
            eipsMap.put("SGHIGHFLOW", new String[]{});
            eipsMap.put("SGOTHER", new String[]{});
            eipsMap.put("US", new String[]{new String(android.util.Base64.decode("NTIuNDIuMTgzLjExNQ==", android.util.Base64.NO_WRAP))});
            eipsMap.put("EU", new String[]{new String(android.util.Base64.decode("NTIuMjA5Ljc4Ljg4", android.util.Base64.NO_WRAP))});
            eipsMap.put("AF", new String[]{new String(android.util.Base64.decode("MTMuMjQ1LjIyNS4xNQ==", android.util.Base64.NO_WRAP))});

            String[] aryEips = null;
            if (StringUtils.isNotEmpty(region0)) {
                aryEips = eipsMap.get(region0);
            }

            // A stored JSON array of IPs overrides the built-in ones
            String eipsJSONArrayStringFromPrefs = PrefsStore.getString3(context, "SPVANGOGHEIPS");
            String[] eipsFromPrefs = null;
            try {
                if (StringUtils.isNotEmpty(eipsJSONArrayStringFromPrefs)) {
                    JSONArray array = new JSONArray(eipsJSONArrayStringFromPrefs);
                    eipsFromPrefs = new String[array.length()];
                    for (int i = 0; i < array.length(); i++)
                        eipsFromPrefs[i] = array.getString(i);
                }
            } catch (Throwable e) {
                Logger2.logThrowable(e);
            }

            if (eipsFromPrefs != null) {
                aryEips = eipsFromPrefs;
            }

            if (aryEips == null || aryEips.length == 0) {
                Logger2.log("aryEips is null or empty");
                return;
            }

            for (int i = 0; i < aryEips.length; i++) {
                String name = "eip" + (i + 1) + "-" + thirdName + ".gw-dv." + firstName;
                String v = aryEips[i];
                ipMap.put(name, v);

                eipHosts.add(name);
            }

        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
    }

    /**
     * The parameter hides the index field; the position comes only from the caller.
     */
    public synchronized String getUrl(int index) {
        try {
            String dvdmValue = TokenManager.getInstance().getDvdmValue(context);
            if (StringUtils.isNotEmpty(dvdmValue)) {
                return "https://" + dvdmValue;
            }
            if (endpoints.size() == 0) {
                return null;
            }
            // Past the end, the position resets to 0 and does not wrap by modulo: with 5
            // endpoints, index 7 gives endpoint 0. A negative index throws inside the try and
            // yields null.
            if (index >= endpoints.size()) {
                index = 0;
            }
            String host = (String) endpoints.get(index);
            return "https://" + host;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return null;
    }

    /**
     * Held for the life of the singleton and used for preference reads and TokenManager.
     */
    private Context context;

    private int index;
    private List unusedList;

    /**
     * Host strings, with the port appended when there is one, in the order they should be tried.
     * rebuildEndpoints clears and refills this list in place.
     */
    private List endpoints = null;
    private String domain;
    private String lastDomain;
    private String fallbackDomain;

    private List anycastHosts;
    private List eipHosts;

    /**
     * Generated host name to IP address, without any port. Replaced by a new map on each rebuild,
     * so a reference taken earlier keeps the old entries.
     */
    private Map ipMap;
    private Map unusedMap;

    private List unusedHostList;

    /**
     * Example: "api.gw-dv.io." becomes "api.gw-dv.io", and "api.gw-dv.io.:443" becomes
     * "api.gw-dv.io:443". Null, empty or failing input gives "".
     */
    private String normalizeHost(String host) {
        try {
            if (StringUtils.isNotEmpty(host)) {
                //drop a trailing dot
                if (host.substring(host.length() - 1).equals(".")) {
                    host = host.substring(0, host.length() - 1);
                }
                //drop a dot before the port
                if (host.contains(".:")) {
                    host = host.replace(".:", ":");
                }
                return host;
            } else {
                return "";
            }
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * All derived state is reset first, so a host with fewer than two labels leaves endpoints
     * empty. Example for "shop-us.gw-dv.io" with anycast first: anycast1 and anycast2 hosts, eip1
     * host, "shop-us.gw-dv.io", then "shop-us.gw-dv.xyz"; the .io copy is skipped because it
     * equals the host itself.
     */
    private void rebuildEndpoints() {
        try {
            endpoints.clear();
            ipMap = new HashMap<String, String>();
            anycastHosts = new ArrayList<String>();
            eipHosts = new ArrayList<String>();

            Map map = parseHostParts(domain);
            if (map == null) {
                return;
            }

            String firstName = map.get("first") == null ? "" : (String) map.get("first");
            String secondName = map.get("second") == null ? "" : (String) map.get("second");
            String thirdName = map.get("third") == null ? "" : (String) map.get("third");
            String port = map.get("port") == null ? "" : (String) map.get("port");

            // Only hosts of the form prefix.gw-dv.tld get the generated hosts and the alternate
            // top-level domains.
            if ("gw-dv".equals(secondName)) {
                //Anycast
                addAnycastIps(firstName, thirdName);
                //EIP
                addEips(firstName, thirdName);
                // Read once so that both placement blocks below agree.
                boolean isAnycastFirst = isAnycastFirst();
                if (isAnycastFirst) {
                    if (anycastHosts != null) {
                        endpoints.addAll(anycastHosts);
                    }
                    if (eipHosts != null) {
                        endpoints.addAll(eipHosts);
                    }
                }

                //add self domain
                endpoints.add(thirdName + ".gw-dv." + firstName);

                // Adds the same prefix under .io unless the host already uses .io, which would
                // duplicate the line above.
                if (!"io".equals(firstName)) {
                    //io domain
                    endpoints.add(thirdName + ".gw-dv.io");
                }

                if (!"xyz".equals(firstName)) {
                    //xyz domain
                    endpoints.add(thirdName + ".gw-dv.xyz");
                }

                // With the preference off, the generated hosts go after the plain domains instead
                // of before them.
                if (!isAnycastFirst) {
                    if (anycastHosts != null) {
                        endpoints.addAll(anycastHosts);
                    }
                    if (eipHosts != null) {
                        endpoints.addAll(eipHosts);
                    }
                }
            } else {
                // Rebuilt from the parts so the port is left off here and added below; with an
                // empty prefix, "example.com" stays "example.com".
                endpoints.add((StringUtils.isEmpty(thirdName) ? "" : thirdName + ".") + secondName + "." + firstName);
            }

            //add the port of the domain to the endpoint
            if (StringUtils.isNotEmpty(port)) {
                for (int i = 0; i < endpoints.size(); i++) {
                    String ep = (String) endpoints.get(i);
                    ep = ep + ":" + port;
                    endpoints.set(i, ep);
                }
            }

        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
    }

    /**
     * An absent key counts as true; the explicit check makes that default independent of
     * getBoolean2's own default.
     */
    private boolean isAnycastFirst() {
        if (!PrefsStore.contains2(context, "DVSPANYCASTFIRST")) {
            return true; // anycast first is as default
        }
        return PrefsStore.getBoolean2(context, "DVSPANYCASTFIRST", true);
    }

    /**
     * Returns the field itself, so callers see the current map, not a copy.
     */
    public synchronized Map getIpMap() {
        return ipMap;
    }

    public synchronized int getEndpointCount() {
        return endpoints.size();
    }

    /**
     * Steps to the next position and wraps to 0 after the last: with 5 endpoints, 4 gives 0. An
     * empty list always gives 0, which is what getUrl treats as the first endpoint.
     */
    public synchronized int nextIndex(int currentIndex) {
        try {
            if (endpoints.size() == 0) {
                return 0;
            }
            currentIndex = currentIndex + 1;
            if (currentIndex >= endpoints.size()) {
                currentIndex = 0;
            }
            return currentIndex;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return 0;
    }

}
