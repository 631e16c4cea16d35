/*
 * Marker type for network data sources; declares no methods.
 */
package com.lorririx.module_base.data.net;

public interface BaseNetDataSource {
}
