package com.ellavia.memsvc.impl.util;

/**
 * This class provides various static functions for <code>String</code>
 *
 *
 */
public class StrFunc {
	// searches backwards from the end of the buffer
	public static int indexOf(StringBuffer sb, char c) {
		// Returns the last occurrence of c, or -1 if there is none.
		for (int i = sb.length() - 1; i >= 0; i--) {
			if (sb.charAt(i) == c) {
				return i;
			}
		}
		return -1;
	}

	public static void qsort(String[] array) {
		qsort_String(array, 0, array.length - 1);
	}

	/**
	 * Simple implementation of quick sort.
	 *
	 * @param	array	array to be sorted in place
	 */
	public static void qsort_String(String[] array, int start, int end) {

		int left = start;
		int right = end;
		// if the range is empty, there is nothing to sort
		if (left >= right) {
			return;
		}
		// select a pivot value
		String pivot = array[(left + right) / 2];
		while (left < right) {
			// find out a element which points to the right
			while ((left < right) && (array[left].compareTo(pivot) < 0)) {
				++left;
			}
			// find out a element which points to the left
			while ((left < right) && (array[right].compareTo(pivot) > 0)) {
				--right;
			}
			if (left < right) {
				String tmp = array[left];
				array[left] = array[right];
				array[right] = tmp;
				--right;
			}
		}

		// If the partition ends at start, the second call begins at start + 1, so each call works
		// on a smaller range.
		int pivotPos = (right < left) ? right : left;
		qsort_String(array, start, pivotPos);
		qsort_String(array, ((pivotPos == start) ? pivotPos + 1 : pivotPos), end);
	}

	/**
	 * Simple implementation of quick sort.
	 * Use toUpperCase
	 *
	 * @param	array	array to be sorted
	 * @return	sorted array
	 */
	public static String[] quickSort_String(String[] array, int start, int end)
	{
		int left = start;
		int right = end;
		// if the range is empty, return the same array
		if (left >= right) {
			return array;
		}
		// select a pivot value
		String pivot = array[(left + right) / 2];
		while (left < right) {
			// find out a element which points to the right
			while ((left < right) && (array[left].toUpperCase().compareTo(pivot.toUpperCase()) < 0)) {
				++left;
			}
			// find out a element which points to the left
			while ((left < right) && (array[right].toUpperCase().compareTo(pivot.toUpperCase()) > 0)) {
				--right;
			}
			if (left < right) {
				String tmp = array[left];
				array[left] = array[right];
				array[right] = tmp;
				--right;
			}
		}

		int pivotPos = (right < left) ? right : left;
		return quickSort_String(quickSort_String(array, start, pivotPos), ((pivotPos == start) ? pivotPos + 1 : pivotPos), end);
	}

	public static String replace(String s, String from, String to) {
		// Equal from and to return s unchanged without scanning.
		if (to.compareTo(from) == 0) {
			return s;
		}
		StringBuffer buf = new StringBuffer();
		int pos = 0;
		int index = 0;
		int length = s.length();
		int fromLength = from.length();
		while (pos < length) {
			// Matching resumes after each replaced piece, so text inserted by to is never matched
			// again. Example: "a.b.c" with "." to "/" gives "a/b/c".
			index = s.indexOf(from, pos);
			if (index == -1) { break; }
			buf.append(s.substring(pos, index)).append(to);
			pos = index + fromLength;
		}
		if (pos < length) { buf.append(s.substring(pos)); }
		return buf.toString();
	}

	public static String[] replace(String[] s, String from, String to) {
		int sz = s.length;
		// A new array is returned; the input array is left as it was.
		String[] rc = new String[sz];
		for (int i = 0; i < sz; i++) {
			rc[i] = replace(s[i], from, to);
		}
		return rc;
	}
}
