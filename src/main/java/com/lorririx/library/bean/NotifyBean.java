/*
 * Adds nothing to BaseObservable; subclasses get its change notification for data binding.
 */
package com.lorririx.library.bean;

import androidx.databinding.BaseObservable;

public class NotifyBean extends BaseObservable {
}
