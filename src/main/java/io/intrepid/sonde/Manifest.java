package io.intrepid.sonde;

/**
 * Permission constants declared by this app.
 */
public final class Manifest {

    /**
     * The nested lowercase name makes uses read Manifest.permission.C2D_MESSAGE.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "io.intrepid.sonde.permission.C2D_MESSAGE";
    }
}
