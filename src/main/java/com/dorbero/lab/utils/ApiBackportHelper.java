/*
 * Declares an empty final class that has no members.
 */
package com.dorbero.lab.utils;

public final class ApiBackportHelper {
}
