/*
 * Declares the app-specific C2D_MESSAGE permission name as a constant.
 */
package com.jalnetra.stelapps;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String C2D_MESSAGE=
                "com.jalnetra.stelapps.permission.C2D_MESSAGE";
    }
}
