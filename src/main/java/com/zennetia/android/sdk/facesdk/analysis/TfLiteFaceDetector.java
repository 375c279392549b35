/*
 * Runs a TensorFlow Lite detection model on a 128×128 bitmap region and returns merged rectangles.
 * create maps the decrypted model file, allocates input and output buffers and precomputes 896
 * anchors. detect normalizes pixels into the shared input array, runs the interpreter into the
 * score and box buffers, and decodes boxes above a 0.95 probability. It then blends overlapping
 * boxes into one rectangle per group. detect reuses the instance's buffers, so two concurrent
 * calls on one instance would overwrite each other's data.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.Interpreter;

public final class TfLiteFaceDetector {

    public Interpreter interpreter;
    public int[] pixels;
    public Object[] inputs;
    public Map<Integer, Object> outputs;
    public float[][][][] input;
    public FloatBuffer scores;
    public FloatBuffer boxes;
    public List<Anchor> anchors;

    /**
     * Layers with equal strides are grouped: stride 8 forms one group and the three stride 16
     * layers form another.
     */
    public static final int[] strides = new int[]{8, 16, 16, 16};

    /**
     * Maps forus_tmp/<modelId> read-only; the mapping stays valid after the stream is closed. A
     * missing file throws FileNotFoundException if decryptModel has not written it yet.
     */
    public static ByteBuffer loadModelBuffer(int modelId, File forusDir) throws IOException {

        File modelDir = new File(forusDir + File.separator + "forus_tmp");
        File modelPath = new File(modelDir, String.valueOf(modelId));


        FileInputStream modelInput = new FileInputStream(modelPath);
        try {
            FileChannel channel = modelInput.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, modelPath.length());
        } finally {
            modelInput.close();
        }
    }

    public static TfLiteFaceDetector create(File forusDir) {

        TfLiteFaceDetector result = new TfLiteFaceDetector();
        try {
            // Same id as the first ModelDecryptor.modelIds entry; any load failure is rethrown as
            // an unchecked RuntimeException.
            int modelId = 1960736332;
            result.interpreter = new Interpreter(loadModelBuffer(modelId, forusDir));
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }

        result.pixels = new int[128 * 128];
        result.inputs = new Object[]{
                result.input = new float[1][128][128][3]
        };

        // 896 anchors: one score and 16 box values each, stored as floats
        result.scores = ByteBuffer.allocateDirect(3584).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        result.boxes = ByteBuffer.allocateDirect(57344).order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        result.outputs = new HashMap<>();
        // Output tensor 0 fills boxes and tensor 1 fills scores, matching the 16-per-anchor and
        // 1-per-anchor buffer sizes.
        result.outputs.put(0, result.boxes);
        result.outputs.put(1, result.scores);

        List<Anchor> anchors = new ArrayList<>();
        {
            int layer_id = 0;
            while (layer_id < strides.length) {
                List<Float> anchor_height = new ArrayList<>();
                List<Float> anchor_width = new ArrayList<>();
                List<Float> aspect_ratios = new ArrayList<>();
                List<Float> scales = new ArrayList<>();

                int last_same_stride_layer = layer_id;
                while (last_same_stride_layer < strides.length
                        && strides[last_same_stride_layer] == strides[layer_id]) {

                    // Scales interpolate linearly from 0.1484375 at layer 0 to 0.75 at layer 3.
                    // Layer 0 gives 0.1484375 and sqrt(0.1484375 × 0.3489583) ≈ 0.2276 as its two
                    // scales.
                    float scale = scale(0.1484375f, 0.75f, last_same_stride_layer, strides.length);
                    float scale_next = (last_same_stride_layer == strides.length - 1)
                            ? 1.0f
                            : scale(0.1484375f, 0.75f, last_same_stride_layer + 1, strides.length);

                    scales.add(scale);
                    scales.add((float) Math.sqrt(scale * scale_next));
                    aspect_ratios.add(1.0f);
                    aspect_ratios.add(1.0f);
                    last_same_stride_layer++;
                }

                // Each layer in a group adds two aspect ratios, so the stride 8 group yields 2
                // anchors per cell and the stride 16 group yields 6.
                for (int i = 0; i < aspect_ratios.size(); i++) {
                    float ratio_sqrt = (float) Math.sqrt(aspect_ratios.get(i));
                    anchor_height.add(scales.get(i) / ratio_sqrt);
                    anchor_width.add(scales.get(i) * ratio_sqrt);
                }

                float stride = strides[layer_id];
                int feature_map_height = (int) Math.ceil(1.0f * 128 / stride);
                int feature_map_width = (int) Math.ceil(1.0f * 128 / stride);

                // Stride 8 gives a 16×16 grid × 2 = 512 anchors and stride 16 an 8×8 grid × 6 =
                // 384, for 896 in total, the count detect loops over.
                for (int y = 0; y < feature_map_height; ++y) {
                    for (int x = 0; x < feature_map_width; ++x) {
                        for (int anchor_id = 0; anchor_id < anchor_height.size(); ++anchor_id) {
                            Anchor new_anchor = new Anchor();
                            new_anchor.centerX = (x + 0.5f) * 1.0f / feature_map_width;
                            new_anchor.centerY = (y + 0.5f) * 1.0f / feature_map_height;
                            // Every anchor gets width and height 1.0; the heights and widths
                            // computed above only set how many anchors each cell gets.
                            new_anchor.width = 1.0f;
                            new_anchor.height = 1.0f;
                            anchors.add(new_anchor);
                        }
                    }
                }
                layer_id = last_same_stride_layer;
            }
        }
        result.anchors = anchors;

        return result;

    }

    public List<RectF> detect(Bitmap bitmap) {

        Trace.beginSection("detect");

        float threshold = 0.95f;
        float min_suppression_threshold = 0.3f;

        Trace.beginSection("preprocessBitmap");
        // Reads the top-left 128×128 region with row stride 128; a smaller bitmap makes getPixels
        // throw IllegalArgumentException.
        bitmap.getPixels(pixels, 0, 128, 0, 0, 128, 128);


        for (int i = 0; i < 128; ++i) {
            final int offset = i * 128;
            for (int j = 0; j < 128; ++j) {
                final int pixelValue = pixels[offset + j];

                // Maps each 0..255 channel to -1..1 (0 → -1.0, 255 → 1.0); index 0 takes red from
                // bits 16–23, index 1 green, index 2 blue.
                input[0][i][j][2] = ((pixelValue & 0xFF)) / 127.5f - 1.f;
                input[0][i][j][1] = (((pixelValue >> 8) & 0xFF)) / 127.5f - 1.f;
                input[0][i][j][0] = (((pixelValue >> 16) & 0xFF)) / 127.5f - 1.f;
            }
        }

        Trace.endSection();

        Trace.beginSection("run");

        interpreter.runForMultipleInputsOutputs(inputs, outputs);
        Trace.endSection();
        ((Buffer) scores).flip();
        ((Buffer) boxes).flip();

        List<ScoredBox> selected = new ArrayList<>();

        for (int anchorIndex = 0; anchorIndex < 896; anchorIndex++) {

            float score = scores.get(anchorIndex);
            // Clamping the logit to ±100 keeps Math.exp finite. After the sigmoid, a logit of 3.0
            // gives about 0.9526 and passes; 2.9 gives about 0.9479 and is dropped.
            if (score < -100.0f) {
                score = -100.0f;
            }
            if (score > 100.0f) {
                score = 100.0f;
            }

            score = 1 / (1 + (float) Math.exp(-score));

            if (score <= threshold) {
                continue;
            }

            // Only the first four of each anchor's 16 values are read: the x and y offsets, then
            // width and height.
            float dw = boxes.get(16 * anchorIndex + 2);
            float dh = boxes.get(16 * anchorIndex + 3);
            float dx = boxes.get(16 * anchorIndex + 0);
            float dy = boxes.get(16 * anchorIndex + 1);

            // Offsets are divided by 128 and added to the anchor centre, giving normalized 0..1
            // coordinates. For example, anchor 0 has centre 0.03125, so dx = 64 yields x =
            // 0.53125.
            float x = dx / 128 * anchors.get(anchorIndex).width + anchors.get(anchorIndex).centerX;
            float y = dy / 128 * anchors.get(anchorIndex).height + anchors.get(anchorIndex).centerY;
            float height = dh / 128 * anchors.get(anchorIndex).height;
            float width = dw / 128 * anchors.get(anchorIndex).width;

            RectF box = new RectF((x - width / 2.0f), (y - height / 2.0f), (x + width / 2.0f), (y + height / 2.0f));
            selected.add(new ScoredBox(box, score));
        }

        ((Buffer) scores).clear();
        ((Buffer) boxes).clear();

        if (selected.isEmpty()) {
            return new ArrayList<>();
        }

        // ScoredIndex.index points into selected, not into the anchor list.
        List<ScoredIndex> indexed = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            float score = selected.get(i).score;
            ScoredIndex scoredIndex = new ScoredIndex(i, score);
            indexed.add(scoredIndex);
        }

        Comparator<ScoredIndex> scoredIndexComparator = new Comparator<ScoredIndex>() {
            @Override
            public int compare(ScoredIndex o1, ScoredIndex o2) {
                if (o1.score > o2.score) {
                    return -1;
                } else if (o1.score == o2.score) {
                    return 0;
                }
                return 1;
            }
        };
        // The comparator sorts descending, so pq.get(0) is the highest-scoring remaining box, and
        // that box seeds each group.
        Collections.sort(indexed, scoredIndexComparator);

        List<ScoredIndex> pq = new ArrayList<>(indexed);

        List<ScoredIndex> rest = new ArrayList<>();
        List<ScoredIndex> candidate = new ArrayList<>();
        List<RectF> result = new ArrayList<>();

        while (!pq.isEmpty()) {
            ScoredIndex sbox = pq.get(0);
            ScoredBox detection = selected.get(sbox.index);

            float center = -1;
            if ((int) detection.score < center) {
                break;
            }

            candidate.clear();
            rest.clear();

            RectF d = detection.box;
            RectF bb = new RectF(d);

            // Every remaining box, the top box included, is compared with the top box: IoU above
            // 0.3 joins the group, and anything else waits for a later pass.
            for (ScoredIndex bbi_index : pq) {
                ScoredIndex bbi_scored = bbi_index;
                RectF bbi = selected.get(bbi_scored.index).box;

                RectF bb_new = new RectF(bbi);

                float inter;

                if (!RectF.intersects(bb_new, bb)) {
                    inter = 0;
                } else {
                    RectF intersectionBox = new RectF();
                    intersectionBox.setIntersect(bb_new, bb);
                    // Two 10×10 boxes shifted 5 apart horizontally share an area of 50 with a
                    // union of 150, so IoU ≈ 0.333 and they merge.
                    float intersection = intersectionBox.height() * intersectionBox.width();
                    float union = bb_new.height() * bb_new.width() + bb.height() * bb.width() - intersection;
                    inter = union > 0 ? intersection / union : 0;
                }

                float iou = inter;

                if (iou > min_suppression_threshold) {
                    candidate.add(bbi_scored);
                } else {
                    rest.add(bbi_scored);
                }
            }
            float leftSum = 0;
            float topSum = 0;
            float rightSum = 0;
            float bottomSum = 0;
            float accumulatedScoreSum = 0;

            if (candidate.isEmpty()) {
                RectF wselected = new RectF(d);
                result.add(wselected);
            } else {
                // Each edge is averaged weighted by score. Left edges 0.2 (score 1.0) and 0.3
                // (score 0.96) give 0.488 / 1.96 ≈ 0.249, which × 128 ≈ 31.9 input pixels.
                for (ScoredIndex c : candidate) {
                    float score = c.score;
                    accumulatedScoreSum += score;
                    RectF rect = selected.get(c.index).box;
                    leftSum += rect.left * score;
                    topSum += rect.top * score;
                    rightSum += rect.right * score;
                    bottomSum += rect.bottom * score;
                }
                float leftNew = leftSum / accumulatedScoreSum;
                float topNew = topSum / accumulatedScoreSum;
                float rightNew = rightSum / accumulatedScoreSum;
                float bottomNew = bottomSum / accumulatedScoreSum;
                RectF bbresult = new RectF(d);
                bbresult.left = leftNew * 128;
                bbresult.top = topNew * 128;
                bbresult.right =  rightNew * 128;
                bbresult.bottom =  bottomNew * 128;
                result.add(bbresult);
            }
            // Only boxes outside this group remain for the next pass.
            pq.clear();
            pq.addAll(rest);
        }

        Trace.endSection();

        return result;
    }
  
    /**
     * Pairs a position in selected with its sigmoid score for sorting.
     */
    public class ScoredIndex {

        public int index;

        public float score;

        public ScoredIndex(int index, float score) {
            this.index = index;
            this.score = score;
        }

    }
  
    /**
     * Decoded box in normalized units with its sigmoid score.
     */
    public class ScoredBox {

        public RectF box;

        public float score;

        public ScoredBox(RectF box, float score) {
            this.box = box;
            this.score = score;
        }

    }
  
    public static class Anchor {
        public float centerX;
        public float centerY;
        public float width;
        public float height;
    }
    /**
     * stride_index 0 returns min_scale and num_strides - 1 returns max_scale; for example,
     * (0.1484375, 0.75, 1, 4) gives about 0.3490.
     */
    public static float scale(float min_scale, float max_scale, int stride_index, int num_strides) {
        return min_scale + (max_scale - min_scale) * 1.0f * stride_index / (num_strides - 1.0f);
    }

}
