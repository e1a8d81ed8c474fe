package com.bravoria.memsvc.util;

import java.util.ResourceBundle;

/**
 * The resource bundles of the membership service. The error messages are in
 * /memsvc/ErrorMessages.properties (base name {@link #ERR_MSG_BUNDLE}); keys are
 * <code>memsvc.err.*</code> and texts with arguments are MessageFormat patterns.
 */
public class MemsvcResourceBundles {

    /** the base name of the error message bundle */
    public static final String ERR_MSG_BUNDLE = "memsvc.ErrorMessages";

    private static volatile ResourceBundle errMsgBundle = null;

    /**
     * Loads the bundles afresh, so a reload picks up changed files.
     *
     * @throws java.util.MissingResourceException if a bundle is not in the CLASSPATH
     */
    public static synchronized void init() {
        ResourceBundle.clearCache(MemsvcResourceBundles.class.getClassLoader());
        errMsgBundle = ResourceBundle.getBundle(ERR_MSG_BUNDLE, java.util.Locale.getDefault(),
                MemsvcResourceBundles.class.getClassLoader());
    }

    /**
     * @return the error message bundle, loaded on first use if {@link #init()} was not called
     */
    public static ResourceBundle getErrMsgBundle() {
        if (errMsgBundle == null) {
            init();
        }
        return errMsgBundle;
    }
}
