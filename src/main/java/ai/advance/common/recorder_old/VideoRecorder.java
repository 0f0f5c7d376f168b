/*
 * Encodes camera frames into an H.264 track inside an MPEG-4 file. startRecording builds the muxer
 * and encoder and starts a background thread. Producers hand frames to addFrame, which puts them
 * on a short queue and wakes that thread through a latch. The thread's loop calls encodeNextFrame,
 * which converts one frame to the encoder's YUV layout, queues it, drains at most one output
 * buffer into the muxer, and adds the muxer track once the encoder reports its format.
 * stopRecording clears the recording flag, wakes the thread and releases the encoder and muxer,
 * and getRecordStats reports counters and file metadata.
 */
package ai.advance.common.recorder_old;

import ai.advance.common.camera.CameraFrame;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Build;

import camera.JsonUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class VideoRecorder {

    /**
     * Frame size in pixels, fixed by startRecording and used for every conversion. The byte layout
     * assumes width*height luma bytes followed by half that many chroma bytes.
     */
    int width;
    int height;
    /**
     * Grows only when a drained output buffer is handed back to the encoder, so it can lag the
     * inputs counted in inputFrameCount.
     */
    int encodedFrameCount;
    private long lastTickMs;
    int inputFrameCount;
    File outputFile;
    private long startTimeMs;
    /**
     * Offset in ms from startTimeMs of the last frame whose call drained an output. A later frame
     * with a smaller offset is skipped.
     */
    private long frameInterval;
    // in bps
    private int bitRate = 200000;
    private int frameRate = 30;
    int maxRecordTimeSec;
    int orientationHint;
    private int rotation;
    private int lostFrameCount = 0;
    private int maxQueueSize = 10;

    private RecordThread recordThread;
    /**
     * Counted down by addFrame or stopRecording and replaced by the record thread after each wait.
     * It is volatile so both sides see the newest instance.
     */
    volatile CountDownLatch frameLatch = new CountDownLatch(1);
    volatile boolean recording;
    volatile boolean stopping;

    MediaCodec videoEncoder;
    MediaCodec audioEncoder;
    MediaMuxer muxer;
    int colorFormat;

    private void logDebug(String info) {
    }

    /**
     * Filled by addFrame on the caller's thread and drained by encodeNextFrame on the record
     * thread. The concurrent queue lets both sides work without a lock.
     */
    ConcurrentLinkedQueue frameQueue = new ConcurrentLinkedQueue();
    ConcurrentLinkedQueue spareFrames = new ConcurrentLinkedQueue();

    /**
     * Allocated once from the dimensions of the first conversion and then reused, so each returned
     * array is overwritten by the next conversion.
     */
    byte[] yuvBuffer;

    /**
     * Copies the luma plane unchanged, then splits each interleaved chroma pair: the second byte
     * goes to the plane starting at ySize, the first to the plane starting at ySize*5/4. For a 4x2
     * frame, ySize is 8, so bytes 8 and 9 land at 10 and 8, and bytes 10 and 11 land at 11 and 9,
     * in a 12-byte buffer.
     */
    private byte[] toPlanarYuv(int width, int height, CameraFrame frame) {
        if (yuvBuffer == null) {
            yuvBuffer = new byte[width * height * 3 / 2];
        }
        byte[] nv21 = frame.getData();
        int ySize = width * height;
        int j = ySize;
        if (ySize >= 0) {
            System.arraycopy(nv21, 0, yuvBuffer, 0, j);
        }

        int uStart = ySize / 4 + ySize;
        for (int i = ySize; i < ySize * 3 / 2; i += 2) {
            yuvBuffer[uStart] = nv21[i];
            yuvBuffer[j] = nv21[i + 1];
            uStart++;
            j++;
        }
        return yuvBuffer;
    }

    /**
     * Copies the luma plane, then swaps the two bytes of every chroma pair while keeping them
     * interleaved. For a 4x2 frame, output bytes 8 and 9 are input bytes 9 and 8.
     */
    private byte[] toSemiPlanarYuv(int width, int height, CameraFrame frame) {
        if (yuvBuffer == null) {
            yuvBuffer = new byte[width * height * 3 / 2];
        }
        byte[] nv21 = frame.getData();
        int ySize = width * height;
        int j = ySize;
        if (ySize >= 0) {
            System.arraycopy(nv21, 0, yuvBuffer, 0, j);
        }

        for (int i = ySize; i < ySize * 3 / 2; i++) {
            if ((i + 1) % 2 == 0) {
                yuvBuffer[i] = nv21[i - 1];
                yuvBuffer[i - 1] = nv21[i];
            }
        }

        return yuvBuffer;
    }

    /**
     * Only format 21 takes the interleaved path. Formats 19 and 20, and also 0 (returned when no
     * accepted format was found), take the planar one.
     */
    private byte[] convertFrameToYuv(int width, int height, CameraFrame frame) {
        if (colorFormat == COLOR_FormatYUV420SemiPlanar) {
            return toSemiPlanarYuv(width, height, frame);
        } else {
            return toPlanarYuv(width, height, frame);
        }
    }

    /**
     * Each release has its own try, so a failing one still lets the rest run and the queues get
     * cleared. The muxer is stopped before it is released.
     */
    void releaseCodecs() {
        try {
            if (videoEncoder != null) videoEncoder.release();
        } catch (Exception e) {
        }
        try {
            if (audioEncoder != null) audioEncoder.release();
        } catch (Exception e) {
        }
        try {
            if (muxer != null) {
                muxer.stop();
                muxer.release();
            }
        } catch (Exception e) {
        }
        frameQueue.clear();
        spareFrames.clear();
    }

    public void encodeNextFrame() {
        long startMs = System.currentTimeMillis();

        if (!recording) return;
        if (stopping && frameQueue.size() == 0) return;

        CameraFrame frame = (CameraFrame) frameQueue.poll();
        // With nothing queued, parks the record thread on the latch made before this poll, so an
        // addFrame or stopRecording since then has counted it down; a fresh latch follows the wait.
        if (frame == null) {
            synchronized (frameLock) {
                try {
                    frameLatch.await();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                frameLatch = new CountDownLatch(1);
                frame = (CameraFrame) frameQueue.poll();
            }
        }

        if (frame == null) return;
        // Until an output has been counted, every frame resets the start, so its own offset is 0.
        if (encodedFrameCount == 0) startTimeMs = frame.getTimestampMs();
        // Drops frames stamped before the last drained one. With start 1000 and a drained frame at
        // 1066, frameInterval is 66, so a frame at 1050 gives 50 and is skipped.
        if ((float) (frame.getTimestampMs() - startTimeMs) < frameInterval) return;

        long startPrepareTime = System.currentTimeMillis();
        long startConvertTime = System.currentTimeMillis();
        byte[] input = convertFrameToYuv(width, height, frame);
        long startDequeueTime = System.currentTimeMillis();
        // Waits up to 200 ms for a free input slot. If none comes, the converted frame is
        // discarded, but the output side is still polled.
        int inputBufferIndex = videoEncoder.dequeueInputBuffer(200000L);
        // Converts milliseconds to the microseconds the encoder expects: an offset of 66 ms
        // becomes 66000.
        long presentationTimeUs = (frame.getTimestampMs() - startTimeMs) * 1000L;
        if (presentationTimeUs < 0) return;

        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = getEncoderInputBuffer(MediaType.VideoType, inputBufferIndex);
            inputBuffer.clear();
            inputBuffer.put(input);
            videoEncoder.queueInputBuffer(inputBufferIndex, 0, input.length, presentationTimeUs, 0);
            inputFrameCount++;
        }

        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // Only one output buffer is drained per call, again waiting up to 200 ms.
        int outputBufferIndex = videoEncoder.dequeueOutputBuffer(bufferInfo, 200000L);
        //outputBufferIndex = 从内部输出缓冲区取数据。-1 表示当前没有可用的输出缓存区，超时了
        if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) return;
        // The format-change event comes before any encoded data, so the track is added and the
        // muxer started here. Nothing is written on this call.
        if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            addMuxerTrack(MediaType.VideoType, videoEncoder.getOutputFormat());
            return;
        }
        if (outputBufferIndex < 0) return;

        ByteBuffer outputBuffer = getEncoderOutputBuffer(MediaType.VideoType, outputBufferIndex);
        if (outputBuffer == null) return;

        // Narrows the buffer to the bytes the encoder reported, so the muxer reads exactly offset
        // to offset+size.
        outputBuffer.position(bufferInfo.offset);
        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
        // Output drained before a track exists is released without being written.
        if (videoTrackIndex != null) {
            long startWriteData = System.currentTimeMillis();
            muxer.writeSampleData(videoTrackIndex, outputBuffer, bufferInfo);
        }
        videoEncoder.releaseOutputBuffer(outputBufferIndex, false);

        frameInterval = frame.getTimestampMs() - startTimeMs;
        encodedFrameCount++;
    }


    private enum MediaType {
        VideoType, AudioType
    }

    /**
     * These stay null until addMuxerTrack assigns them.
     */
    Integer videoTrackIndex, audioTrackIndex;

    final Object frameLock = new Object();
    final Object latchLock = new Object();
    private static final int COLOR_FormatYUV420SemiPlanar = 21;

    public int getColorFormat() {
        return colorFormat;
    }

    private ByteBuffer getEncoderInputBuffer(MediaType type, int index) {
        if (type == MediaType.VideoType) return videoEncoder.getInputBuffer(index);
        else return audioEncoder.getInputBuffer(index);
    }

    private ByteBuffer getEncoderOutputBuffer(MediaType type, int index) {
        if (type == MediaType.VideoType) return videoEncoder.getOutputBuffer(index);
        else return audioEncoder.getOutputBuffer(index);
    }

    /**
     * Starts the muxer as soon as a video track exists. addTrack has to come before start, which
     * is why this runs on the format-change event.
     */
    private void addMuxerTrack(MediaType type, MediaFormat format) {
        if (type == MediaType.VideoType) videoTrackIndex = muxer.addTrack(format);
        else if (type == MediaType.AudioType) audioTrackIndex = muxer.addTrack(format);
        if (videoTrackIndex != null) muxer.start();
    }

    /**
     * Runs the encode loop until recording is cleared. Exceptions from one pass are swallowed so
     * the loop keeps going.
     */
    class RecordThread extends Thread {
        RecordThread() {
            super("liveness_video_recorder_thread");
        }

        @Override
        public void run() {
            lastTickMs = System.currentTimeMillis();

            while (recording) {
                try {
                    encodeNextFrame();
                } catch (Exception e) {
                }

                // lastTickMs is set once when the thread starts, so costTime is the total time
                // since then. Once it reaches maxRecordTimeSec, stopRecording clears recording and
                // this loop exits.
                long costTime = System.currentTimeMillis() - lastTickMs;
                if (costTime >= maxRecordTimeSec) {
                    stopRecording();
                }
            }
            super.run();
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public void addFrame(CameraFrame frame) {
        if (!recording) return;

        long t0 = System.currentTimeMillis();
        // With three frames already waiting, the oldest is dropped and counted as lost before the
        // new one is added.
        if (frameQueue.size() > 2) {
            frameQueue.poll();
            lostFrameCount++;
        }
        frameQueue.add(frame);

        // Wakes the record thread if it is parked waiting for a frame. A latch already at zero is
        // left alone.
        if (frameLatch != null && frameLatch.getCount() > 0) {
            frameLatch.countDown();
        }
    }

    public void setBitRate(int bitRate) {
        logDebug("比特率：" + bitRate);
        this.bitRate = bitRate;
    }

    public void setMaxQueueSize(int size) {
        this.maxQueueSize = size;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setOrientationHint2(int hint) {
        orientationHint = hint;
    }

    /**
     * Bit rate, frame rate and orientation hint are read here, so they must be set before this
     * call. Any existing file at the path is deleted first. If muxer creation, encoder lookup or
     * encoder creation fails, the method returns without setting recording, and addFrame then
     * ignores frames.
     */
    public void startRecording(int w, int h, int maxSec, File toFile) {
        width = w;
        height = h;
        maxRecordTimeSec = maxSec;
        outputFile = toFile;

        if (toFile.exists()) outputFile.delete();
        try {
            muxer = new MediaMuxer(outputFile.getCanonicalPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(orientationHint);
        } catch (Exception e) {
            return;
        }

        MediaCodecInfo videoCodecInfo = MediaCodecHelper.findEncoder(MediaFormat.MIMETYPE_VIDEO_AVC);
        if (videoCodecInfo == null) return;

        colorFormat = MediaCodecHelper.selectColorFormat(videoCodecInfo, MediaFormat.MIMETYPE_VIDEO_AVC);
        try {
            videoEncoder = MediaCodec.createByCodecName(videoCodecInfo.getName());
        } catch (Exception e) {
            return;
        }

        MediaFormat videoFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        logDebug("放入的 bitRate:" + bitRate);
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        // Requests one key frame per second of video.
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        //等价于flags=CONFIGURE_FLAG_ENCODE
        videoEncoder.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        videoEncoder.start();

        recording = true;
        recordThread = new RecordThread();
        recordThread.start();
    }


    /**
     * Synchronized and guarded by the flag, so a second call does nothing, including the one from
     * the record thread when the time limit is reached.
     */
    public synchronized void stopRecording() {
        if (!recording) return;
        recording = false;

        if (videoEncoder != null && muxer != null) {
            // stopping lets encodeNextFrame return once the queue is empty, and the countdown
            // releases a thread parked on the latch.
            stopping = true;
            if (frameLatch != null && frameLatch.getCount() > 0) {
                frameLatch.countDown();
            }
        }

        releaseCodecs();
    }

    /**
     * The config part always holds the counters. The meta_data part, including the file length, is
     * added only on API 29 or newer and only if the file exists.
     */
    public JSONObject getRecordStats() {
        JSONObject result = new JSONObject();
        JSONObject config = new JSONObject();

        JsonUtil.put(config, "encode_frame_count", encodedFrameCount);
        JsonUtil.put(config, "lost_model_frame_count", lostFrameCount);
        JsonUtil.put(config, "encode_queue_max_size", maxQueueSize);

        JSONObject meta = new JSONObject();
        if (outputFile != null && outputFile.exists()) {
            // File size in MiB: 1,048,576 bytes gives 1.0.
            JsonUtil.put(meta, "length", (float) outputFile.length() / 1024 / 1024);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try (MediaMetadataRetriever metadata = new MediaMetadataRetriever()) {
                    metadata.setDataSource(outputFile.getPath());

                    // Keys missing from the file come back null and are stored that way, for
                    // example a size of "null*null". Any failure keeps whatever was already put.
                    String width = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String duration = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    String frameCount = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);

                    JsonUtil.put(meta, "size", width + "*" + height);
                    JsonUtil.put(meta, "duration", duration);
                    JsonUtil.put(meta, "frame_count", frameCount);
                } catch (Throwable ignore) {
                }
                JsonUtil.put(result, "meta_data", meta);
            }
        }
        JsonUtil.put(result, "config", config);
        return result;
    }
}
