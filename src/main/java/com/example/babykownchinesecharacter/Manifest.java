/*
 * Exposes the full custom permission name as a string constant in a nested permission class.
 */
package com.example.babykownchinesecharacter;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.example.babykownchinesecharacter.openadsdk.permission.TT_PANGOLIN";
    }
}
