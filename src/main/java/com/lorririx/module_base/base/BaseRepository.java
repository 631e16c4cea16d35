package com.lorririx.module_base.base;

/**
 * The kind of repository a {@link BaseViewModel} works on; the app's Repository extends it.
 */
public class BaseRepository {
}
