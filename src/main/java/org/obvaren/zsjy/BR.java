package org.obvaren.zsjy;

public class BR {
  public static final int _all = 0;
}
