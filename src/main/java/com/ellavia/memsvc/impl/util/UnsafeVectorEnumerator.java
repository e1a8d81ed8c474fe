package com.ellavia.memsvc.impl.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumeration over the elements of an {@link UnsafeVector}, first to last.
 * Like the vector itself it is not synchronized; it sees the vector as it is at each call.
 * It is serializable like the vector, so that a remote call can return it.
 */
final class UnsafeVectorEnumerator implements Enumeration, Serializable {

	private static final long serialVersionUID = -2871562376437718473L;

	private UnsafeVector vector;

	private int count = 0;

	UnsafeVectorEnumerator(UnsafeVector vector) {
		this.vector = vector;
	}

	public boolean hasMoreElements() {
		return count < vector.elementCount;
	}

	public Object nextElement() {
		if (count < vector.elementCount) {
			return vector.elementData[count++];
		}
		throw new NoSuchElementException("UnsafeVectorEnumerator");
	}
}
