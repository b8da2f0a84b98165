package com.sylerel.medical.app;

/** Build constants (a Gradle build would generate this class). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.sylerel.medical.app";
    public static final String VERSION_NAME = "1.0";
    /** The content database's version: parameters.dbversion of the shipped res/raw/base. */
    public static final String DATABASE_VERSION = "1";
    /** urlimage._id and row2categories.rowid are an item id plus this delta. */
    public static final int URL_IAMGE_DELTA = 1000;
    /** How many opened articles the history keeps. */
    public static final int HISTORY_LIMIT = 100;
}
