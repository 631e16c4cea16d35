/*
 * Top-level functions that each forward their arguments to one constructor or method of an Android
 * platform, Material Components or ViewPager2 type and return that result unchanged, alongside
 * three functions that do nothing and return Unit. They keep no state, so they can be called in
 * any order.
 */
package kotlin.io.path

fun createDecoratedMediaCustomViewStyle() = android.app.Notification.DecoratedMediaCustomViewStyle()

fun createAudioFocusRequestBuilder(focusGain: Int) = android.media.AudioFocusRequest.Builder(focusGain)

/**
 * The new builder starts from the settings of the given request, so a variant can be built without
 * restating every field.
 */
fun copyAudioFocusRequestBuilder(audioFocusRequest: android.media.AudioFocusRequest) = android.media.AudioFocusRequest.Builder(audioFocusRequest)

/**
 * Declaring the exception lets Java callers catch the IOException raised while the stream is read.
 */
@Throws(java.io.IOException::class)
fun createExifInterface(inputStream: java.io.InputStream) = android.media.ExifInterface(inputStream)

/**
 * A pattern of 1 and 9 encrypts one block, then leaves nine clear, repeating.
 */
fun createCryptoPattern(blocksToEncrypt: Int, blocksToSkip: Int) = android.media.MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip)

fun getAutofillId(textInputLayout: com.google.android.material.textfield.TextInputLayout) = textInputLayout.getAutofillId()

fun createFileSystemException(file: String) = java.nio.file.FileSystemException(file)

fun noOpSecond() = Unit

/**
 * The nullable arrays and attribute set are passed on as given, null included.
 */
fun saveAttributeDataForStyleable(viewPager2: androidx.viewpager2.widget.ViewPager2, context: android.content.Context, attrs: IntArray?, attrsIn: android.util.AttributeSet?, attrsOut: android.content.res.TypedArray?, defStyleAttr: Int, defStyleRes: Int) = viewPager2.saveAttributeDataForStyleable(context, attrs, attrsIn, attrsOut, defStyleAttr, defStyleRes)

fun onProvideAutofillStructure(textInputLayout: com.google.android.material.textfield.TextInputLayout, structure: android.view.ViewStructure, flags: Int) = textInputLayout.onProvideAutofillStructure(structure, flags)

fun noOpThird() = Unit

fun setKeyboardNavigationCluster(appBarLayout: com.google.android.material.appbar.AppBarLayout, isCluster: Boolean) = appBarLayout.setKeyboardNavigationCluster(isCluster)

fun onProvideAutofillVirtualStructure(textInputLayout: com.google.android.material.textfield.TextInputLayout, structure: android.view.ViewStructure, flags: Int) = textInputLayout.onProvideAutofillVirtualStructure(structure, flags)

fun noOpSecond1() = Unit
