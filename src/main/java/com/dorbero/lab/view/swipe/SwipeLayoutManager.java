package com.dorbero.lab.view.swipe;

/**
 * Keeps track of the one SwipeLayout whose delete menu is open, so that opening another row or
 * tapping elsewhere closes it first.
 */
public class SwipeLayoutManager {
    private static final SwipeLayoutManager INSTANCE = new SwipeLayoutManager();

    private SwipeLayout openInstance;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return INSTANCE;
    }

    public void setOpenInstance(SwipeLayout layout) {
        openInstance = layout;
    }

    public void clearOpenInstance(SwipeLayout layout) {
        if (openInstance == layout) {
            openInstance = null;
        }
    }

    public boolean isOpenInstance(SwipeLayout layout) {
        return layout != null && openInstance == layout;
    }

    public boolean hasOpenInstance() {
        return openInstance != null;
    }

    public void closeOpenInstance() {
        if (openInstance != null) {
            openInstance.closeDeleteMenu();
            openInstance = null;
        }
    }
}
