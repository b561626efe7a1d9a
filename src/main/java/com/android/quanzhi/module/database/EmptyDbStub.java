/*
 * Declares an empty public class with no fields or methods.
 */
package com.android.quanzhi.module.database;

public class EmptyDbStub {
}
