package spice.mudra.utils.videocompressor.engine;

import android.content.Context;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Makes a smaller copy of a picked video before it is uploaded: the picture is scaled down so that
 * its shorter side is at most {@link #TARGET_SHORT_SIDE} pixels and re-encoded as H.264 at
 * {@link #BIT_RATE}; the sound track is copied as it is. A video that is already that small is
 * returned unchanged. Any failure (a format the device can't decode or encode) is thrown, and the
 * callers then upload the original file.
 */
public class VideoResolutionChanger {

    private static final int TARGET_SHORT_SIDE = 360;
    private static final int BIT_RATE = 1_000_000;
    private static final int FRAME_RATE = 25;
    private static final long TIMEOUT_US = 10_000;

    public String changeResolution(Context context, File source) throws IOException {
        MediaExtractor videoExtractor = new MediaExtractor();
        videoExtractor.setDataSource(source.getAbsolutePath());
        int videoTrack = findTrack(videoExtractor, "video/");
        if (videoTrack < 0) {
            videoExtractor.release();
            throw new IOException("No video track in " + source.getName());
        }
        MediaFormat inputFormat = videoExtractor.getTrackFormat(videoTrack);
        int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
        int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
        int shortSide = Math.min(width, height);
        if (shortSide <= TARGET_SHORT_SIDE) {
            videoExtractor.release();
            return source.getAbsolutePath();
        }
        int outWidth = even(width * TARGET_SHORT_SIDE / shortSide);
        int outHeight = even(height * TARGET_SHORT_SIDE / shortSide);

        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File output = new File(dir, "resized_" + System.currentTimeMillis() + ".mp4");
        MediaMuxer muxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        boolean muxerStarted = false;
        boolean completed = false;
        try {
            if (inputFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(inputFormat.getInteger(MediaFormat.KEY_ROTATION));
            }

            audioExtractor.setDataSource(source.getAbsolutePath());
            int audioTrack = findTrack(audioExtractor, "audio/");
            int muxAudio = audioTrack >= 0 ? muxer.addTrack(audioExtractor.getTrackFormat(audioTrack)) : -1;

            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            MediaFormat outputFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outWidth, outHeight);
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            inputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            decoder.configure(inputFormat, null, null, 0);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            decoder.start();
            encoder.start();
            videoExtractor.selectTrack(videoTrack);

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean extractorDone = false, decoderDone = false, encoderDone = false;
            int muxVideo = -1;
            while (!encoderDone) {
                if (!extractorDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = videoExtractor.readSampleData(decoder.getInputBuffer(in), 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            extractorDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, videoExtractor.getSampleTime(), 0);
                            videoExtractor.advance();
                        }
                    }
                }
                if (!decoderDone) {
                    int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (out >= 0) {
                        boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        int in = encoder.dequeueInputBuffer(-1);
                        if (info.size > 0) {
                            Image frame = decoder.getOutputImage(out);
                            scale(frame, encoder.getInputImage(in));
                            frame.close();
                            encoder.queueInputBuffer(in, 0, outWidth * outHeight * 3 / 2, info.presentationTimeUs,
                                    end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        } else {
                            encoder.queueInputBuffer(in, 0, 0, info.presentationTimeUs, end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        }
                        decoder.releaseOutputBuffer(out, false);
                        decoderDone = end;
                    }
                }
                int encoded = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (encoded == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxVideo = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (encoded >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(encoded);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && muxerStarted) {
                        muxer.writeSampleData(muxVideo, data, info);
                    }
                    encoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encoder.releaseOutputBuffer(encoded, false);
                }
            }
            if (muxAudio >= 0 && muxerStarted) {
                copySamples(audioExtractor, audioTrack, muxer, muxAudio);
            }
            completed = true;
        } finally {
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            videoExtractor.release();
            audioExtractor.release();
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
            if (!completed) {
                output.delete();
            }
        }
        return output.getAbsolutePath();
    }

    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    private static int even(int value) {
        return Math.max(2, value & ~1);
    }

    /**
     * Nearest-neighbour scaling of one YUV 4:2:0 frame into the encoder's input frame, plane by
     * plane, honouring each plane's row and pixel strides.
     */
    private static void scale(Image from, Image to) {
        for (int p = 0; p < 3; p++) {
            Image.Plane src = from.getPlanes()[p];
            Image.Plane dst = to.getPlanes()[p];
            int div = p == 0 ? 1 : 2;
            int srcW = from.getWidth() / div, srcH = from.getHeight() / div;
            int dstW = to.getWidth() / div, dstH = to.getHeight() / div;
            ByteBuffer in = src.getBuffer(), out = dst.getBuffer();
            for (int y = 0; y < dstH; y++) {
                int sy = y * srcH / dstH;
                for (int x = 0; x < dstW; x++) {
                    int sx = x * srcW / dstW;
                    out.put(y * dst.getRowStride() + x * dst.getPixelStride(),
                            in.get(sy * src.getRowStride() + sx * src.getPixelStride()));
                }
            }
        }
    }

    private static void copySamples(MediaExtractor extractor, int track, MediaMuxer muxer, int muxTrack) {
        extractor.selectTrack(track);
        ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            info.size = extractor.readSampleData(buffer, 0);
            if (info.size < 0) {
                break;
            }
            info.offset = 0;
            info.presentationTimeUs = extractor.getSampleTime();
            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            muxer.writeSampleData(muxTrack, buffer, info);
            extractor.advance();
        }
    }
}
