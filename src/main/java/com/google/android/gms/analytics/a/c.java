/*
 * Holds string key/value pairs; a(str) returns a new map with every key prefixed by str, and
 * toString passes the map to d.a.
 */
package com.google.android.gms.analytics.a;

import com.google.android.gms.e.d;

import java.util.HashMap;
import java.util.Map;

public class c {

    Map<String, String> a = new HashMap<String, String>();

    public Map<String, String> a(String str) {
        Map<String, String> hashMap = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : this.a.entrySet()) {
            hashMap.put(str + entry.getKey(), entry.getValue());
        }
        return hashMap;
    }

    @Override
    public String toString() {
        return d.a(this.a);
    }
}
