// Stands in for uTakePhoto (com.sl.utakephoto), which no registry here serves: the entry point,
// UTakePhoto.with(activity).openCamera()...build(result).
package com.sl.utakephoto.manager;

import androidx.activity.ComponentActivity;

public final class UTakePhoto {
    private UTakePhoto() {
    }

    public static TakePhotoManager with(ComponentActivity activity) {
        return new TakePhotoManager(activity);
    }
}
