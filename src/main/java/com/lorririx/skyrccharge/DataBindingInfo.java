/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.lorririx.skyrccharge;

/**
 * Suppresses compiler warnings about unused code within this class.
 */
@SuppressWarnings("unused")
public class DataBindingInfo {

}
