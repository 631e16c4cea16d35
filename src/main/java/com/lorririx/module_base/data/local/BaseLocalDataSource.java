/*
 * Marker type for local data sources; declares no methods.
 */
package com.lorririx.module_base.data.local;

public interface BaseLocalDataSource {
}
