package org.obvaren.zsjy;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "org.obvaren.zsjy.permission.JPUSH_MESSAGE";
  }
}
