// Stands for camera-camera2's Camera2Config, CameraX's device layer (not served). CameraX itself (ProcessCameraProvider,
// Preview, ImageCapture and its JPEG pipeline) is the real library; the device is a plain stand-in: one back camera
// whose still capture yields the image file named by the system property camera.capture.file (JPEG, or any format
// BitmapFactory reads, re-encoded as JPEG). Without that setting a capture fails as a camera error would.
package androidx.camera.camera2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.Range
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImageCapture
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * defaultConfig wires one fixed back camera, id "0", in place of the Camera2 camera factory,
 * surface manager and use-case config factory that the real Camera2Config supplies, which
 * enumerate and open the device's cameras through the Camera2 API.
 */
object Camera2Config {
    /** The setting naming the image file a capture yields. */
    const val CAPTURE_FILE_PROPERTY = "camera.capture.file"

    /** CameraX configured with the stand-in device. */
    @JvmStatic
    fun defaultConfig(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> StandInCameraFactory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> StandInSurfaceManager() }
        .setUseCaseConfigFactoryProvider { StandInUseCaseConfigFactory() }
        .build()
}

private const val CAMERA_ID = "0"
private val RESOLUTION = Size(640, 480)

private class StandInCameraFactory : CameraFactory {
    private val camera = StandInCamera()
    override fun getCamera(cameraId: String): CameraInternal = camera
    override fun getAvailableCameraIds(): Set<String> = setOf(CAMERA_ID)
    override fun getCameraCoordinator(): CameraCoordinator = StandInCameraCoordinator()
    override fun getCameraManager(): Any? = null
    override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> =
        ConstantObservable.withValue(listOf(CameraIdentifier.create(CAMERA_ID)))
    override fun onCameraIdsUpdated(cameraIds: List<String>) {}
}

private class StandInCameraCoordinator : CameraCoordinator {
    private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
    override fun init(repository: CameraRepository) {}
    override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
    override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
    override fun setActiveConcurrentCameraInfos(infos: List<CameraInfo>) {}
    override fun getPairedConcurrentCameraId(cameraId: String): String? = null
    override fun getCameraOperatingMode(): Int = mode
    override fun setCameraOperatingMode(mode: Int) { this.mode = mode }
    override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
    override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
    override fun shutdown() {}
    override fun onCamerasUpdated(cameraIds: List<String>) {}
}

/** Every stream gets the one resolution the device offers. */
private class StandInSurfaceManager : CameraDeviceSurfaceManager {
    override fun transformSurfaceConfig(
        cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: androidx.camera.core.impl.StreamUseCase
    ): SurfaceConfig = SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW)

    /**
     * Each new use case gets 640×480 whatever sizes it offered, and existing surfaces are not
     * weighed, unlike the real surface manager, which picks sizes from the device's supported
     * stream combinations.
     */
    override fun getSuggestedStreamSpecs(
        cameraMode: Int, cameraId: String, existingSurfaces: List<androidx.camera.core.impl.AttachedSurfaceInfo>,
        newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>, isPreviewStabilizationOn: Boolean,
        hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean
    ): SurfaceStreamSpecQueryResult = SurfaceStreamSpecQueryResult(
        newUseCaseConfigsSupportedSizeMap.keys.associateWith { StreamSpec.builder(RESOLUTION).build() },
        emptyMap(), Int.MAX_VALUE
    )

    override fun onCamerasUpdated(cameraIds: List<String>) {}
}

/** The option unpackers CameraX asks of a device layer (nothing to unpack here) and the still-capture reader. */
private class StandInUseCaseConfigFactory : UseCaseConfigFactory {
    override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config =
        MutableOptionsBundle.create().apply {
            insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
            insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig())
            insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
            insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
            if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { w, h, format, max, _ ->
                    StillImageReader(w, h, format, max).also { StandInCamera.stillReader = it }
                })
            }
        }
}

private class StandInCamera : CameraInternal {
    private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
    private val control = StandInCameraControl()
    private val info = StandInCameraInfo()

    /**
     * open and close post OPEN and CLOSED directly, skipping the OPENING and CLOSING states a real
     * camera passes through, and release leaves the state as it is.
     */
    override fun open() = state.postValue(CameraInternal.State.OPEN)
    override fun close() = state.postValue(CameraInternal.State.CLOSED)
    override fun release(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun getCameraState(): Observable<CameraInternal.State> = state
    override fun attachUseCases(useCases: Collection<UseCase>) {
        for (useCase in useCases) {
            useCase.onSessionStart()
            useCase.onCameraControlReady()
        }
    }
    override fun detachUseCases(useCases: Collection<UseCase>) {
        for (useCase in useCases) useCase.onSessionStop()
    }
    override fun getCameraControlInternal(): CameraControlInternal = control
    override fun getCameraInfoInternal(): CameraInfoInternal = info
    override fun onUseCaseActive(useCase: UseCase) {}
    override fun onUseCaseInactive(useCase: UseCase) {}
    override fun onUseCaseUpdated(useCase: UseCase) {}
    override fun onUseCaseReset(useCase: UseCase) {}

    companion object {
        /** The reader of the still-capture stream, set when ImageCapture builds its pipeline. */
        var stillReader: StillImageReader? = null
    }
}

/** A still capture reads the file named by camera.capture.file into the still-capture stream. */
private class StandInCameraControl : CameraControlInternal {
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    private var zslDisabled = false

    override fun submitStillCaptureRequests(
        captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int
    ): ListenableFuture<List<Void?>> {
        val path = System.getProperty(Camera2Config.CAPTURE_FILE_PROPERTY)
        val reader = StandInCamera.stillReader
        if (path == null || !File(path).isFile || reader == null) {
            return Futures.immediateFailedFuture(
                ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "no image file in ${Camera2Config.CAPTURE_FILE_PROPERTY}", null)
            )
        }
        // Every capture config in the list yields a fresh copy of the same file rather than a
        // separate frame per request, and the returned future is already complete.
        captureConfigs.forEach { reader.deliver(jpegImage(File(path))) }
        return Futures.immediateFuture(captureConfigs.map { null })
    }

    private fun jpegImage(file: File): JpegImage {
        var bytes = file.readBytes()
        if (!(bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte())) {
            val out = ByteArrayOutputStream()
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size).compress(Bitmap.CompressFormat.JPEG, 95, out)
            bytes = out.toByteArray()
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        return JpegImage(bytes, bounds.outWidth, bounds.outHeight)
    }

    override fun getFlashMode(): Int = flashMode
    override fun setFlashMode(flashMode: Int) { this.flashMode = flashMode }
    override fun addZslConfig(sessionConfigBuilder: SessionConfig.Builder) {}
    override fun clearZslConfig() {}
    override fun setZslDisabledByUserCaseConfig(disabled: Boolean) { zslDisabled = disabled }
    override fun isZslDisabledByByUserCaseConfig(): Boolean = zslDisabled
    override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
    override fun addInteropConfig(config: Config) {}
    override fun clearInteropConfig() {}
    override fun getInteropConfig(): Config = MutableOptionsBundle.create()
    /**
     * Torch, focus, zoom and linear zoom requests all succeed at once without changing anything:
     * torch state stays OFF and zoom state stays at ratio 1, though hasFlashUnit reports true,
     * whereas a real camera applies these and reports them.
     */
    override fun enableTorch(torch: Boolean): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> =
        Futures.immediateFuture(FocusMeteringResult.emptyInstance())
    override fun cancelFocusAndMetering(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setZoomRatio(ratio: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun setLinearZoom(linearZoom: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
    /**
     * Any index is echoed back as success even though the exposure range is 0 to 0, whereas real
     * CameraX fails the future when compensation is unsupported or the index lies outside the
     * range.
     */
    override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> = Futures.immediateFuture(value)
}

private class StandInCameraInfo : CameraInfoInternal {
    override fun getCameraId(): String = CAMERA_ID
    override fun getLensFacing(): Int = CameraSelector.LENS_FACING_BACK
    override fun getCameraCharacteristics(): Any = Unit
    override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
    override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
    override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
    override fun getCameraQuirks(): Quirks = Quirks(emptyList())
    override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
    override fun getTimebase(): Timebase = Timebase.UPTIME
    override fun getSupportedOutputFormats(): Set<Int> =
        setOf(ImageFormat.JPEG, ImageFormat.PRIVATE, ImageFormat.YUV_420_888)
    override fun getSupportedResolutions(format: Int): List<Size> = listOf(RESOLUTION)
    override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()
    override fun getSupportedDynamicRanges(): Set<DynamicRange> = setOf(DynamicRange.SDR)
    override fun isHighSpeedSupported(): Boolean = false
    override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()
    override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()
    override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()
    override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>): List<Size> = emptyList()
    override fun getSensorRect(): Rect = Rect(0, 0, RESOLUTION.width, RESOLUTION.height)
    override fun isPreviewStabilizationSupported(): Boolean = false
    override fun isVideoStabilizationSupported(): Boolean = false
    /**
     * Rotation is always 0, and JpegImage also reports 0 and fills no EXIF data, where a real
     * device reports its sensor orientation.
     */
    override fun getSensorRotationDegrees(): Int = 0
    override fun getSensorRotationDegrees(relativeRotation: Int): Int = 0
    override fun hasFlashUnit(): Boolean = true
    override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)
    override fun getZoomState(): LiveData<ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
    override fun getExposureState(): ExposureState = object : ExposureState {
        override fun getExposureCompensationIndex() = 0
        override fun getExposureCompensationRange(): Range<Int> = Range(0, 0)
        override fun getExposureCompensationStep(): android.util.Rational = android.util.Rational.ZERO
        override fun isExposureCompensationSupported() = false
    }
    override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
    override fun getImplementationType(): String = CameraInfo.IMPLEMENTATION_TYPE_UNKNOWN
    override fun getCameraSelector(): CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
}

/** The still-capture stream: hands each delivered image to the pipeline's listener. */
private class StillImageReader(
    private val width: Int, private val height: Int, private val format: Int, private val maxImages: Int
) : ImageReaderProxy {
    private val images = ArrayDeque<ImageProxy>()
    private val surface = Surface(SurfaceTexture(0))
    private var listener: ImageReaderProxy.OnImageAvailableListener? = null
    private var executor: Executor? = null

    fun deliver(image: ImageProxy) {
        synchronized(images) { images.add(image) }
        val l = listener ?: return
        executor!!.execute { l.onImageAvailable(this) }
    }

    override fun acquireLatestImage(): ImageProxy? = synchronized(images) { images.pollLast().also { images.clear() } }
    override fun acquireNextImage(): ImageProxy? = synchronized(images) { images.pollFirst() }
    override fun close() = surface.release()
    override fun getHeight(): Int = height
    override fun getWidth(): Int = width
    override fun getImageFormat(): Int = format
    override fun getMaxImages(): Int = maxImages
    override fun getSurface(): Surface = surface
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        this.listener = listener
        this.executor = executor
    }
    override fun clearOnImageAvailableListener() { listener = null }
}

private class JpegImage(bytes: ByteArray, private val width: Int, private val height: Int) : ImageProxy {
    private val jpeg = ByteBuffer.wrap(bytes)
    private var crop = Rect(0, 0, width, height)
    private val captureTime = System.nanoTime()

    override fun close() {}
    override fun getCropRect(): Rect = crop
    override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
    override fun getFormat(): Int = ImageFormat.JPEG
    override fun getHeight(): Int = height
    override fun getWidth(): Int = width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override fun getRowStride() = 0
        override fun getPixelStride() = 0
        override fun getBuffer(): ByteBuffer = jpeg
    })
    override fun getImageInfo(): ImageInfo = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp(): Long = captureTime
        override fun getRotationDegrees(): Int = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }
    override fun getImage(): android.media.Image? = null
}
