package com.ellavia.memsvc.impl;

public class PermissionCacheObserver {
    protected transient PermissionCache cache;

    protected void setPermissionCache(PermissionCache cache) {
        this.cache = cache;
    }
}
