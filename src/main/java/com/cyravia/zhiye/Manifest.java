/*
 * Exposes the package's custom permission name as a compile-time string constant.
 */
package com.cyravia.zhiye;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE="com.cyravia.zhiye.permission.MIPUSH_RECEIVE";
  }
}
