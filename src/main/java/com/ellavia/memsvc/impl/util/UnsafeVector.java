/*
 * Growable array of object references, with index access, search, insertion, removal and
 * enumeration on a backing array whose first elementCount slots hold the elements. Growth goes
 * through ensureCapacityHelper; removals shift later elements down and null the freed slot. No
 * method locks, so callers must confine an instance to one thread or guard it themselves.
 */
package com.ellavia.memsvc.impl.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
  * Like java.util.Vector, but without synchronization.
  */
public class UnsafeVector implements Cloneable, Serializable
{

	/**
	 * Slots 0 to elementCount-1 hold the elements; the slots past that are spare capacity.
	 */
	protected Object elementData[];

	protected int elementCount;

	/**
	 * Zero or less means grow by doubling; a positive value is added to the length on each growth.
	 */
	protected int capacityIncrement;

    private static final long serialVersionUID = 4610080590764960526L;

	public UnsafeVector()
	{
		this(10);
	}

	public UnsafeVector(int i)
	{
		this(i, 0);
	}

	public UnsafeVector(int i, int j)
	{
		elementData = new Object[i];
		capacityIncrement = j;
	}

	public final void addElement(Object obj)
	{
		int i = elementCount + 1;
		if(i > elementData.length)
			ensureCapacityHelper(i);
		elementData[elementCount++] = obj;
	}

	public final int capacity()
	{
		return elementData.length;
	}

	/**
	 * The copy gets its own array sized exactly to elementCount, so its capacity equals its size,
	 * while the element references themselves are shared.
	 */
	public Object clone()
	{
		try
		{
			UnsafeVector v = (UnsafeVector)super.clone();
			v.elementData = new Object[elementCount];
			System.arraycopy(elementData, 0, v.elementData, 0, elementCount);
			return v;
		}
		catch(CloneNotSupportedException _ex)
		{
			throw new InternalError();
		}
	}

	public final boolean contains(Object obj)
	{
		return indexOf(obj, 0) >= 0;
	}

	public final void copyInto(Object aobj[])
	{
		int i = elementCount;
		while(i-- > 0)
			aobj[i] = elementData[i];
	}

	public final Object elementAt(int i)
	{
		// The upper bound is checked explicitly; a negative index makes the array access fail and
		// is reported with a < 0 message instead.
		if(i >= elementCount)
			throw new ArrayIndexOutOfBoundsException((new StringBuffer(String.valueOf(i))).append(" >= ").append(elementCount).toString());
		try
		{
			return elementData[i];
		}
		catch(ArrayIndexOutOfBoundsException _ex)
		{
			throw new ArrayIndexOutOfBoundsException((new StringBuffer(String.valueOf(i))).append(" < ").append(0).toString());
		}
	}

	public final Enumeration elements()
	{
		return new UnsafeVectorEnumerator(this);
	}

	public final void ensureCapacity(int i)
	{
		if(i > elementData.length)
			ensureCapacityHelper(i);
	}

	private void ensureCapacityHelper(int i)
	{
		int j = elementData.length;
		Object aobj[] = elementData;
		// E.g. length 10 needing 11 grows to 20 by doubling or to 15 with increment 5; when that
		// still falls short, as 10 needing 40, the requested size is used.
		int k = capacityIncrement <= 0 ? j * 2 : j + capacityIncrement;
		if(k < i)
			k = i;
		elementData = new Object[k];
		System.arraycopy(aobj, 0, elementData, 0, elementCount);
	}

	public final Object firstElement()
	{
		if(elementCount == 0)
			throw new NoSuchElementException();
		else
			return elementData[0];
	}

	public final int indexOf(Object obj)
	{
		return indexOf(obj, 0);
	}

	public final int indexOf(Object obj, int i)
	{
		// Matching calls equals on the argument, so obj must not be null.
		for(int j = i; j < elementCount; j++)
			if(obj.equals(elementData[j]))
				return j;

		return -1;
	}

	public final void insertElementAt(Object obj, int i)
	{
		int j = elementCount + 1;
		// i may equal elementCount, which appends; the tail from i shifts up one, e.g. with three
		// elements, inserting at 1 moves slots 1 and 2 to 2 and 3.
		if(i >= j)
			throw new ArrayIndexOutOfBoundsException((new StringBuffer(String.valueOf(i))).append(" > ").append(elementCount).toString());
		if(j > elementData.length)
			ensureCapacityHelper(j);
		System.arraycopy(elementData, i, elementData, i + 1, elementCount - i);
		elementData[i] = obj;
		elementCount++;
	}

	public final boolean isEmpty()
	{
		return elementCount == 0;
	}

	public final Object lastElement()
	{
		if(elementCount == 0)
			throw new NoSuchElementException();
		else
			return elementData[elementCount - 1];
	}

	public final int lastIndexOf(Object obj)
	{
		return lastIndexOf(obj, elementCount - 1);
	}

	public final int lastIndexOf(Object obj, int i)
	{
		for(int j = i; j >= 0; j--)
			if(obj.equals(elementData[j]))
				return j;

		return -1;
	}

	public final void removeAllElements()
	{
		for(int i = 0; i < elementCount; i++)
			elementData[i] = null;

		elementCount = 0;
	}

	public final boolean removeElement(Object obj)
	{
		int i = indexOf(obj);
		if(i >= 0)
		{
			removeElementAt(i);
			return true;
		} else
		{
			return false;
		}
	}

	public final void removeElementAt(int i)
	{
		if(i >= elementCount)
			throw new ArrayIndexOutOfBoundsException((new StringBuffer(String.valueOf(i))).append(" >= ").append(elementCount).toString());
		if(i < 0)
		{
			throw new ArrayIndexOutOfBoundsException(i);
		} else
		{
			int j = elementCount - i - 1;
			if(j > 0)
				System.arraycopy(elementData, i + 1, elementData, i, j);
			elementCount--;
			// Nulling the vacated last slot drops the reference the array would otherwise keep.
			elementData[elementCount] = null;
			return;
		}
	}

	public final void setElementAt(Object obj, int i)
	{
		if(i >= elementCount)
		{
			throw new ArrayIndexOutOfBoundsException((new StringBuffer(String.valueOf(i))).append(" >= ").append(elementCount).toString());
		} else
		{
			elementData[i] = obj;
			return;
		}
	}

	public final void setSize(int i)
	{
		// When the new size fits in the current array, entries from i up to the old count are
		// cleared; otherwise the array grows and the new slots start null.
		if(i <= elementCount || i <= elementData.length)
		{
			for(int j = i; j < elementCount; j++)
				elementData[j] = null;

		} else
		{
			ensureCapacityHelper(i);
		}
		elementCount = i;
	}

	public final int size()
	{
		return elementCount;
	}

	public final String toString()
	{
		// With size n the loop runs n times and separates entries with a comma and a space; an
		// empty vector gives [].
		int	doubleCount = this.size() - 1;
                    StringBuffer sbuf = new StringBuffer();
                    java.util.Enumeration e = this.elements();

                    sbuf.append("[");
                    for (int i = 0; i <= doubleCount; i++)
                    {
                        String s = e.nextElement().toString();
                        sbuf.append(s);
                        if (i < doubleCount)
                        {
                            sbuf.append(", ");
                        }
                    }
                    sbuf.append("]");
                    return sbuf.toString();
	}

	public final void trimToSize()
	{
		int i = elementData.length;
		if(elementCount < i)
		{
			Object aobj[] = elementData;
			elementData = new Object[elementCount];
			System.arraycopy(aobj, 0, elementData, 0, elementCount);
		}
	}
}
