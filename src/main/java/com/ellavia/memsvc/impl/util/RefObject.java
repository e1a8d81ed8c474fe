package com.ellavia.memsvc.impl.util;

/**
 * Root class for reference-counted object.
 * Derived from <code>RefObject</code> must invoke
 * {@link #addRef} to indicate a reference to an object is made and
 * {@link #release} if the reference is removed from the object.
 * <code>RefObject</code> maintains the number of references made.
 * <code>static int max</code> set by a caller indicates the maximum
 * number of references made to an object. If reference count reaches
 * <code>max</code>, <code>MaxCountExceededException</code>
 * will be thrown when {@link #addRef} is called.
 * Applications may customize {@link #doCleanup} method to do
 * some cleanup job when an object is invalidated.
 *
 *
 */
public class RefObject {

	// maximum number of references to be allowed (0 no limit)
	private static int max = 0;
	// counter to monitor references to this object
	private int refCount = 0;
	private String name;
	private boolean valid = true;

	static int id = 1;

	public RefObject() {
		name = new StringBuffer("RefObject-").append(id).toString();
		++id;
	}

	/**
	 * Add reference to this object
	 *
	 * @exception   MaxCountExceededException throws if number of references reaches
	 *                                          <code>max</code>
	 */
	protected void addRef() throws MaxCountExceededException {
		// With max 3, the fourth addRef without a release throws; max 0 means no limit.
		if (max > 0 && refCount >= max) {
			throw new MaxCountExceededException();
		}
		++refCount;
	}

	/**
	 * Does cleanup job when an object is invalidated.
	 * Default implementation is empty; override in derived classes to add code specific to its class.
	 *
	 */
	protected void doCleanup() {
	}

	/**
	 * Gets a maximum reference count allowed per object
	 *
	 * @return	maximum number of references allowed (0 means no limit)
	 */
	public static int getMaxCount() {
		return max;
	}

	/**
	 * Gets reference count
	 *
	 * @return	reference count
	 */
	protected int getRefCount() {
		return refCount;
	}

	/**
	 * Invalidator: once an object is invalidated,
	 * any method calls to the object must not be allowed
	 * (i.e. it's caller's responsibility to make sure
	 * that an object is valid by calling {@link #isValid()}
	 * before calling any of its methods.
	 * <code>invalidate()</code> is special in a sense that it attempt
	 * to free up resources. When an object is invalidated, its <code>valid</code>
	 * must be set to <code>false</code>.
	 */
	public void invalidate() {
		valid = false;
		// valid is cleared before cleanup, so isValid is already false while doCleanup runs. Any
		// failure in doCleanup is swallowed, so invalidation always completes.
		try { doCleanup(); } catch (Throwable ignore) {}
	}

	/**
	 * Tells whether or not this object is valid.
	 *
	 * @return	true if object is valid (i.e. operational); false otherwise
	 */
	public boolean isValid() {
		return valid;
	}

	/**
	 * Remove reference to this stub
	 *
	 */
	protected void release() {
		// The count never goes below zero, so an extra release has no effect.
		if (refCount > 0) {
			--refCount;
		}
	}

	/**
	 * Sets a maximum reference count allowed per object
	 *
	 * @param	max		maximum number of references
	 */
	public static void setMaxCount(int max) throws IllegalArgumentException {
		// Once max holds a nonzero value, every later call throws. A call with 0 leaves the count
		// unlimited and setMaxCount callable again.
		if (RefObject.max != 0) {
			throw new IllegalStateException("setMaxCount already has been called. "
					+ "This static method can be called only once");
		} else if (RefObject.max < 0) {
			throw new IllegalArgumentException("Max count could not be a negative integer");
		}
		RefObject.max = max;
	}

	public synchronized String toString() {
		return new StringBuffer(name)
					.append("(max=")
					.append(max)
					.append(",refCount=")
					.append(refCount)
					.append(")")
					.toString();
	}
}
