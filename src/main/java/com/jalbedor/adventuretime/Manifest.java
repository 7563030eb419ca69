package com.jalbedor.adventuretime;

/** Fields from the generated android.manifest */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name taken from the generated manifest; it must stay identical to the manifest's
     * declaration.
     */
    public static final String C2D_MESSAGE="com.jalbedor.adventuretime.permission.C2D_MESSAGE";
  }
}
