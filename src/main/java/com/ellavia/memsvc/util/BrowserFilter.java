package com.ellavia.memsvc.util;

import java.io.Serializable;

/**
 * A condition for browsing users, groups, organizations or resources, as a tree. A leaf compares
 * a field with a value; the comparison operators are 1 =, 2 &gt;, 3 &lt;, 4 &gt;=, 5 &lt;= and
 * 6 !=. For a text field = and != match with '*' as wildcard, and a null value with = or != tests
 * for null. An inner node joins two conditions with logical operator 1 (AND) or 2 (OR). Any node
 * may be negated.
 * <p>
 * and() and or() change the filter they are called on, which becomes the inner node, and return
 * it, so <code>f.and(g)</code> alone narrows f. The filter remembers that it changed until
 * clearChanged is called, so a query knows when to compile its SQL again.
 */
public class BrowserFilter implements Serializable {

    private static final long serialVersionUID = 1493047826550163930L;

    // leaf
    private String fieldName;
    private int comparisonOperator;
    private FieldValue fieldValue;

    // inner node
    private BrowserFilter leftChild;
    private BrowserFilter rightChild;
    private int logicalOperator;

    private boolean not;
    private boolean changed = true;

    private static final String[] OPERATORS = { "?", "=", ">", "<", ">=", "<=", "!=" };

    /**
     * A condition on one field. A null value leaves no FieldValue.
     */
    public BrowserFilter(String fieldName, int operator, Object value) {
        this.fieldName = fieldName;
        this.comparisonOperator = operator;
        this.fieldValue = (value == null ? null : new FieldValue(value));
    }

    private BrowserFilter() {
    }

    /**
     * Makes this filter (this AND filter) and returns it.
     */
    public BrowserFilter and(BrowserFilter filter) {
        return combine(1, filter);
    }

    /**
     * Makes this filter (this OR filter) and returns it.
     */
    public BrowserFilter or(BrowserFilter filter) {
        return combine(2, filter);
    }

    /**
     * Makes this filter the negation of what it was and returns it.
     */
    public BrowserFilter not() {
        not = !not;
        changed = true;
        return this;
    }

    /**
     * The current content moves into a new left child, so this object, which callers hold,
     * becomes the inner node.
     */
    private BrowserFilter combine(int op, BrowserFilter filter) {
        BrowserFilter left = new BrowserFilter();
        left.fieldName = fieldName;
        left.comparisonOperator = comparisonOperator;
        left.fieldValue = fieldValue;
        left.leftChild = leftChild;
        left.rightChild = rightChild;
        left.logicalOperator = logicalOperator;
        left.not = not;

        fieldName = null;
        comparisonOperator = 0;
        fieldValue = null;
        leftChild = left;
        rightChild = filter;
        logicalOperator = op;
        not = false;
        changed = true;
        return this;
    }

    /**
     * Clears the changed mark of this node and of every node below it.
     */
    public void clearChanged() {
        changed = false;
        if (hasChildren()) {
            leftChild.clearChanged();
            rightChild.clearChanged();
        }
    }

    public int getComparisonOperator() {
        return comparisonOperator;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * Null for a leaf whose value is null, and for an inner node.
     */
    public FieldValue getFieldValue() {
        return fieldValue;
    }

    public BrowserFilter getLeftChild() {
        return leftChild;
    }

    public int getLogicalOperator() {
        return logicalOperator;
    }

    public BrowserFilter getRightChild() {
        return rightChild;
    }

    /**
     * True when this node or any node below it changed since the last clearChanged.
     */
    public boolean hasChanged() {
        return changed
            || (hasChildren() && (leftChild.hasChanged() || rightChild.hasChanged()));
    }

    public boolean hasChildren() {
        return leftChild != null;
    }

    public boolean isNot() {
        return not;
    }

    /**
     * For example "((a = x) AND NOT(b > 3))".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        if (not) {
            sb.append("NOT");
        }
        sb.append('(');
        if (hasChildren()) {
            sb.append(leftChild).append(logicalOperator == 2 ? " OR " : " AND ").append(rightChild);
        } else {
            int op = comparisonOperator;
            sb.append(fieldName).append(' ')
                .append(op > 0 && op < OPERATORS.length ? OPERATORS[op] : String.valueOf(op))
                .append(' ').append(fieldValue);
        }
        sb.append(')');
        return sb.toString();
    }
}
