package com.lorririx.skyrccharge.view.pickerView;

import java.util.List;

/**
 * Items of a wheel, shown by their toString(). length is the number of characters the widest item
 * is expected to have; the wheel measures its minimum width from it.
 */
public class ArrayWheelAdapter<T> {
    public static final int DEFAULT_LENGTH = 4;

    private final List<T> items;
    private final int length;

    public ArrayWheelAdapter(List<T> items) {
        this(items, DEFAULT_LENGTH);
    }

    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    /**
     * An index outside the list gives an empty item, so a wheel can ask for any row it draws.
     */
    public Object getItem(int index) {
        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public int getLength() {
        return length;
    }
}
