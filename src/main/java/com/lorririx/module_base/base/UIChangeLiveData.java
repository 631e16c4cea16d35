/*
 * Holds six lazily created event streams that a view model posts to and a screen observes. Each
 * getter creates its SingleLiveData on the first call and returns that same instance afterwards,
 * so sender and observer share it. Navigation events carry a map keyed by ParameterField, while
 * the Void events carry no value.
 */
package com.lorririx.module_base.base;

import java.util.Map;

/**
 * The events a {@link BaseViewModel} sends to its screen: progress dialog, navigation, finish and
 * back. Each is a {@link SingleLiveData}, created on first use.
 */
public final class UIChangeLiveData {
    private SingleLiveData<String> showDialogEvent;
    private SingleLiveData<Void> dismissDialogEvent;
    /**
     * Map entries are read with the ParameterField keys, such as CLASS and BUNDLE.
     */
    private SingleLiveData<Map<String, Object>> startActivityEvent;
    private SingleLiveData<Map<String, Object>> startNavEvent;
    private SingleLiveData<Void> finishEvent;
    private SingleLiveData<Void> onBackPressedEvent;

    public SingleLiveData<String> getShowDialogEvent() {
        // Assigning the result back to the field stores the instance created on first use.
        return showDialogEvent = createLiveData(showDialogEvent);
    }

    public SingleLiveData<Void> getDismissDialogEvent() {
        return dismissDialogEvent = createLiveData(dismissDialogEvent);
    }

    public SingleLiveData<Map<String, Object>> getStartActivityEvent() {
        return startActivityEvent = createLiveData(startActivityEvent);
    }

    public SingleLiveData<Map<String, Object>> getStartNavEvent() {
        return startNavEvent = createLiveData(startNavEvent);
    }

    public SingleLiveData<Void> getFinishEvent() {
        return finishEvent = createLiveData(finishEvent);
    }

    public SingleLiveData<Void> getOnBackPressedEvent() {
        return onBackPressedEvent = createLiveData(onBackPressedEvent);
    }

    /**
     * Returns the given instance when it exists, or else a new one that the caller stores.
     */
    private <T> SingleLiveData<T> createLiveData(SingleLiveData<T> liveData) {
        if (liveData == null) {
            liveData = new SingleLiveData<>();
        }
        return liveData;
    }

    /**
     * Keys of the maps sent by startActivityEvent and startNavEvent.
     */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
        public static final String INTENT = "INTENT";
        public static final String CODE = "CODE";
        public static final String NAV_ID = "NAV_ID";
    }
}
