/*
 * Exposes one public, mutable static string holding a package-style name.
 */
package com.ellarix.showsrings;

public class RingtonePath {
    public static String strPath = "com.tvshowsringtones";

}
