/*
 * Wraps a string map that a() returns as a new HashMap copy, so callers can change the copy
 * without touching the field.
 */
package com.google.android.gms.analytics.a;

import com.google.android.gms.e.d;

import java.util.HashMap;
import java.util.Map;

public class b {

    Map<String, String> a;

    public Map<String, String> a() {
        return new HashMap<String, String>(this.a);
    }

    @Override
    public String toString() {
        Map<String, String> hashMap = new HashMap<String, String>();
        // Strips a leading & from each key, so "&x" prints as "x"; if both forms are present, the
        // entry the iteration reaches last wins.
        for (Map.Entry<String, String> entry : this.a.entrySet()) {
            if (entry.getKey().startsWith("&")) {
                hashMap.put(entry.getKey().substring(1), entry.getValue());
            } else {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return d.a(hashMap);
    }
}
