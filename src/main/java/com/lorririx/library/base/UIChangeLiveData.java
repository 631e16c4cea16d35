/*
 * Holds one lazily created event channel for each kind of screen request. Each getter returns the
 * same instance on every later call, so the view model posts to the same object the screen
 * observes.
 */
package com.lorririx.library.base;

import java.util.Map;

/**
 * The events a {@link BaseViewModel} sends to its screen: progress dialogs, toasts, navigation and
 * finish. Each is a {@link SingleLiveData}, created on first use.
 */
public final class UIChangeLiveData {
    private SingleLiveData<String> showProgressEvent;
    private SingleLiveData<Void> dismissProgressEvent;
    private SingleLiveData<String> showShortProgressEvent;
    private SingleLiveData<Void> dismissShortProgressEvent;
    private SingleLiveData<String> showToastEvent;
    /**
     * The map's keys are those in ParameterField.
     */
    private SingleLiveData<Map<String, Object>> startActivityEvent;
    private SingleLiveData<Void> finishEvent;

    public SingleLiveData<String> getShowProgressEvent() {
        // Assigning the result back keeps the instance created on the first call; every getter
        // follows this pattern.
        return showProgressEvent = createLiveData(showProgressEvent);
    }

    public SingleLiveData<Void> getDismissProgressEvent() {
        return dismissProgressEvent = createLiveData(dismissProgressEvent);
    }

    public SingleLiveData<String> getShowShortProgressEvent() {
        return showShortProgressEvent = createLiveData(showShortProgressEvent);
    }

    public SingleLiveData<Void> getDismissShortProgressEvent() {
        return dismissShortProgressEvent = createLiveData(dismissShortProgressEvent);
    }

    public SingleLiveData<String> getShowToastEvent() {
        return showToastEvent = createLiveData(showToastEvent);
    }

    public SingleLiveData<Map<String, Object>> getStartActivityEvent() {
        return startActivityEvent = createLiveData(startActivityEvent);
    }

    public SingleLiveData<Void> getFinishEvent() {
        return finishEvent = createLiveData(finishEvent);
    }

    /**
     * Returns the given instance unchanged, or a new SingleLiveData when it is null.
     */
    private <T> SingleLiveData<T> createLiveData(SingleLiveData<T> liveData) {
        if (liveData == null) {
            liveData = new SingleLiveData<>();
        }
        return liveData;
    }

    /**
     * Keys of the maps sent by startActivityEvent.
     */
    public static final class ParameterField {
        /**
         * BaseViewModel.startActivity always puts CLASS and CODE (0), and puts BUNDLE only when
         * one is given.
         */
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
        public static final String INTENT = "INTENT";
        public static final String CODE = "CODE";
    }
}
