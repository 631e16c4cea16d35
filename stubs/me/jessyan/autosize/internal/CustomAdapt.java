// Stands in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: an activity that
// implements it names the screen dimension and the design size in dp its layout was drawn for.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: fit the design width to the screen width; false: the height. */
    boolean isBaseOnWidth();

    /** The design size in dp along that dimension (0 for the library's default). */
    float getSizeInDp();
}
