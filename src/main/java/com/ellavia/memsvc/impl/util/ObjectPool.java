/*
 * Keeps a vector of reference-counted objects created reflectively from a class, and lends them
 * out by raising their reference count. getObject first reuses an entry whose count is zero, then
 * creates a new one while busyObjects is under maxObjects, and otherwise shares the
 * least-referenced entry. releaseObject lowers the count or drops invalid or surplus entries, then
 * notifies one waiting caller. Public and protected members synchronize on the pool; the private
 * helpers depend on their callers already holding that lock.
 */
package com.ellavia.memsvc.impl.util;

/**
 * Provides an Object Pool.
 */
public class ObjectPool {

    private final boolean debug = false;

    /**
     * Upper limit on idle entries; a release that would leave more idle entries than this removes
     * the object instead.
     */
    private int maxFreeObjects;
    private int busyObjects;
    /**
     * A value of 0 means no cap on busy objects.
     */
    private int maxObjects;

    private UnsafeVector pool;
    private Class objClass;

    public ObjectPool(int maxObj, int minObj, int maxFree,
                      Class objClass)
            throws IllegalArgumentException, InstantiationException,
            IllegalAccessException {

        if (maxObj < 0) {
            throw new IllegalArgumentException("It must be: maxObj >= 0");
        }

        // minObj may be 0 but must be strictly below maxFree, so (4, 3, 3) is rejected.
        if ((minObj < 0) || (minObj >= maxFree)) {
            throw new IllegalArgumentException(
                    "It must be: 0 < min < max");
        }

        if (objClass == null) {
            throw new IllegalArgumentException(
                    "Must supply an object class");
        }

        this.maxObjects = maxObj;
        this.maxFreeObjects = maxFree;
        this.busyObjects = 0;
        this.objClass = objClass;

        pool = new UnsafeVector(minObj);

        // Pre-creates minObj idle objects with reference count 0, which are not counted as busy.
        for (int i = minObj - 1; i >= 0; i--) {
            pool.addElement((RefObject) this.objClass.newInstance());
        }
    }

    /**
     * Adds a new entry already counted as busy, so callers must not increment busyObjects again.
     */
    private RefObject addNewObject()
            throws InstantiationException, IllegalAccessException,
            MaxCountExceededException {

        RefObject reObj = (RefObject) objClass.newInstance();
        pool.addElement(reObj);
        reObj.addRef(); // change ref count
        busyObjects++;

        return reObj;
    }

    synchronized protected int getBusyObjects() {
        return busyObjects;
    }

    synchronized protected int getCurrentObjects() {
        return pool.size();
    }

	private RefObject getFreeObject()
			throws InstantiationException, IllegalAccessException, MaxCountExceededException {
		RefObject reObj;

		// Scans from the end of the vector, so later-added idle entries are reused first.
		for (int c = pool.size() - 1; c >= 0; c--) {
			reObj = (RefObject) pool.elementAt(c);

			if (reObj.getRefCount() == 0) {
			    reObj.addRef(); // change ref count
			    busyObjects++;

			    return reObj;
			}
		}

		/*
		 * If we've reached the maximum, return a busy object. Else, create
		 * a new pooled object and return it.
		 */
		if ((maxObjects == 0) || (busyObjects < maxObjects)) {
		    reObj = addNewObject();

		    return reObj;
		}

		// At the cap every entry is busy, so an existing object is shared rather than a new one
		// created.
		return getLeastRefObject();
	}

    /**
     * Picks the lowest reference count by scanning down to index 1 against index 0, keeping the
     * highest index on ties: counts [2,1,1] select index 2. busyObjects is not raised because the
     * chosen object is already counted.
     */
    private RefObject getLeastRefObject()
            throws MaxCountExceededException {
        RefObject reObj = (RefObject) pool.elementAt(0);
        int refCount = reObj.getRefCount();
        int refId = 0;

        for (int c = pool.size() - 1; c > 0; c--) {
            reObj = (RefObject) pool.elementAt(c);

            int tCount = reObj.getRefCount();

            if (refCount > tCount) {
                refCount = tCount;
                refId = c;
            }
        }

        reObj = (RefObject) pool.elementAt(refId);

        reObj.addRef(); // change ref count

        return reObj;
    }

    protected int getMaxFreeObjects() {
        return this.maxFreeObjects;
    }

    public RefObject getObject() {
        return getObject(false);
    }

    /**
     * With wait set, blocks while at the cap until a release notifies it; any failure is printed
     * and yields null.
     */
    synchronized public RefObject getObject(boolean wait) {
        try {
            if (!wait) {
                return getFreeObject();
            }

            while ((maxObjects != 0) && (busyObjects >= maxObjects)) {
                try {
                    wait();

                    return getFreeObject();
                } catch (InterruptedException ex) {
                    return getFreeObject();
                } catch (MaxCountExceededException e) {
                }
            }

            return getFreeObject();
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    UnsafeVector getPool() {
        return pool;
    }

    /**
     * Counter shared by the demo threads; its even values decide which threads invalidate their
     * object.
     */
    private static int num = 0;

    /**
     * Demo with a cap of 4, 1 pre-created object and at most 3 idle, run by 10 threads that each
     * hold an object for a second.
     */
    public static void main(String args[]) {
        try {
            final ObjectPool objectPool = new ObjectPool(4, 1, 3,
                    refObjectClass == null
                    ? refObjectClass =
                    loadClass("com.ellavia.memsvc.impl.util.RefObject") : refObjectClass);

            System.out.println(objectPool.getPool());

            Runnable r = new Runnable() {
                public void run() {

                    RefObject robj = objectPool.getObject(false);

                    int n = ++num;
                    System.out.println(Thread.currentThread() + ": " + robj);

                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }

                    System.out.println(
                            Thread.currentThread() + ": n = " + n);

                    if ((n % 2) == 0) {
                        robj.invalidate();
                    }

                    System.out.println(
                            Thread.currentThread() + " is exiting");

                    objectPool.releaseObject(robj);
                }
            };

            int thrdCnt = 10;
            Thread thrds [] = new Thread[thrdCnt];

            for (int i = 0; i < thrdCnt; i++) {
                thrds [i] = new Thread(r);
            }

            for (int i = 0; i < thrdCnt; i++) {
                thrds [i].start();
            }

            Thread.sleep(4000);
            System.out.println(objectPool.getPool());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With 5 entries and 1 busy, 4 are idle, which exceeds a maxFree of 3.
     */
    synchronized protected boolean moreFreeThanMax() {
        return ((pool.size() - busyObjects) > maxFreeObjects);
    }

    /**
     * Invalid objects leave the pool; for the last holder the object is freed or trimmed; for a
     * shared object only its count drops.
     */
    synchronized public void releaseObject(RefObject o) {
        if (!o.isValid()) {
            // Only objects still in the pool were counted as busy, so a repeat release does not
            // lower the count twice.
            if (pool.contains(o)) {
                busyObjects--;
            }

            pool.removeElement(o);
            notify();
        } else if (o.getRefCount() == 1) {
            busyObjects--;

            // busyObjects was already lowered, so this object counts among the idle entries being
            // tested.
            if (moreFreeThanMax()) {
                pool.removeElement(o);
            } else {
                o.release();
            }

            notify();
        } else {
            o.release();
        }
    }

    synchronized public String toString() {
        StringBuffer str = new StringBuffer();

        str.append(this.getClass().getName());
        str.append("(poolSize=");
        str.append(pool.size());
        str.append(",busyObjects=");
        str.append(busyObjects);
        str.append(")");

        return str.toString();
    }

    static Class refObjectClass;

    /**
     * Turns a missing class into NoClassDefFoundError so callers need not handle a checked
     * exception.
     */
    static Class loadClass(String refObjectClass) {
        try {
            return Class.forName(refObjectClass);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
