package com.ellavia.memsvc.impl;

public class PermissionCacheObserver {
    // One cache for all observers, singletons and pooled beans alike: the last one set.
    protected static transient PermissionCache cache;

    protected void setPermissionCache(PermissionCache cache) {
        this.cache = cache;
    }
}
