/*
 * Process-wide mutable dark-mode flags, read and written directly.
 */
package com.lorririx.module_base.config;

public class BaseConstants {
    public static boolean sIsDarkMode = false;
    public static boolean sIsFollowSystem;
    public static boolean sIsUpdateDarMode = false;
}
