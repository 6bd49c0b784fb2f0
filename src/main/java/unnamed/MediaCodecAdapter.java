/*
 * Mirrors MediaCodec's index-based buffer flow behind an interface. A Factory turns an immutable
 * Configuration into an adapter. Callers then dequeue an input index, fill getInputBuffer at that
 * index and queue it, and dequeue an output index with BufferInfo, read getOutputBuffer and
 * release it, optionally at a render time. Frame-render callbacks are delivered through a listener
 * on the given Handler.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Abstracts operations on a {@link MediaCodec}.
 */
public interface MediaCodecAdapter {

    /**
     * Immutable bundle of everything needed to create an adapter. It can only be built through the
     * two static factories because the constructor is private.
     */
    final class Configuration {

        /**
         * Surface-backed variant; flags are fixed at 0.
         */
        public static Configuration createWithSurface(
                kb7 codecInfo,
                MediaFormat format,
                f65 eventListener,
                Surface surface,
                MediaCrypto crypto
        ) {
            return new Configuration(codecInfo, format, eventListener, surface, crypto, 0);
        }

        /**
         * Both factory methods pass 0 for flags, so no other value can currently be set.
         */
        private Configuration(kb7 codecInfo, MediaFormat format, f65 eventListener, Surface surface, MediaCrypto crypto, int flags) {
            this.codecInfo = codecInfo;
            this.format = format;
            this.eventListener = eventListener;
            this.surface = surface;
            this.crypto = crypto;
            this.flags = flags;
        }


        /**
         * Passes null as the surface; crypto may be supplied for encrypted content.
         */
        public static Configuration createWithoutSurface(kb7 codecInfo, MediaFormat format, f65 eventListener,
                                                         MediaCrypto crypto) {
            return new Configuration(codecInfo, format, eventListener, null, crypto, 0);
        }

        public final kb7 codecInfo;
        public final MediaFormat format;
        public final f65 eventListener;
        /**
         * The output surface; null when created without a surface.
         */
        public final Surface surface;
        public final MediaCrypto crypto;
        /**
         * Always 0 for instances built through the two factories shown.
         */
        public final int flags;
    }

    /**
     * A factory for {@link MediaCodecAdapter} instances.
     */
    interface Factory {

        /**
         * Creates an adapter for the given configuration.
         *
         * @throws IOException if the adapter cannot be created.
         */
        MediaCodecAdapter createAdapter(Configuration configuration) throws IOException;
    }

    /**
     * Listener notified when a frame is rendered.
     */
    interface OnFrameRenderedListener {
        /**
         * Receives the adapter that rendered the frame, its presentation time in microseconds and
         * the system time in nanoseconds.
         */
        void onFrameRendered(
                MediaCodecAdapter codec, long presentationTimeUs, long nanoTime);
    }

    boolean needsReconfiguration();

    void flush();

    public int dequeueInputBufferIndex();

    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    public MediaFormat getOutputFormat();

    public ByteBuffer getInputBuffer(int index);

    public ByteBuffer getOutputBuffer(int index);

    /**
     * offset and size mark the valid bytes within the buffer obtained from getInputBuffer at the
     * same index.
     */
    public void queueInputBuffer(
            int index, int offset, int size, long presentationTimeUs, int flags);

    /**
     * Encrypted counterpart of queueInputBuffer, with xn3 describing how the data is encrypted in
     * place of a plain size.
     */
    void queueSecureInputBuffer(
            int index, int offset, xn3 info, long presentationTimeUs, int flags);

    public void releaseOutputBuffer(int index);

    public void setOnFrameRenderedListener(OnFrameRenderedListener listener, Handler handler);

    /**
     * Releases the output buffer at the index and asks for it to be rendered at the given system
     * time in nanoseconds.
     */
    public void releaseOutputBufferAt(int index, long renderTimeNs);

    public void setParameters(Bundle params);

    public void setOutputRenderEnabled(int index, boolean render);

    void setOutputSurface(Surface surface);

    public void release();


}
