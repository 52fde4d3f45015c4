/*
 * Turns keyed values into JSON object text, keeping keys in the order they were first added. Every
 * add method funnels into addValue, which decides whether a key holds one value or a list.
 * toString walks the map once and hands each value to an append helper chosen by its runtime type.
 * Nested objects print through their own toString, so a tree of MyJson values is written depth
 * first.
 */
package com.facebook.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Minimal JSON object builder. Accepts String, int, boolean and MyJson
 * values; a MyJson value or a repeated key is stored as a list.
 */
public final class MyJson {

    /**
     * Each key maps to a single String, Integer or Boolean, or to a List once the key repeats or
     * takes a MyJson; LinkedHashMap makes output order follow insertion order.
     */
    private final Map entries = new LinkedHashMap();

    private void addInt(String k, int v) {
        addValue(k, Integer.valueOf(v));
    }

    public void addJson(String k, MyJson v) {
        addValue(k, v);
    }

    private void addValue(String k, Object v) {
        if (!entries.containsKey(k)) {
            if (v instanceof MyJson) {
                // A nested object goes inside a list even when it is the key's only value, so
                // addJson("p", child) prints "p":[{...}].
                List l = new ArrayList();
                l.add(v);
                entries.put(k, l);
            }
            else {
                entries.put(k, v);
            }
        }
        else {
            // Removing and re-putting moves the key to the end of iteration order, so a repeated
            // key prints after keys first added later.
            Object prev = entries.remove(k);
            if (prev instanceof List) {
                ((List) prev).add(v);
                entries.put(k, prev);
            }
            else {
                // Turns a single value into a two-element list: addString("a","x") then
                // addString("a","y") gives {"a":["x","y"]}.
                List l = new ArrayList();
                l.add(prev);
                l.add(v);
                entries.put(k, l);
            }
        }
    }

    public void addString(String k, String v) {
        addValue(k, v);
    }

    private void addBoolean(String k, boolean v) {
        addValue(k, Boolean.valueOf(v));
    }

    /**
     * Elements are joined with commas: Strings are quoted, MyJson values nested, anything else
     * written via its toString, so Integer 3 and Boolean true print [3,true].
     */
    private void appendList(StringBuilder buf, List l) {
        buf.append("[");
        int len = l.size();
        for (int i = 0; i < len; i++) {
            if (i > 0) { buf.append(","); }
            Object o = l.get(i);
            if (o instanceof String) {
                appendString(buf, (String) o);
            }
            else if (o instanceof MyJson) {
                appendJson(buf, (MyJson) o);
            }
            else {
                buf.append(o);
            }
        }
        buf.append("]");
    }

    private static void appendJson(StringBuilder buf, MyJson json) {
        buf.append(json.toString());
    }

    private static void appendKey(StringBuilder buf, String key) {
        buf.append("\"")
           .append(key)
           .append("\":");
    }

    private static void appendOther(StringBuilder buf, Object o) {
        buf.append(o);
    }

    private static void appendString(StringBuilder buf, String s) {
        buf.append("\"")
           .append(s)
           .append("\"");
    }

    public final String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("{");
        int i = 0;
        Iterator it = entries.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object obj = entries.get(key);
            // A comma comes before every entry but the first; with no entries the result is {}.
            if (i > 0) { buf.append(","); }
            appendKey(buf, key);
            if (obj instanceof String) {
                appendString(buf, (String) obj);
            }
            else if (obj instanceof List) {
                appendList(buf, (List) obj);
            }
            else if (obj instanceof MyJson) {
                appendJson(buf, (MyJson) obj);
            }
            else {
                appendOther(buf, obj);
            }
            i++;
        }
        buf.append("}");
        return buf.toString();
    }
}
