/*
 * Holds the app's custom permission names as string constants grouped under a nested permission
 * class, so other code can refer to them without repeating the literal names.
 */
package com.eltetix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.eltetix.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.eltetix.permission.MIPUSH_RECEIVE";
    public static final String MESSAGE="com.eltetix.push.permission.MESSAGE";
    public static final String JPUSH_MESSAGE="com.eltetix.permission.JPUSH_MESSAGE";
  }
}
