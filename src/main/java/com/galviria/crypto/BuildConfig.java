package com.galviria.crypto;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.billionsideas.cypto.coinstracker";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean DEV_ENVIRONMENT = false;
    public static final String FLAVOR = "";
    public static final boolean LOGS = false;
    public static final int VERSION_CODE = 20100000;
    public static final String VERSION_NAME = "2.1.0";
}
