/*
 * Shows a link either in an AgentWeb web view or, when its path ends in .pdf, as a scrolling list
 * of pages drawn with the platform PdfRenderer. For a PDF, a background thread downloads into a
 * single cache file using HTTP Range resume and retries, checks the header, then hands the file to
 * openPdf on the UI thread. openPdf picks render width, cache size and zoom limits from the device
 * memory tier, opens the renderer and installs PdfPageAdapter, which renders pages on one
 * HandlerThread into an LRU bitmap cache. The renderer, its file descriptor and the render thread
 * are shared state guarded by pdfRendererLock and torn down by closePdf, which runs before each
 * open, on open failure and in onDestroy.
 */
package com.dorbero.lab.model.webview

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.just.agentweb.AgentWeb
import com.dorbero.lab.databinding.ActivityWebViewBinding
import com.lorririx.library.base.BaseActivity
import com.lorririx.module_base.R
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.concurrent.thread

class WebViewActivity : BaseActivity<ActivityWebViewBinding, WebViewModel>() {

    private var mAgentWeb: AgentWeb? = null
    private var mUrl: String = ""
    private var mTitle: String = ""

    /**
     * Both set together in openPdf and cleared together in closePdf under pdfRendererLock, so a
     * render never sees a renderer whose descriptor is closed.
     */
    private var pdfRenderer: PdfRenderer? = null
    private var pdfFileDescriptor: ParcelFileDescriptor? = null
    private var pdfAdapter: PdfPageAdapter? = null

    /**
     * One render thread means pages are rendered strictly one after another in posting order.
     */
    private var renderThread: HandlerThread? = null
    private var renderHandler: Handler? = null
    /**
     * Held by PdfPageAdapter while rendering a page and by closePdf while closing, so closing
     * waits for an in-progress render to finish.
     */
    private val pdfRendererLock = Any()

    override fun getDataBinding(): ActivityWebViewBinding {
        // The view model is assigned before inflation so initData can bind it.
        viewModel = WebViewModel()
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // An absent href leaves mUrl empty; isPdfUrl rejects that, so the web view branch loads
        // it.
        extras?.let { bundle ->
            if (bundle.containsKey(EXTRA_HREF)) {
                mUrl = bundle.getString(EXTRA_HREF) ?: ""
            }
            if (bundle.containsKey(EXTRA_TITLE)) {
                mTitle = bundle.getString(EXTRA_TITLE) ?: ""
            }
            viewModel.setTitleText(mTitle)
        }
        // The choice rests only on the URL path (query ignored), not on the server's content type.
        if (mUrl.isPdfUrl()) loadPdf(mUrl) else {
            binding.contentLl.visibility = View.VISIBLE
            initWebView()
        }
    }

    private fun initWebView() {
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.contentLl, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(resources.getColor(R.color.colorBlueButtonBg))
            .createAgentWeb()
            .ready()
            .go(mUrl)

        // Wide viewport with overview mode fits the page to the screen width; zoom is by pinch
        // only, as the on-screen zoom buttons are hidden.
        mAgentWeb?.webCreator?.webView?.settings?.apply {
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }

    private fun loadPdf(url: String) {
        showDialog(getString(com.lorririx.library.R.string.waitmsg))

        // Network and file work run on a plain background thread; every UI change is posted back
        // with runOnUiThread.
        thread {
            try {
                val cacheFile = File(cacheDir, PDF_CACHE_FILE_NAME)
                val urlFile = File(cacheDir, "$PDF_CACHE_FILE_NAME.url")
                // A sidecar file records which URL the cache belongs to; on a different URL the
                // old bytes are deleted so a Range resume never appends one document onto another.
                if (!urlFile.exists() || urlFile.readText() != url) {
                    cacheFile.delete()
                    urlFile.writeText(url)
                }
                downloadPdfWithResume(url, cacheFile)

                // The header check catches servers that answer with an HTML error page instead of
                // the PDF.
                if (!cacheFile.isValidPdf()) {
                    cacheFile.delete()
                    throw IllegalStateException("invalid pdf file")
                }

                runOnUiThread {
                    // The activity may have finished during the download; opening the renderer
                    // then would touch a torn-down view.
                    if (isFinishing) return@runOnUiThread
                    dismissDialog()
                    openPdf(cacheFile)
                }
            } catch (e: OutOfMemoryError) {
                Log.e(TAG, "loadPdf OOM", e)
                runOnUiThread { dismissDialog() }
            } catch (e: Exception) {
                Log.e(TAG, "loadPdf failed", e)
                runOnUiThread {
                    dismissDialog()
                    Toast.makeText(this, R.string.pdf_load_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * HTTP Range 断点续传 + 本地缓存，失败时最多重试 DOWNLOAD_MAX_RETRY 次。
     */
    private fun downloadPdfWithResume(url: String, dest: File): Long {
        var lastError: Exception? = null
        repeat(DOWNLOAD_MAX_RETRY) { attempt ->
            try {
                val existing = if (dest.exists()) dest.length() else 0L
                runOnUiThread {
                    if (!isFinishing) {
                        showDialog(getString(com.lorririx.library.R.string.waitmsg))
                    }
                }
                // Returning here leaves repeat early, so later attempts run only after an
                // exception.
                return downloadPdfByUrlConnection(url, dest, existing)
            } catch (e: Exception) {
                lastError = e
                Log.w(TAG, "download attempt ${attempt + 1} failed", e)
            }
        }
        throw lastError ?: IllegalStateException("download failed")
    }

    /**
     * Returns the resulting file length. resumeFrom is the number of bytes already on disk; zero
     * means a full download.
     */
    private fun downloadPdfByUrlConnection(url: String, dest: File, resumeFrom: Long): Long {
        // 已有完整缓存（与 HEAD 大小一致），直接使用
        if (resumeFrom > 0L && dest.isValidPdf() && resumeFrom >= MIN_VALID_PDF_BYTES) {
            val total = headContentLength(url)
            if (total > 0L && resumeFrom == total) {
                Log.d(TAG, "cache hit size=$resumeFrom")
                return resumeFrom
            }
            if (total > 0L && resumeFrom > total) {
                dest.delete()
                return downloadPdfByUrlConnection(url, dest, 0L)
            }
        }

        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 30_000
            readTimeout = 60_000
            instanceFollowRedirects = true
            requestMethod = "GET"
            setRequestProperty("User-Agent", PDF_USER_AGENT)
            setRequestProperty("Accept", "application/pdf,*/*")
            setRequestProperty("Connection", "close")
            // Without the Range header the server sends the whole file and the 200 branch rewrites
            // it from scratch.
            if (resumeFrom > 0L) {
                setRequestProperty("Range", "bytes=$resumeFrom-")
            }
        }

        try {
            val code = conn.responseCode
            val contentLength = conn.contentLengthLong
            when (code) {
                // A plain 200 means the server ignored or did not get a Range request, so existing
                // bytes are discarded before writing the full body.
                HttpURLConnection.HTTP_OK -> {
                    if (dest.exists()) dest.delete()
                    writeStream(conn.inputStream, dest, contentLength, append = false)
                }
                // 206 Partial Content carries only the remaining bytes, so the expected final size
                // is the local prefix plus this body. Example: resumeFrom 40000 and Content-Length
                // 60000 gives 100000; an unknown length (-1) disables the size check.
                206 -> {
                    val total = if (contentLength > 0) resumeFrom + contentLength else -1L
                    writeStream(conn.inputStream, dest, total, append = true)
                }
                // 416 Range Not Satisfiable usually means the requested start is at or past the
                // end; a file with a valid header is kept as complete, otherwise it is deleted and
                // fetched again from zero.
                416 -> {
                    conn.disconnect()
                    if (dest.isValidPdf()) {
                        Log.d(TAG, "HTTP 416 but local pdf valid, size=${dest.length()}")
                        return dest.length()
                    }
                    if (dest.exists()) dest.delete()
                    return downloadPdfByUrlConnection(url, dest, 0L)
                }
                else -> error("HTTP $code")
            }
        } finally {
            conn.disconnect()
        }

        return dest.length()
    }

    /**
     * Returns the Content-Length reported by a HEAD request, or -1 for a non-2xx status, a missing
     * length header or any exception, so callers only trust values above zero.
     */
    private fun headContentLength(url: String): Long {
        return try {
            val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 15_000
                readTimeout = 15_000
                requestMethod = "HEAD"
                instanceFollowRedirects = true
                setRequestProperty("User-Agent", PDF_USER_AGENT)
            }
            try {
                val code = conn.responseCode
                if (code in 200..299) {
                    conn.contentLengthLong
                } else {
                    -1L
                }
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            Log.w(TAG, "HEAD failed", e)
            -1L
        }
    }

    /**
     * Copies the stream to dest, appending or overwriting. The size check uses the file length,
     * not the bytes read, so in append mode the expected total must include the existing prefix. A
     * short file throws InterruptedIOException, which downloadPdfWithResume treats as a failed
     * attempt and resumes from.
     */
    private fun writeStream(
        input: InputStream,
        dest: File,
        totalExpected: Long,
        append: Boolean,
    ) {
        BufferedInputStream(input).use { bis ->
            FileOutputStream(dest, append).use { fos ->
                val buffer = ByteArray(DOWNLOAD_BUFFER_SIZE)
                var read: Int
                // read returns -1 at end of stream; zero-length reads keep the loop going.
                while (bis.read(buffer).also { read = it } >= 0) {
                    fos.write(buffer, 0, read)
                }
                fos.flush()
                val finalSize = dest.length()
                if (totalExpected > 0 && finalSize < totalExpected) {
                    throw InterruptedIOException(
                        "incomplete got=$finalSize expect=$totalExpected"
                    )
                }
            }
        }
    }

    /**
     * A file is accepted when it has at least PDF_HEADER_SIZE bytes and starts with the PDF
     * signature; the rest of the file is not checked.
     */
    private fun File.isValidPdf(): Boolean {
        if (!exists() || length() < PDF_HEADER_SIZE) return false
        FileInputStream(this).use { stream ->
            val header = ByteArray(PDF_HEADER_SIZE)
            if (stream.read(header) < PDF_HEADER_SIZE) return false
            return header.contentEquals("%PDF-".toByteArray())
        }
    }

    private fun openPdf(file: File) {
        // Closing first releases any earlier renderer, descriptor and render thread so reopening
        // does not leak them.
        closePdf()
        try {
            val displayMetrics = resources.displayMetrics
            val marginPx = (PDF_RECYCLER_MARGIN_DP * displayMetrics.density).toInt()
            // Example: a 1080 px wide screen at density 3 loses 48 px of margin, giving 1032; the
            // value is kept at least 1 so later divisions and bitmap sizes stay valid.
            val contentWidth = (displayMetrics.widthPixels - marginPx).coerceAtLeast(1)
            val config = resolveRenderConfig(this, contentWidth)

            Log.d(
                TAG,
                "pdf render config width=${config.pageWidth} " +
                    "cache=${config.cachePages} maxZoom=${config.maxZoom}",
            )

            pdfFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(pdfFileDescriptor!!)

            val pageCount = pdfRenderer?.pageCount ?: 0
            // A document with no pages is treated as a failure and goes through closePdf in the
            // catch below.
            if (pageCount <= 0) error("pageCount=0")

            renderThread = HandlerThread("pdf-render").also { it.start() }
            renderHandler = Handler(renderThread!!.looper)

            binding.pdfZoom.visibility = View.VISIBLE
            // 最大缩放倍数：低内存机型约 2.5x，中高端机型更高
            binding.pdfZoom.setZoomLimits(
                config.maxZoom,
                config.doubleTapZoom,
            )
            binding.pdfZoom.resetZoom()

            binding.pdfRecycler.itemAnimator = null
            binding.pdfRecycler.setHasFixedSize(false)
            // Keeps at most as many off-screen page views as the bitmap cache holds, bounded by
            // the page count.
            binding.pdfRecycler.setItemViewCacheSize(minOf(pageCount, config.cachePages))
            // View type 0 is the adapter's only view type, since it does not override
            // getItemViewType.
            binding.pdfRecycler.recycledViewPool.setMaxRecycledViews(
                0,
                config.cachePages,
            )
            binding.pdfRecycler.layoutManager = LinearLayoutManager(this)
            pdfAdapter = PdfPageAdapter(
                pageCount = pageCount,
                pageWidth = config.pageWidth,
                displayWidth = contentWidth,
                cachePages = config.cachePages,
                renderHandler = renderHandler!!,
                rendererLock = pdfRendererLock,
                rendererProvider = { pdfRenderer },
            )
            binding.pdfRecycler.adapter = pdfAdapter
        } catch (e: OutOfMemoryError) {
            Log.e(TAG, "openPdf OOM", e)
            closePdf()
        } catch (e: Exception) {
            Log.e(TAG, "openPdf failed", e)
            closePdf()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Dropping cached bitmaps and resetting zoom frees memory; resetZoom is wrapped because it
        // may run while the view is not in a usable state.
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            pdfAdapter?.trimMemory()
            try {
                binding.pdfZoom.resetZoom()
            } catch (_: Exception) {}
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        pdfAdapter?.trimMemory()
        try {
            binding.pdfZoom.resetZoom()
        } catch (_: Exception) {}
    }

    /**
     * Order matters: the adapter is detached before its cache is released, and the renderer is
     * closed under the lock before the render thread is stopped, so a render already running
     * finishes first and queued ones are dropped.
     */
    private fun closePdf() {
        binding.pdfRecycler.adapter = null
        pdfAdapter?.release()
        pdfAdapter = null
        binding.pdfZoom.resetZoom()
        binding.pdfZoom.visibility = View.GONE
        synchronized(pdfRendererLock) {
            try { pdfRenderer?.close() } catch (_: Exception) {}
            pdfRenderer = null
            try { pdfFileDescriptor?.close() } catch (_: Exception) {}
            pdfFileDescriptor = null
        }
        renderHandler?.removeCallbacksAndMessages(null)
        // quitSafely lets the message being handled finish but drops queued ones.
        renderThread?.quitSafely()
        renderHandler = null
        renderThread = null
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // closePdf runs before the web view is destroyed; it is harmless when no PDF was opened
        // since every field it touches is null-checked.
        closePdf()
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    /** 逐页 Bitmap + LRU 缓存，避免整本 PDF 载入内存 */
    private class PdfPageAdapter(
        private val pageCount: Int,
        private val pageWidth: Int,
        private val displayWidth: Int,
        cachePages: Int,
        private val renderHandler: Handler,
        private val rendererLock: Any,
        private val rendererProvider: () -> PdfRenderer?,
    ) : RecyclerView.Adapter<PdfPageAdapter.PageHolder>() {

        /**
         * The cache counts entries, not bytes, so its capacity is a number of pages; it is at
         * least 1.
         */
        private val bitmapCache = LruCache<Int, Bitmap>(cachePages.coerceAtLeast(1))

        /**
         * Written from the render thread after an out-of-memory fallback and from the UI thread in
         * trimMemory, so it is volatile for visibility across threads.
         */
        @Volatile
        private var activePageWidth: Int = pageWidth

        override fun getItemCount(): Int = pageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val dm = parent.resources.displayMetrics
            val pageMarginPx = (PDF_PAGE_MARGIN_DP * dm.density).toInt()
            val imageView = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                ).apply {
                    bottomMargin = pageMarginPx
                }
                // A placeholder height from the assumed page aspect ratio keeps the list
                // scrollable before pages render. Example: 1032 px width gives 1341 px.
                minimumHeight = (displayWidth * PDF_PAGE_ASPECT_RATIO).toInt()
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
                setBackgroundColor(Color.WHITE)
            }
            return PageHolder(imageView)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val cached = synchronized(bitmapCache) { bitmapCache.get(position) }
            if (cached != null && !cached.isRecycled) {
                holder.bind(cached, position, displayWidth)
                return
            }

            holder.bindPlaceholder(position, displayWidth)
            // Each bind bumps the holder's token; a render result is shown only if the token is
            // unchanged, so a holder rebound or recycled in the meantime never shows a stale page.
            holder.token++
            val token = holder.token
            holder.boundPosition = position

            renderHandler.post {
                val bitmap = renderPage(position, activePageWidth) ?: return@post
                // The bitmap is cached even when the holder has moved on, so scrolling back can
                // reuse it.
                synchronized(bitmapCache) { bitmapCache.put(position, bitmap) }
                holder.imageView.post {
                    if (holder.token == token && holder.boundPosition == position) {
                        holder.bind(bitmap, position, displayWidth)
                    }
                }
            }
        }

        /**
         * Renders one page to a bitmap of the given width with the page's aspect ratio. Example: a
         * 595x842 point page at width 1440 gives height 2037 and about 11.7 MB in ARGB_8888.
         * Returns null when the renderer is closed or rendering fails.
         */
        private fun renderPage(position: Int, width: Int): Bitmap? {
            val renderWidth = width.coerceAtLeast(1)
            return try {
                synchronized(rendererLock) {
                    val renderer = rendererProvider() ?: return null
                    renderer.openPage(position).use { page ->
                        val height = (page.height.toFloat() / page.width * renderWidth)
                            .toInt()
                            .coerceAtLeast(1)
                        val bitmap = Bitmap.createBitmap(
                            renderWidth,
                            height,
                            Bitmap.Config.ARGB_8888,
                        )
                        // Filling white first makes areas the page leaves unpainted show white
                        // instead of transparent.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(
                            bitmap,
                            null,
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
                        )
                        bitmap
                    }
                }
            } catch (e: OutOfMemoryError) {
                Log.e(TAG, "render page $position OOM width=$renderWidth", e)
                synchronized(bitmapCache) { bitmapCache.evictAll() }
                // On out-of-memory the width halves but never drops below the display width, and
                // later pages use the smaller width too. Example: 2048 falls to 1032 for a 1032
                // display and is retried once; at 1032 the halved value coerces back to 1032,
                // equal to the current width, so it gives up with null. The width strictly
                // decreases, so the recursion ends.
                val fallbackWidth = (renderWidth / 2).coerceAtLeast(displayWidth)
                if (fallbackWidth < renderWidth) {
                    activePageWidth = fallbackWidth
                    renderPage(position, fallbackWidth)
                } else {
                    null
                }
            } catch (e: Exception) {
                Log.e(TAG, "render page $position failed", e)
                null
            }
        }

        override fun onViewRecycled(holder: PageHolder) {
            // Invalidates any render still in flight for this holder before it is reused.
            holder.token++
            holder.imageView.setImageDrawable(null)
            holder.boundPosition = -1
            super.onViewRecycled(holder)
        }

        /**
         * Clears cached pages and shrinks later renders to two thirds of the current width, not
         * below display width. Example: 2048 becomes 1365.
         */
        fun trimMemory() {
            synchronized(bitmapCache) { bitmapCache.evictAll() }
            if (activePageWidth > displayWidth) {
                activePageWidth = (activePageWidth * 2 / 3).coerceAtLeast(displayWidth)
            }
        }

        fun release() {
            synchronized(bitmapCache) { bitmapCache.evictAll() }
        }

        class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
            var token: Int = 0
            var boundPosition: Int = -1

            /**
             * Shows an empty white page sized by the assumed aspect ratio until the real bitmap
             * arrives.
             */
            fun bindPlaceholder(position: Int, pageWidth: Int) {
                boundPosition = position
                imageView.setImageDrawable(null)
                imageView.setBackgroundColor(Color.WHITE)
                imageView.layoutParams = imageView.layoutParams.apply {
                    width = RecyclerView.LayoutParams.MATCH_PARENT
                    height = (pageWidth * PDF_PAGE_ASPECT_RATIO).toInt()
                }
            }

            fun bind(bitmap: Bitmap, position: Int, pageWidth: Int) {
                boundPosition = position
                if (bitmap.isRecycled) {
                    imageView.setImageDrawable(null)
                    return
                }
                // The view height follows the bitmap's own aspect ratio scaled to the display
                // width. Example: a 1440x2037 bitmap at width 1032 gives height 1459.
                imageView.layoutParams = imageView.layoutParams.apply {
                    width = RecyclerView.LayoutParams.MATCH_PARENT
                    height = (bitmap.height.toFloat() / bitmap.width * pageWidth)
                        .toInt()
                        .coerceAtLeast(1)
                }
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    companion object {
        private const val TAG = "WebViewActivity"
        private const val PDF_CACHE_FILE_NAME = "webview_pdf_cache.pdf"
        private const val PDF_USER_AGENT =
            "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) " +
                "Chrome/120.0.0.0 Mobile Safari/537.36"

        private const val DOWNLOAD_MAX_RETRY = 5
        private const val DOWNLOAD_BUFFER_SIZE = 32_768
        /**
         * Below this size a cached file is not checked against the server length and is always
         * requested again with a Range GET.
         */
        private const val MIN_VALID_PDF_BYTES = 100L * 1024
        private const val PDF_HEADER_SIZE = 5

        private const val EXTRA_HREF = "href"
        private const val EXTRA_TITLE = "title"

        private const val TRIM_MEMORY_RUNNING_LOW = 10

        private const val PDF_RECYCLER_MARGIN_DP = 16
        private const val PDF_PAGE_MARGIN_DP = 8
        private const val PDF_PAGE_ASPECT_RATIO = 1.3f

        private const val PDF_RENDER_MAX_WIDTH_LP = 1080
        private const val PDF_RENDER_MAX_WIDTH_MID = 1440
        private const val PDF_RENDER_MAX_WIDTH_HIGH = 2048
        private const val PDF_RENDER_WIDTH_FACTOR_MID = 1.5f
        private const val PDF_RENDER_WIDTH_FACTOR_HIGH = 2

        private const val PDF_CACHE_PAGES_LP = 1
        private const val PDF_CACHE_PAGES_MID = 2
        private const val PDF_CACHE_PAGES_HIGH = 3

        private const val PDF_MAX_ZOOM_LP = 2.5f
        private const val PDF_MAX_ZOOM_MID = 3.0f
        private const val PDF_MAX_ZOOM_HIGH = 3.5f

        private const val PDF_DOUBLE_TAP_ZOOM_LP = 2.0f
        private const val PDF_DOUBLE_TAP_ZOOM_MID = 2.2f
        private const val PDF_DOUBLE_TAP_ZOOM_HIGH = 2.5f

        private data class PdfRenderConfig(
            val pageWidth: Int,
            val cachePages: Int,
            val maxZoom: Float,
            val doubleTapZoom: Float,
        )

        /**
         * Only the part before '?' is checked, case-insensitively; for example a path ending in
         * .PDF with a query string counts.
         */
        private fun String.isPdfUrl(): Boolean =
            substringBefore('?').lowercase(Locale.ROOT).endsWith(".pdf")

        /**
         * 按总内存+是否低内存机检测机型档位，动态决定页宽/LRU 缓存/放大倍数。
         * 返回 [pageWidth 渲染宽度, cachePages 缓存页数, maxZoom 最大缩放, doubleTapZoom 双击缩放]
         */
        private fun resolveRenderConfig(context: Context, displayWidth: Int): PdfRenderConfig {
            /**
             * Memory tiers: low when the system flags low RAM, memory is currently low, or total
             * memory is under 2048 MB; mid under 4096 MB; otherwise high. For a 1032 px content
             * width: low renders at 1032, mid at min(1548, 1440) = 1440, high at min(2064, 2048) =
             * 2048.
             */
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memInfo)
            /**
             * totalMem is in bytes; integer division gives whole megabytes.
             */
            val totalMemMb = memInfo.totalMem / (1024 * 1024)

            val isLpDevice = am.isLowRamDevice || memInfo.lowMemory || totalMemMb < 2048

            val config = when {
                isLpDevice -> PdfRenderConfig(
                    pageWidth = minOf(displayWidth, PDF_RENDER_MAX_WIDTH_LP),
                    cachePages = PDF_CACHE_PAGES_LP,
                    maxZoom = PDF_MAX_ZOOM_LP,
                    doubleTapZoom = PDF_DOUBLE_TAP_ZOOM_LP,
                )
                totalMemMb < 4096 -> PdfRenderConfig(
                    pageWidth = minOf((displayWidth * PDF_RENDER_WIDTH_FACTOR_MID).toInt(), PDF_RENDER_MAX_WIDTH_MID),
                    cachePages = PDF_CACHE_PAGES_MID,
                    maxZoom = PDF_MAX_ZOOM_MID,
                    doubleTapZoom = PDF_DOUBLE_TAP_ZOOM_MID,
                )
                else -> PdfRenderConfig(
                    pageWidth = minOf(displayWidth * PDF_RENDER_WIDTH_FACTOR_HIGH, PDF_RENDER_MAX_WIDTH_HIGH),
                    cachePages = PDF_CACHE_PAGES_HIGH,
                    maxZoom = PDF_MAX_ZOOM_HIGH,
                    doubleTapZoom = PDF_DOUBLE_TAP_ZOOM_HIGH,
                )
            }
            return config
        }

        /**
         * The extras use the same keys initData reads; the title defaults to empty.
         */
        fun newIntent(context: Context, href: String, title: String = ""): Intent =
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_HREF, href)
                putExtra(EXTRA_TITLE, title)
            }
    }
}
