/*
 * Holds permission name strings: the platform download-manager permission and the app's own JPush
 * message permission.
 */
package com.solteto.juyouche;

public final class Manifest {
    public static final class permission {
        public static final String ACCESS_DOWNLOAD_MANAGER="android.permission.ACCESS_DOWNLOAD_MANAGER";
        public static final String JPUSH_MESSAGE="com.solteto.juyouche.permission.JPUSH_MESSAGE";
    }
}
