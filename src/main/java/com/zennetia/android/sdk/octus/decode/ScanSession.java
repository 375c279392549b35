/*
 * Scans identity cards, cheques and forms page by page from camera frames. receiveFrame decodes
 * each frame and, while the device is held level, runs MRZ, barcode, text and face stages for the
 * current page; a stage the page specification does not need is marked done straight away. Text
 * flows through processDocument and processTextBlocks, or processCroppedText, into parseText,
 * which picks a parser by document ordinal, country and side; the parsers call back into this
 * session, which sets the done flags. Once all four flags are set, onPageDone moves to the next
 * page or hands the OctusResult to the activity, while frameLock and the processing flag keep one
 * frame in work at a time.
 */
package com.zennetia.android.sdk.octus.decode;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.BaseObj;
import android.renderscript.Element;
import android.renderscript.RSInvalidStateException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zennetia.android.sdk.scanid.activities.IDScannerActivity;
import com.zennetia.android.sdk.scanid.camera.GraphicOverlay;
import com.zennetia.android.sdk.scanid.response.OctusResult;
import com.zennetia.android.sdk.scanid.settings.OctusConfig;
import com.zennetia.android.sdk.scanid.util.Country;
import com.zennetia.android.sdk.scanid.util.Document;
import com.zennetia.android.sdk.scanid.util.Utility;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.googlecode.tesseract.android.TessBaseAPI;
import com.innovatrics.mrz.MrzParser;
import com.innovatrics.mrz.MrzRecord;
import com.scanlibrary.MrzImages;
import com.scanlibrary.ScanActivity;
import com.yanzhenjie.zbar.Image;
import com.yanzhenjie.zbar.ImageScanner;
import com.yanzhenjie.zbar.Symbol;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends the Play Services Detector so the camera pipeline can feed it frames, but does its work
 * in receiveFrame rather than detect. It also implements ResultHandler and installs itself as
 * resultHandler, so the parsers it creates report back into this same object; at the call sites
 * shown, the handler is cast back to ScanSession to reach onSideScanned and onBarcodeScanned.
 */
public class ScanSession extends Detector implements ResultHandler {
    public static final String TAG = "w5";
    /**
     * Static, so it is shared by every ScanSession in the process. While it is true, receiveFrame
     * only counts frames and drops them. The constructor and onPageDone both set it to true, and
     * processTextBlocks also skips saving a vertical photo while it is set.
     */
    public static boolean sessionDone;
    public ScanHelper helper;
    public List<Point> cornerPoints;
    public ScanLineAnimation scanAnimation;
    public Matrix previewMatrix;
    /**
     * Crop rectangle as x, y, width and height in the unrotated frame. cropDocument computes it
     * from the first frame it crops and reuses it for every later frame of the session.
     */
    public int[] cropRect;
    /**
     * Counts frames in which the barcode stage found nothing. Once it passes 80, the result gets
     * error code "811" on every further empty frame.
     */
    public int noBarcodeCount;
    /**
     * Misses in the face stage. The stage gives up at 15 misses when scanFace is true and at 8
     * when it is false.
     */
    public int faceMissCount;
    /**
     * Quality of the latest vertical ID crop. processVerticalId compares it with
     * bestVerticalQuality to decide when the crop has stopped improving.
     */
    public int verticalQuality;
    public int bestVerticalQuality;
    /**
     * The newest camera frame as a bitmap, produced by frameToBitmap. It is read by the stages of
     * receiveFrame, by processVerticalId and by case 11 of parseText.
     */
    public Bitmap frameBitmap;
    /**
     * Image the face stage searches. It is set to the MRZ ID image, or to the cropped text image
     * after parsing, so the face stage only runs once one of those exists.
     */
    public Bitmap faceSourceBitmap;
    public Bitmap croppedBitmap;
    public Bitmap rotatedBitmap;
    public Bitmap processedBitmap;
    /**
     * Last image chosen by setOutputImage, already watermarked or masked where that applies. It is
     * the fallback saved as the page photo when idImage is null.
     */
    public Bitmap outputBitmap;
    /**
     * Best vertical ID crop seen so far. When processVerticalId accepts, this crop becomes the
     * output image, not the current one.
     */
    public Bitmap bestVerticalBitmap;
    public DocumentDetector documentDetector;
    public int attemptCount;
    public int addressMissCount;
    /**
     * Set by onSideScanned for side 0 and read after the text stage to set textDone. onPageDone
     * never clears it.
     */
    public boolean frontDone;
    /**
     * Retry counter shared by two paths. The Nigerian voter barcode path gives up on the second
     * number after 15 tries, and the masking paths in parseText accept on the third try.
     */
    public int retryCount;
    public boolean backDone;
    public int pageAttempts;
    /**
     * ID photo region returned together with the MRZ strip. When set, it is saved as the page
     * photo in preference to outputBitmap.
     */
    public Bitmap idImage;
    /**
     * Set in processDocument on the front of an ordinal 2 document when a face sits within 70
     * pixels of the text's horizontal centre. It switches the preprocessing used on later frames
     * and, on the back, doubles the crop bottom.
     */
    public boolean faceAligned;
    /**
     * Set once the front text shows "UNION OF INDIA" and then kept. Later front frames skip the
     * keyword test, and the back side uses the union licence parser.
     */
    public boolean unionLicence;
    /**
     * Result of the last maskAadhaarNumber call. It is true only when a twelve-digit number line
     * was located more than 50 pixels from the left and top edges and masked.
     */
    public boolean maskFound;
    /**
     * On the back of an ADR document, set when an address-like block lies well left of centre or a
     * barcode is found. It decides whether processDocument and processTextBlocks work on the
     * address area.
     */
    public boolean addressFound;
    public boolean captureFlag;
    public boolean cropFlag;
    public boolean focusFlag;
    public boolean flashFlag;
    public boolean reviewFlag;
    public boolean previewFlag;
    public boolean resetFlag;
    public PanCardParser panParser;
    public VoterIdFrontParser voterFrontParser;
    public TextRecognizer textRecognizer;
    public NigeriaIdParser nigeriaIdParser;
    public VoterIdBackParser voterBackParser;
    public MrzResultProcessor mrzProcessor;
    /**
     * Text of the latest recognition, one block per line in reading order. recognizeText and
     * processTextBlocks rebuild it.
     */
    public StringBuilder recognizedText;
    public int frameCount = 0;
    /**
     * 0 until the front of an Indian licence is read, then 1 after Karnataka text and 2 after
     * Tamil Nadu text. On the back, parseText uses it to pick the matching back parser and parses
     * nothing while it is still 0.
     */
    public int licenceType = 0;
    /**
     * Held for the whole of receiveFrame, so frames delivered from different threads are processed
     * one after another.
     */
    public Object frameLock = new Object();
    public boolean scanFace = true;
    /**
     * "NA" marks a side that is not scanned. Before building the result, the constructor replaces
     * it with "Fail" for each side the scan covers.
     */
    public String frontScanStatus = "NA";
    public String backScanStatus = "NA";
    /**
     * Drives the e-mandate path of the text stage: DETECTING runs document detection, DETECTED
     * shows the detected graphic and END clears the overlay.
     */
    public DetectionState detectionState = DetectionState.DETECTING;
    public IDScannerActivity activity;
    public OctusConfig config;
    public final GraphicOverlay overlay;
    /**
     * Index into specifications for the current page, starting at 0. Unlike sideIndex, onPageDone
     * advances it only when more pages remain.
     */
    public int pageIndex;
    public int frameIndex;
    /**
     * True while a frame is being processed. receiveFrame drops frames that arrive meanwhile and
     * resets the flag at the end, or on the e-mandate early return.
     */
    public boolean processing;
    /**
     * One entry per page. Its hasMrz, hasBarcode, hasOcr and hasFace flags decide which stages run
     * for the current page.
     */
    public List<DocumentSpecification> specifications;
    public ScanActivity scanActivity;
    public FaceDetector faceDetector;
    public BarcodeDetector barcodeDetector;
    public TessBaseAPI tess;
    public OctusResult result;
    /**
     * Values remembered between frames, such as the last MRZ first line, the previous address, the
     * cheque fields and the date of birth. Parsers use them to require agreement between
     * consecutive reads.
     */
    public CardDataStore cardData;
    /**
     * Stage flags for the current page. Each is set when its stage finishes or is not needed, and
     * onPageDone clears all six for the next page.
     */
    public boolean faceDone;
    public boolean mrzDone;
    public boolean textDone;
    public boolean photoDone;
    public boolean barcodeDone;
    public boolean verticalPhotoDone;
    /**
     * True while the "Place camera Flat to the ID" message is shown, so the message is cleared
     * only once the device is level again.
     */
    public boolean orientationWarned;
    public Document document;
    public Utility.Side side;
    public Utility.SubType subType;
    public Country country;
    public Utility.Orientation orientation;
    public ResultHandler resultHandler;
    /**
     * True when the latest text frame yielded a vertical ID crop. Several acceptance checks and
     * the face stage's give-up rule depend on it.
     */
    public boolean verticalIdFound;
    public boolean faceCaptured;
    public boolean imageCaptured;
    public boolean newCard;
    public int missingDobCount;
    public int scoreSum;
    public int scoreCount;
    /**
     * Compared with the string form of Utility.Status.YES. Only when it matches does
     * setOutputImage mask the number on ADR output images.
     */
    public String maskAadhaar;
    public RenderScript renderScript;
    /**
     * Null when the activity supplies no RenderScript context; rotateWithScript then falls back to
     * a matrix rotation.
     */
    public RotationScript rotationScript;
    /**
     * Two slots filled from barcodes across frames for the Nigerian VID card. Both must be
     * non-null before the voter barcode parser runs.
     */
    public String[] idNumbers;
    public ImageScanner imageScanner;
    /**
     * 0 for the front side and 1 for the back; it chooses which result fields, error messages and
     * parsers are used. It starts at 1 for some back-only scans, and onPageDone ends the session
     * once it reaches the number of specifications.
     */
    public int sideIndex;

    /**
     * Returns ScanActivity's quality score for the bitmap unchanged. Callers compare it with fixed
     * thresholds, such as 40 or 80 in processDocument and 60 in processVerticalId.
     */
    public final int getQuality(Bitmap bitmap) {
        System.currentTimeMillis();
        int qualityBitmapValue = scanActivity.getQualityBitmapValue(bitmap);
        System.currentTimeMillis();
        return qualityBitmapValue;
    }

    /**
     * Above API 21 the rotation goes through rotateWithScript, which does not use the degrees
     * argument. Only the matrix path rotates by the given angle.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        if (Build.VERSION.SDK_INT > 21) {
            return rotateWithScript(bitmap);
        }
        return rotateWithMatrix(bitmap, degrees);
    }

    /**
     * Runs the shared text recognizer and returns the text of every non-null block, one block per
     * line in reading order; the same text is left in recognizedText. The recognizer is built on
     * first use and shared with processDocument and maskAadhaarNumber. If it is not operational, a
     * dialog is shown and an empty string returned; any exception also yields an empty string.
     */
    public final String recognizeText(Bitmap bitmap) {
        if (textRecognizer == null) {
            textRecognizer = new TextRecognizer.Builder(activity).build();
        }
        try {
            if (!textRecognizer.isOperational()) {
                new AlertDialog.Builder(activity).setMessage("Text recognizer could not be set up on your device").show();
                return "";
            }
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
            SparseArray<TextBlock> array = textRecognizer.detect(frame);
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                TextBlock block = array.valueAt(i);
                block.getLanguage();
                block.getValue();
                list.add(block);
            }
            // Reading order: top to bottom, then left to right
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object o, Object o1) {
                    TextBlock block = (TextBlock) o;
                    TextBlock other = (TextBlock) o1;
                    // Blocks compare by top edge first and by left edge only when the tops are
                    // exactly equal. So a block at top 100, left 300 sorts before one at top 101,
                    // left 10, even when both sit on the same visual line.
                    int topDiff = block.getBoundingBox().top - other.getBoundingBox().top;
                    int leftDiff = block.getBoundingBox().left - other.getBoundingBox().left;
                    return topDiff == 0 ? leftDiff : topDiff;
                }
            });
            // A fresh builder on each call keeps text from earlier frames out of the result.
            recognizedText = new StringBuilder();
            for (TextBlock block : (ArrayList<TextBlock>) list) {
                if (block != null && block.getValue() != null) {
                    recognizedText.append(block.getValue());
                    recognizedText.append("\r\n");
                }
            }
            recognizedText.toString();
        } catch (Exception e1) {
            e1.printStackTrace();
            // Resetting here makes the method return an empty string instead of text left from a
            // previous call.
            recognizedText = new StringBuilder();
        }
        return recognizedText.toString();
    }

    /**
     * Rotates through the RenderScript kernel and returns rotatedBitmap. That bitmap is allocated
     * once, with the first input's width and height swapped, and reused by every later call, so
     * each call overwrites the bitmap handed out by the previous one. On the script path the input
     * bitmap is recycled and must not be used afterwards. Without a script, the call falls back to
     * rotateWithMatrix at 90 degrees and the input stays usable.
     */
    public Bitmap rotateWithScript(Bitmap bitmap) {
        System.currentTimeMillis();
        if (rotatedBitmap == null) {
            rotatedBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        }
        Script script = rotationScript;
        if (script != null) {
            int width = bitmap.getWidth();
            // Script variables are set one at a time under the script's monitor, all before the
            // kernel runs: slot 1 gets the width, slot 2 the height and slot 0 the input
            // allocation.
            synchronized (script) {
                script.setVar(1, width);
            }
            Script heightScript = rotationScript;
            int height = bitmap.getHeight();
            synchronized (heightScript) {
                heightScript.setVar(2, height);
            }
            Allocation input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            Script inputScript;
            Script target = inputScript = rotationScript;
            synchronized (inputScript) {
                target.setVar(0, input);
            }
            Allocation output = Allocation.createFromBitmap(renderScript, rotatedBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            // The kernel iterates over the output allocation and reads the source through the
            // input global set above. The result is then copied into rotatedBitmap and both
            // allocations are released.
            rotationScript.forEachRotate(output, output);
            output.copyTo(rotatedBitmap);
            input.destroy();
            output.destroy();
            System.currentTimeMillis();
            bitmap.recycle();
            return rotatedBitmap;
        }
        return rotateWithMatrix(bitmap, 90.0F);
    }

    /**
     * Stores the image that becomes the page output. Cheques get a translucent "CANCELLED" stamp
     * on a copy unless the config removes the watermark. ADR images are masked when masking is
     * requested and the mask status is not "X, X". Any other document is stored as given.
     */
    public void setOutputImage(Bitmap bitmap) {
        Document currentDocument = document;
        if (currentDocument == Document.CQL) {
            if (!config.isRemoveWatermark()) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap watermarked = Bitmap.createBitmap(width, height, bitmap.getConfig());
                Canvas canvas = new Canvas(watermarked);
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                Paint paint = new Paint();
                paint.setColor(-65536);
                paint.setTextSize(64.0F);
                paint.setAlpha(60);
                paint.setAntiAlias(true);
                paint.setUnderlineText(false);
                canvas.save();
                // The stamp is rotated 45 degrees anticlockwise around a point at half the width
                // and two thirds of the height, using integer division. A 1200 by 800 image pivots
                // at (600, 533).
                float x = width / 2;
                float y = height * 2 / 3;
                canvas.rotate(-45.0F, x, y);
                canvas.drawText("CANCELLED", x, y, paint);
                bitmap = watermarked;
            }
        } else if (currentDocument == Document.ADR && maskAadhaar.equals(Utility.Status.YES.toString())
                && !result.getAadhaarMaskStatus().equals("X, X")) {
            bitmap = maskAadhaarNumber(bitmap);
        }
        outputBitmap = bitmap;
    }

    /**
     * Processes one camera frame under frameLock, dropping it while another frame is in work or
     * sessionDone is set. Otherwise it decodes the frame and updates the flat-to-surface hint. On
     * a level frame, the MRZ, barcode, text and face stages run for the current page, each either
     * making progress or marking itself done. When all four stage flags are set, onPageDone
     * finishes the page, and processing is cleared so the next frame is accepted.
     */
    @Override
    @RequiresApi(api = 19)
    public void receiveFrame(Frame frame) {
        synchronized (frameLock) {
            frameIndex++;
            Objects.toString(document);
            boolean busy = this.processing;
            boolean done = sessionDone;
            if (!busy && !done) {
                Objects.toString(frame.getMetadata());
                this.processing = true;
                System.currentTimeMillis();
                frameBitmap = frameToBitmap(frame);
                System.currentTimeMillis();
                Objects.toString(document);
                // Pitch and roll come from the activity's static sensor fields and are truncated
                // to whole numbers before taking the absolute value. A frame counts as level only
                // when pitch is under 26 and roll under 15, so a pitch of -30 skips every stage
                // for this frame.
                int pitch = Math.abs((int) IDScannerActivity.mPitch);
                int roll = Math.abs((int) IDScannerActivity.mRoll);
                if (pitch < 26 && roll < 15) {
                    // The hint is shown only for flat-to-surface scans, and never for cheques,
                    // FRM16 forms or the QR subtype. On a level frame it is cleared once, and only
                    // when a warning is actually on screen.
                    if (orientation == Utility.Orientation.FLAT_TO_SURFACE) {
                        Document currentDocument = document;
                        if (currentDocument != Document.CQL && currentDocument != Document.FRM16 && subType != Utility.SubType.QR_CODE
                                && orientationWarned) {
                            int currentSide = sideIndex;
                            if (currentSide == 0) {
                                this.activity.setIdErrorFront("");
                            } else if (currentSide == 1) {
                                this.activity.setIdErrorBack("");
                            }
                            orientationWarned = false;
                        }
                    }
                } else if (orientation == Utility.Orientation.FLAT_TO_SURFACE) {
                    Document currentDocument = document;
                    if (currentDocument != Document.CQL && currentDocument != Document.FRM16 && subType != Utility.SubType.QR_CODE) {
                        int currentSide = sideIndex;
                        if (currentSide == 0) {
                            this.activity.setIdErrorFront("Place camera Flat to the ID");
                        } else if (currentSide == 1) {
                            this.activity.setIdErrorBack("Place camera Flat to the ID");
                        }
                        orientationWarned = true;
                    }
                }
                if (frameBitmap != null && pitch < 26 && roll < 15) {
                    // MRZ stage. The frame is cropped and needs a quality of at least 100.
                    // ScanActivity must then split it into an MRZ strip and an ID image, and the
                    // strip needs a quality of at least 20 before Tesseract reads it.
                    if (this.specifications.get(pageIndex).hasMrz() && !mrzDone) {
                        processedBitmap = cropDocument(frameBitmap);
                        processedBitmap.getWidth();
                        processedBitmap.getHeight();
                        frameBitmap.getWidth();
                        frameBitmap.getHeight();
                        if (scanActivity.getQualityBitmapValue(processedBitmap) >= 100) {
                            System.currentTimeMillis();
                            MrzImages mrzImages = scanActivity.getMRZBitmap(processedBitmap);
                            System.currentTimeMillis();
                            Objects.toString(mrzImages);
                            if (mrzImages != null && mrzImages.getMrz() != null && mrzImages.getIdImage() != null) {
                                Bitmap mrz = mrzImages.getMrz();
                                // The ID image is kept both as the face source and as the
                                // preferred page photo.
                                faceSourceBitmap = this.idImage = mrzImages.getIdImage();
                                if (scanActivity.getQualityBitmapValue(mrz) >= 20) {
                                    checkGlare(mrz);
                                    System.currentTimeMillis();
                                    // The whitelist limits Tesseract to capital letters, digits
                                    // and the MRZ filler character.
                                    tess.setVariable("tessedit_char_whitelist", "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890<");
                                    tess.setDebug(true);
                                    tess.setPageSegMode(1);
                                    tess.setImage(mrz);
                                    String utf8Text = tess.getUTF8Text();
                                    System.currentTimeMillis();
                                    tess.getHOCRText(1);
                                    ArrayList lines = new ArrayList<>();
                                    lines.clear();
                                    String[] rawLines = utf8Text.split("\\n");
                                    int threeLineMrz;
                                    // More than two lines from Tesseract are treated as a
                                    // three-line layout, which moves the name line from first to
                                    // last.
                                    if (rawLines.length > 2) {
                                        threeLineMrz = 1;
                                    } else {
                                        threeLineMrz = 0;
                                    }
                                    for (int index = 0; index < rawLines.length; index++) {
                                        String trimmed = rawLines[index].trim();
                                        if (!trimmed.isEmpty()) {
                                            // Blank lines are skipped, but the index still counts
                                            // them. So in a two-line layout, a leading blank line
                                            // stops the first text line from being treated as the
                                            // name line.
                                            String line = trimmed.replaceAll("\\s+", "");
                                            String rawLine = rawLines[index];
                                            // The line holding the name carries no digits
                                            if (threeLineMrz == 0 && index == 0 || threeLineMrz != 0 && index == rawLines.length - 1) {
                                                line = line.replaceAll("0", "O");
                                            }
                                            // Every character other than a capital letter or digit
                                            // becomes the filler. For example, "AB-12 x" loses its
                                            // space to give "AB-12x" and ends as "AB<12<".
                                            lines.add(line.replaceAll("[^A-Z0-9]", "<"));
                                        }
                                    }
                                    if (lines.size() >= 2) {
                                        StringBuilder builder = new StringBuilder();
                                        for (String line : (ArrayList<String>) lines) {
                                            builder.append(line);
                                            builder.append("\n");
                                        }
                                        try {
                                            String mrzText = builder.toString();
                                            String firstLine = ((String) lines.get(0)).replaceAll(" ", "").replaceAll("<", "");
                                            // The first line, stripped of spaces and fillers, must
                                            // match the one stored from the previous frame; only
                                            // then is the record handed to the MRZ processor.
                                            // Otherwise the line is stored and the document kind
                                            // from code1 is shown, so two consecutive frames must
                                            // read the same first line. A parse failure lands in
                                            // the empty catch, the stage waits for the next frame,
                                            // and mrzDone is not set in this block.
                                            MrzRecord record = MrzParser.parse(mrzText);
                                            boolean validComposite = record.validComposite;
                                            if (firstLine.equalsIgnoreCase(cardData.getMrzLine())) {
                                                record.toString();
                                                if (mrzProcessor == null) {
                                                    mrzProcessor = new MrzResultProcessor(this, result, resultHandler);
                                                }
                                                mrzProcessor.process(record, cardData);
                                            } else {
                                                cardData.setMrzLine(firstLine);
                                                record.toString();
                                                String idType;
                                                if (String.valueOf(record.code1).equalsIgnoreCase("P")) {
                                                    idType = "Passport";
                                                    showIdType(idType);
                                                } else if (String.valueOf(record.code1).equalsIgnoreCase("V")) {
                                                    idType = "Visa";
                                                    showIdType(idType);
                                                }
                                            }
                                        } catch (Exception e1) {}
                                    }
                                }
                            }
                        }
                    } else {
                        // A page without an MRZ finishes this stage immediately.
                        mrzDone = true;
                    }
                    if (this.specifications.get(pageIndex).hasBarcode() && !barcodeDone) {
                        // A 3 by 3 sharpening kernel whose weights sum to 1, so flat areas keep
                        // their brightness while edges are boosted. It is used only on the Java
                        // convolution path below.
                        float[][] sharpenKernel = {{0.0F, -1.0F, 0.0F}, {-1.0F, 5.0F, -1.0F}, {0.0F, -1.0F, 0.0F}};
                        Bitmap bitmap = cropDocument(frameBitmap);
                        if (bitmap != null) {
                            Country currentCountry = this.country;
                            Country india = Country.IN;
                            // Indian QR scans need a crop quality of at least 200. The square QR
                            // region from ScanActivity is preferred, with the whole crop as
                            // fallback, and the ZBar result is decoded only for ADR documents.
                            if (currentCountry == india && subType == Utility.SubType.QR_CODE && scanActivity.getQualityBitmapValue(bitmap) >= 200) {
                                Bitmap squareImage = scanActivity.getSquareImage(bitmap);
                                if (squareImage != null) {
                                    if (document == Document.ADR) {
                                        this.activity.setQrScanningText("Aadhaar QR");
                                    }
                                } else {
                                    squareImage = bitmap;
                                }
                                String qrData = scanBarcode(squareImage, "QR_Code");
                                if (!TextUtils.isEmpty(qrData) && document == Document.ADR) {
                                    new AadhaarQrParser(this, result, resultHandler, this.activity).decodeSecureQr(qrData, cardData);
                                }
                            }
                            Country countryNow = this.country;
                            Country nigeria = Country.NG;
                            // Nigerian licences are sharpened before detection, in both cases only
                            // at quality 500 or more. Above API 21 the whole crop goes through
                            // RenderScript; otherwise only the PDF417 region from ScanActivity
                            // goes through the slower Java convolution.
                            if (countryNow == nigeria && document == Document.DRV) {
                                if (Build.VERSION.SDK_INT > 21) {
                                    if (scanActivity.getQualityBitmapValue(bitmap) >= 500) {
                                        bitmap = sharpen(bitmap);
                                    }
                                } else {
                                    Bitmap barcodePDF417Bitmap = scanActivity.getBarcodePDF417Bitmap(bitmap);
                                    if (barcodePDF417Bitmap != null
                                            && scanActivity.getQualityBitmapValue(barcodePDF417Bitmap) >= 500) {
                                        barcodePDF417Bitmap.getWidth();
                                        barcodePDF417Bitmap.getHeight();
                                        bitmap = convolve(barcodePDF417Bitmap, sharpenKernel);
                                    }
                                }
                            }
                            // The Play Services detector then runs on the possibly sharpened crop,
                            // independently of any ZBar result above.
                            Frame barcodeFrame = new Frame.Builder().setBitmap(bitmap).build();
                            SparseArray<Barcode> barcodes = barcodeDetector.detect(barcodeFrame);
                            barcodes.size();
                            if (barcodes.size() > 0) {
                                String rawValue = barcodes.valueAt(0).rawValue;
                                int format = barcodes.valueAt(0).format;
                                if (barcodes.size() > 1) {
                                    String secondRawValue = barcodes.valueAt(1).rawValue;
                                    int secondFormat = barcodes.valueAt(1).format;
                                }
                                // Handling depends on subType's ordinal. Ordinal 1 passes the
                                // first value to the Aadhaar QR decoder or the Indian licence
                                // parser. Ordinal 3 handles Nigerian VID cards and licences.
                                // Ordinal 4 keeps a value only when it has exactly eight
                                // characters, and other ordinals ignore detected barcodes.
                                int ordinal = subType.ordinal();
                                if (ordinal != 1) {
                                    if (ordinal != 3) {
                                        if (ordinal == 4) {
                                            String firstRawValue = barcodes.valueAt(0).rawValue;
                                            OctusResult octusResult = result;
                                            ResultHandler handler = resultHandler;
                                            String barcodeValue = barcodes.valueAt(0).rawValue;
                                            // Only an eight-character value is stored. Once the
                                            // result holds any non-empty barcode value, the output
                                            // image is cleared and barcodeDone is set through
                                            // onBarcodeScanned.
                                            if (barcodeValue.length() == 8) {
                                                octusResult.setBarcodeValue(barcodeValue);
                                            }
                                            if (!octusResult.getBarcodeValue().isEmpty()) {
                                                setOutputImage(null);
                                                ((ScanSession) handler).onBarcodeScanned(octusResult);
                                            }
                                        }
                                    } else {
                                        Document currentDocument = document;
                                        // Values go into the two slots by barcode format. With one
                                        // barcode, format 1 goes to slot 1 and format 2048 to slot
                                        // 0; with two, the first barcode's format decides the
                                        // order. The slots survive between frames, so the two
                                        // numbers may come from different frames.
                                        if (currentDocument == Document.VID && this.country == nigeria) {
                                            if (barcodes.size() == 1) {
                                                if (barcodes.valueAt(0).format == 1) {
                                                    idNumbers[1] = barcodes.valueAt(0).rawValue;
                                                } else if (barcodes.valueAt(0).format == 2048) {
                                                    idNumbers[0] = barcodes.valueAt(0).rawValue;
                                                }
                                            } else if (barcodes.size() == 2) {
                                                if (barcodes.valueAt(0).format == 1) {
                                                    idNumbers[1] = barcodes.valueAt(0).rawValue;
                                                    idNumbers[0] = barcodes.valueAt(1).rawValue;
                                                } else {
                                                    idNumbers[0] = barcodes.valueAt(0).rawValue;
                                                    idNumbers[1] = barcodes.valueAt(1).rawValue;
                                                }
                                            }
                                            String firstNumber = idNumbers[0];
                                            String[] numbers = idNumbers;
                                            String secondNumber = numbers[1];
                                            // The parser runs once both slots hold a value. While
                                            // only slot 1 is missing, each such frame adds one
                                            // retry; at the fifteenth retry the slot becomes "NA",
                                            // so parsing can go ahead without it once slot 0 is
                                            // filled.
                                            if (numbers.length >= 2 && numbers[0] != null && secondNumber != null) {
                                                new VoterBarcodeParser(this, result, resultHandler).parse(numbers[0], numbers[1], cardData);
                                            } else if (secondNumber == null) {
                                                retryCount++;
                                                if (retryCount >= 15) {
                                                    idNumbers[1] = "NA";
                                                }
                                            }
                                        } else if (currentDocument == Document.DRV && this.country == nigeria) {
                                            // Only the first barcode's raw value reaches the
                                            // Nigerian licence parser.
                                            int left = barcodes.valueAt(0).getBoundingBox().left;
                                            int right = barcodes.valueAt(0).getBoundingBox().right;
                                            int top = barcodes.valueAt(0).getBoundingBox().top;
                                            int bottom = barcodes.valueAt(0).getBoundingBox().bottom;
                                            String firstRawValue = barcodes.valueAt(0).rawValue;
                                            new NigeriaLicenceBarcodeParser(this, result, resultHandler).parse(barcodes.valueAt(0).rawValue, cardData);
                                        }
                                    }
                                } else {
                                    Document currentDocument = document;
                                    if (currentDocument == Document.ADR && this.country == india) {
                                        String firstRawValue = barcodes.valueAt(0).rawValue;
                                        Objects.toString(Arrays.asList(barcodes.valueAt(0).cornerPoints));
                                        new AadhaarQrParser(this, result, resultHandler, this.activity).decodeSecureQr(firstRawValue, cardData);
                                    } else if (currentDocument == Document.DRV && this.country == india) {
                                        new IndiaLicenceBarcodeParser(this, result, resultHandler).parse(barcodes.valueAt(0).rawValue, cardData);
                                    }
                                }
                            } else if (++noBarcodeCount > 80) {
                                result.setErrorCode("811");
                            }
                        }
                    } else {
                        barcodeDone = true;
                    }
                    // Text stage. E-mandate documents go through a document detector and guidance
                    // messages before any text is read; every other document sends the raw frame
                    // to processDocument.
                    if (this.specifications.get(pageIndex).hasOcr() && !textDone) {
                        Bitmap bitmap;
                        if (Document.isDocumentOfTypeEmandate(document)) {
                            DetectionState state = this.detectionState;
                            if (state == DetectionState.DETECTED) {
                                showDetected();
                            } else if (state == DetectionState.DETECTING) {
                                showDetectingAnimation();
                                // The frame is rotated before detection. On the RenderScript path
                                // this recycles frameBitmap and reuses the shared rotatedBitmap.
                                Bitmap rotated = rotateBitmap(frameBitmap, 90.0F);
                                // The preview matrix is built only once. It scales the rotated
                                // frame by the smaller of the overlay-to-frame height and width
                                // ratios, so the frame fits inside the overlay.
                                if (previewMatrix == null) {
                                    float scale = Math.min((float) overlay.getHeight() / rotated.getHeight(),
                                            (float) overlay.getWidth() / rotated.getWidth());
                                    overlay.getWidth();
                                    overlay.getHeight();
                                    rotated.getWidth();
                                    rotated.getHeight();
                                    previewMatrix = ScanUtils.getTransformationMatrix(rotated.getWidth(), rotated.getHeight(),
                                            (int) (rotated.getWidth() * scale), (int) (scale * rotated.getHeight()), 0,
                                            false);
                                    rotated.getWidth();
                                    rotated.getHeight();
                                }
                                DetectionResult detection = documentDetector.detect(rotated);
                                // The document must have four corners, a long-to-short side ratio
                                // strictly between 1.3 and 1.5, and an area between 40% and 62% of
                                // the frame. Its centre must lie within 5% of the frame width and
                                // 10% of its height from the middle. For a 1080 by 1920 frame the
                                // area must fall between 829,440 and 1,285,632 pixels; an 800 by
                                // 1130 box has ratio 1.41 and passes the ratio test.
                                float frameArea = (float) rotated.getWidth() * rotated.getHeight();
                                float maxArea = 0.62F * frameArea;
                                float minArea = frameArea * 0.4F;
                                int boxWidth = detection.getBounds().width();
                                int boxHeight = detection.getBounds().height();
                                float aspectRatio = (float) Math.max(boxWidth, boxHeight) / Math.min(boxWidth, boxHeight);
                                int ratioMatches = aspectRatio > 1.3F && aspectRatio < 1.5F ? 1 : 0;
                                int centerX = detection.getBounds().centerX();
                                int centerY = detection.getBounds().centerY();
                                float offsetX = 0.5F - (float) centerX / rotated.getWidth();
                                float offsetY = 0.5F - (float) centerY / rotated.getHeight();
                                int centered = Math.abs(offsetX) < 0.05F && Math.abs(offsetY) < 0.1F ? 1 : 0;
                                String.format("%.2f %.2f", offsetX, offsetY);
                                String.format("Pre-Ratio: %.2f", aspectRatio);
                                detection.getArea();
                                if (detection.getCorners().size() != 4 || ratioMatches == 0) {
                                    this.activity.updateInstructionDocumentMandate("Keep document inside camera frame");
                                    // This early return skips the reset at the end of the method,
                                    // so processing must be cleared here, or every later frame
                                    // would be dropped.
                                    this.processing = false;
                                    return;
                                }
                                IDScannerActivity target;
                                String instruction;
                                if (detection.getArea() > maxArea) {
                                    target = this.activity;
                                    instruction = "Move camera away from document";
                                    target.updateInstructionDocumentMandate(instruction);
                                } else if (detection.getArea() < minArea) {
                                    target = this.activity;
                                    instruction = "Move camera closer to document";
                                    target.updateInstructionDocumentMandate(instruction);
                                } else if (centered != 0) {
                                    this.activity.updateInstructionDocumentMandate("Keep camera still for a moment");
                                    // Only a centred, well-sized document is cropped to a vertical
                                    // page with aspect 1.41 and sent to text extraction. The other
                                    // branches only update the instruction.
                                    bitmap = ScanUtils.cropPerspective(rotated, detection.getBounds(), detection.getCorners(), CropOrientation.VERTICAL, 1.41F);
                                    processDocument(bitmap);
                                } else {
                                    target = this.activity;
                                    instruction = "Keep document inside camera frame";
                                    target.updateInstructionDocumentMandate(instruction);
                                }
                            } else if (state == DetectionState.END) {
                                overlay.clear();
                            }
                        } else {
                            bitmap = frameBitmap;
                            processDocument(bitmap);
                        }
                        // Parsers signal success through frontDone or backDone, and here that
                        // becomes textDone. On the front, faceDone is also cleared, so the face
                        // stage searches again in this same frame, now that parsing may have set
                        // faceSourceBitmap.
                        int currentSide = sideIndex;
                        if (currentSide == 0) {
                            if (frontDone) {
                                textDone = true;
                                faceDone = false;
                            }
                        } else if (currentSide == 1 && backDone) {
                            textDone = true;
                        }
                    } else {
                        textDone = true;
                    }
                    // Face stage, which needs an operational detector. A face is cropped only if
                    // its box lies inside frameBitmap and also, with strictly positive coordinates
                    // and size, inside faceSourceBitmap. The first face that passes is saved and
                    // finishes the stage.
                    if (pageIndex < this.specifications.size() && this.specifications.get(pageIndex).hasFace() && !faceDone && faceDetector.isOperational()) {
                        // Without a face source image the stage neither counts misses nor
                        // finishes, so it waits until the MRZ or text stage provides one.
                        if (faceSourceBitmap != null) {
                            Frame faceFrame = new Frame.Builder().setBitmap(faceSourceBitmap).build();
                            SparseArray<Face> faces = faceDetector.detect(faceFrame);
                            faces.size();
                            if (faces.size() > 0) {
                                for (int index = 0; index < faces.size() && !faceDone; index++) {
                                    Face face = faces.valueAt(index);
                                    int faceX = (int) face.getPosition().x;
                                    int faceY = (int) face.getPosition().y;
                                    int faceWidth = (int) face.getWidth();
                                    int faceHeight = (int) face.getHeight();
                                    Bitmap source = frameBitmap;
                                    int faceBottom;
                                    int faceRight;
                                    if (source != null && faceX >= 0 && faceY >= 0 && faceWidth >= 0 && faceHeight >= 0
                                            && (faceBottom = faceY + faceHeight) <= source.getHeight() && (faceRight = faceX + faceWidth) < frameBitmap.getWidth()) {
                                        Bitmap faceSource = faceSourceBitmap;
                                        if (faceSource != null && faceX > 0 && faceY > 0 && faceWidth > 0 && faceHeight > 0
                                                && faceBottom <= faceSource.getHeight() && faceRight < faceSourceBitmap.getWidth()) {
                                            Bitmap faceBitmap = Bitmap.createBitmap(faceSourceBitmap, faceX, faceY, faceWidth, faceHeight);
                                            if (faceBitmap != null) {
                                                String facePath = saveBitmap(faceBitmap);
                                                result.setFace(facePath);
                                                faceDone = true;
                                                faceBitmap.recycle();
                                            }
                                        }
                                    } else {
                                        // A face outside the frame counts as a miss, but this
                                        // branch ends the stage only once a vertical ID has been
                                        // found. A face that fails only the second check counts
                                        // nothing.
                                        int misses = faceMissCount + 1;
                                        faceMissCount = misses;
                                        if (this.verticalIdFound) {
                                            boolean faceRequired = this.scanFace;
                                            if (faceRequired && misses >= 15 || !faceRequired && misses >= 8) {
                                                faceDone = true;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // When no face is found at all, the stage gives up after 15 misses
                                // with scanFace set, or after 8 without it. With scanFace false,
                                // the eighth empty frame sets faceDone.
                                faceMissCount++;
                                boolean verticalFound = this.verticalIdFound;
                                boolean faceRequired = this.scanFace;
                                if (faceRequired && faceMissCount >= 15 || !faceRequired && faceMissCount >= 8) {
                                    faceDone = true;
                                }
                            }
                        }
                    } else {
                        faceDone = true;
                    }
                    // The page photo is the MRZ ID image when present, otherwise the output image.
                    // saveBitmap returns an empty path only for a null bitmap; photoDone then
                    // stays false, though the page can still complete below.
                    if (faceDone && mrzDone && textDone && barcodeDone && !photoDone) {
                        Bitmap image = this.idImage;
                        String photoPath = saveBitmap(image == null ? outputBitmap : image);
                        if (!photoPath.isEmpty()) {
                            int currentSide = sideIndex;
                            if (currentSide == 0) {
                                result.setPhoto1(photoPath);
                            } else if (currentSide == 1) {
                                result.setPhoto2(photoPath);
                            }
                            photoDone = true;
                        }
                    }
                }
                // Page completion is checked on every accepted frame, level or not, while the
                // flags themselves change only on level frames.
                if (faceDone && mrzDone && textDone && barcodeDone) {
                    onPageDone();
                }
                this.processing = false;
            }
        }
    }

    /**
     * Rotates by the given angle with filtering. A null or empty bitmap is returned unchanged, and
     * the input is not recycled.
     */
    public Bitmap rotateWithMatrix(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0
                ? Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true) : bitmap;
    }

    /**
     * Runs on the UI thread. It clears the overlay, creates the scan line animation on first use,
     * adds a new scan line graphic under the overlay's lock, redraws, and starts the animator
     * unless it is already running. receiveFrame calls it for every frame in the DETECTING state.
     */
    public void showDetectingAnimation() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScanSession.this.overlay.clear();
                ScanSession session = ScanSession.this;
                if (session.scanAnimation == null) {
                    session.scanAnimation = new ScanLineAnimation(session.overlay);
                }
                ScanSession current = ScanSession.this;
                GraphicOverlay graphicOverlay = current.overlay;
                ScanLineGraphic graphic = new ScanLineGraphic(graphicOverlay, current.scanAnimation);
                synchronized (graphicOverlay.lock) {
                    graphicOverlay.overlayGraphics.add(graphic);
                }
                graphicOverlay.postInvalidate();
                ScanLineAnimation animation = ScanSession.this.scanAnimation;
                if (!animation.animator.isRunning()) {
                    animation.animator.start();
                }
            }
        });
    }

    /**
     * Posts the detected-state task to the UI thread. receiveFrame calls it for every frame once
     * detectionState is DETECTED.
     */
    public void showDetected() {
        activity.runOnUiThread(new DetectedStateTask(this));
    }

    /**
     * Applies a 3 by 3 kernel pixel by pixel in Java to all four channels, truncating to an
     * integer after each term and clamping each channel to 0..255. The row index runs along x,
     * which matters only for kernels that are not symmetric. The one-pixel border is never written
     * and stays as the new bitmap was created. For example, a channel of 100 with four edge
     * neighbours of 80 gives 5 × 100 − 4 × 80 = 180 under the sharpening kernel.
     */
    public final Bitmap convolve(Bitmap bitmap, float[][] kernel) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxX = width - 2;
        int maxY = height - 2;
        for (int x = 1; x <= maxX; x++) {
            for (int y = 1; y <= maxY; y++) {
                int[] dimensions = {3, 3};
                int[][] pixels = (int[][]) Array.newInstance(int.class, dimensions);
                int blue = 0;
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < 3; col++) {
                        pixels[row][col] = bitmap.getPixel(x - 1 + row, y - 1 + col);
                    }
                }
                int alpha = 0;
                int red = 0;
                int green = 0;
                int blueSum = 0;
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < 3; col++) {
                        alpha = (int) (alpha + Color.alpha(pixels[row][col]) * kernel[row][col]);
                        red = (int) (red + Color.red(pixels[row][col]) * kernel[row][col]);
                        green = (int) (green + Color.green(pixels[row][col]) * kernel[row][col]);
                        blueSum = (int) (blueSum + Color.blue(pixels[row][col]) * kernel[row][col]);
                    }
                }
                if (alpha < 0) {
                    alpha = 0;
                } else if (alpha > 255) {
                    alpha = 255;
                }
                if (red < 0) {
                    red = 0;
                } else if (red > 255) {
                    red = 255;
                }
                if (green < 0) {
                    green = 0;
                } else if (green > 255) {
                    green = 255;
                }
                // Blue starts at 0, so a negative sum leaves it there and only the upper bound
                // needs a test.
                if (blueSum >= 0) {
                    blue = blueSum > 255 ? 255 : blueSum;
                }
                output.setPixel(x, y, Color.argb(alpha, red, green, blue));
            }
        }
        return output;
    }

    /**
     * Parsers call this through the handler when a side's text is accepted. It marks the current
     * side done, so the text stage can finish on the same frame.
     */
    public void onSideScanned(OctusResult result) {
        result.toString();
        int currentSide = sideIndex;
        if (currentSide == 0) {
            frontDone = true;
        } else if (currentSide == 1) {
            backDone = true;
        }
    }

    /**
     * Builds a bitmap from the frame's grayscale buffer. The buffer is wrapped as a YuvImage of
     * the frame size, the whole area is compressed to JPEG at quality 100, and that JPEG is
     * decoded, so each accepted frame costs one encode and one decode.
     */
    public final Bitmap frameToBitmap(Frame frame) {
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        YuvImage image = new YuvImage(frame.getGrayscaleImageData().array(), 17, width, height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
        byte[] bytes = stream.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        try {
            stream.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return bitmap;
    }

    public void showIdType(String idType) {
        activity.setIdTypeFrontSide(idType);
    }

    /**
     * Saves a JPEG under "octus" in the app's private files directory and returns its path, or an
     * empty string for a null bitmap. With -1 it writes once at quality 70; any other value is
     * passed to compressToFile as the lowest quality, starting from 70. The name uses a random
     * number below 10000, so an existing file with the same name is deleted and replaced. Write
     * errors are only printed, and the path is still returned.
     */
    public String saveImage(Bitmap bitmap, int maxQuality) {
        if (bitmap != null) {
            String absolutePath = activity.getFilesDir().getAbsolutePath();
            File directory = new File(absolutePath + "/octus");
            directory.mkdirs();
            String fileName = "Image-" + new Random().nextInt(10000) + ".jpg";
            File file = new File(directory, fileName);
            file.toString();
            if (file.exists()) {
                file.delete();
            }
            try {
                if (maxQuality != -1) {
                    compressToFile(bitmap, file, maxQuality, 70);
                } else {
                    FileOutputStream stream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                    stream.flush();
                    stream.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return file.getAbsolutePath();
        }
        return "";
    }

    /**
     * Prepares a frame for reading. Frames wider than 1920 are scaled down to that width keeping
     * the aspect, so 3840 by 2160 becomes 1920 by 1080. Documents other than PPT, with a subtype
     * other than QR or MRZ, are cut to a fixed card region and rotated. All others are rotated,
     * except VID, and cut to the largest centred square.
     */
    public final Bitmap cropDocument(Bitmap bitmap) {
        if (bitmap.getWidth() > 1920) {
            bitmap.getWidth();
            float scale = 1920.0F / bitmap.getWidth();
            bitmap.getWidth();
            bitmap.getHeight();
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale),
                    false);
        }
        bitmap.getWidth();
        bitmap.getHeight();
        if (document != Document.PPT) {
            Utility.SubType currentSubType = this.subType;
            if (currentSubType != Utility.SubType.QR_CODE && currentSubType != Utility.SubType.MRZ) {
                bitmap.getHeight();
                // The region depends on the document's ordinal. Ordinal 7 uses the cheque region
                // as is, ordinal 2 the voter ID region and anything else the default region; the
                // last two are widened by 0.01 on every side.
                if (cropRect == null) {
                    cropRect = new int[4];
                    Document currentDocument = document;
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    RectF defaultRegion = CropRegions.defaultRegion;
                    int ordinal = currentDocument.ordinal();
                    RectF region;
                    if (ordinal != 2) {
                        if (ordinal != 7) {
                            region = new RectF(defaultRegion.left - 0.01F, defaultRegion.top - 0.01F, defaultRegion.right + 0.01F, defaultRegion.bottom + 0.01F);
                        } else {
                            RectF chequeRegion;
                            region = new RectF((chequeRegion = CropRegions.chequeRegion).left - 0.0F, chequeRegion.top - 0.0F, chequeRegion.right + 0.0F, chequeRegion.bottom + 0.0F);
                        }
                    } else {
                        RectF voterRegion;
                        region = new RectF((voterRegion = CropRegions.voterIdRegion).left - 0.01F, voterRegion.top - 0.01F, voterRegion.right + 0.01F, voterRegion.bottom + 0.01F);
                    }
                    // The frame is still unrotated, so the region's axes are swapped
                    int[] computed = new int[4];
                    float top = region.top;
                    float widthScale = bitmapWidth;
                    // Region fractions map to pixels with the axes swapped. On a 1920 by 1080
                    // frame, top 0.2, bottom 0.8, left 0.1 and right 0.9 give x 384, y 108, width
                    // 1152 and height 864.
                    computed[0] = (int) (top * widthScale);
                    float left = region.left;
                    float heightScale = bitmapHeight;
                    computed[1] = (int) (left * heightScale);
                    computed[2] = (int) ((region.bottom - top) * widthScale);
                    computed[3] = (int) ((region.right - left) * heightScale);
                    cropRect = computed;
                }
                int[] bounds = cropRect;
                Bitmap cropped = Bitmap.createBitmap(bitmap, bounds[0], bounds[1], bounds[2], bounds[3]);
                // The crop is turned a quarter turn, so the region's left-to-right extent becomes
                // the width of the result again.
                return Build.VERSION.SDK_INT > 21 ? rotateWithScript(cropped) : rotateWithMatrix(cropped, 90.0F);
            }
        }
        System.currentTimeMillis();
        if (document != Document.VID) {
            bitmap.getWidth();
            bitmap.getHeight();
            if (Build.VERSION.SDK_INT > 21) {
                bitmap = rotateWithScript(bitmap);
            } else {
                bitmap = rotateWithMatrix(bitmap, 90.0F);
            }
            bitmap.getWidth();
            bitmap.getHeight();
        }
        System.currentTimeMillis();
        bitmap.getHeight();
        // Cuts the largest centred square: a 1080 by 1920 image becomes 1080 by 1080, starting at
        // y 420.
        return bitmap.getWidth() >= bitmap.getHeight()
                ? Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap.getHeight() / 2, 0, bitmap.getHeight(),
                bitmap.getHeight())
                : Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2, bitmap.getWidth(),
                bitmap.getWidth());
    }

    /**
     * Reads a barcode with ZBar. The pixels go in as packed integers and are converted to an 8-bit
     * grayscale format before scanning. "QR_Code" and "PDF417" each enable one symbol type on the
     * shared scanner, and that setting stays for later calls. When several symbols are found, the
     * data of the last one is returned; with none, the result is null.
     */
    public final String scanBarcode(Bitmap bitmap, String barcodeType) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels;
        int[] imageData = pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Image image = new Image(width, height, "RGB4");
        image.setData(imageData);
        ImageScanner scanner;
        int symbolType;
        if (barcodeType.equals("QR_Code")) {
            scanner = imageScanner;
            symbolType = 64;
            scanner.setConfig(symbolType, 0, 1);
        } else if (barcodeType.equals("PDF417")) {
            scanner = imageScanner;
            symbolType = 57;
            scanner.setConfig(symbolType, 0, 1);
        }
        int scanImage = imageScanner.scanImage(image.convert("Y800"));
        String data = null;
        if (scanImage != 0) {
            for (Symbol symbol : imageScanner.getResults()) {
                data = symbol.getData();
            }
        }
        return data;
    }

    /**
     * Finishes the current page: it stops frame intake, clears the stage flags and advances
     * sideIndex. Once sideIndex reaches the number of specifications, the recognizer and rotation
     * script are released and the result is handed to the activity. Otherwise pageIndex moves on
     * and the activity is told which page comes next. So a back-only scan that starts at sideIndex
     * 1 with two specifications ends after a single page.
     */
    public void onPageDone() {
        sessionDone = true;
        // receiveFrame clears processing right after this returns, so it is sessionDone that keeps
        // further frames out.
        processing = true;
        faceDone = false;
        textDone = false;
        mrzDone = false;
        photoDone = false;
        barcodeDone = false;
        verticalPhotoDone = false;
        sideIndex++;
        if (sideIndex >= specifications.size()) {
            TextRecognizer recognizer = this.textRecognizer;
            if (recognizer != null) {
                recognizer.release();
            }
            BaseObj obj = rotationScript;
            if (obj != null) {
                try {
                    // A failure to destroy the script is caught, so the result is still delivered
                    // below.
                    obj.destroy();
                } catch (RSInvalidStateException e1) {
                    e1.printStackTrace();
                }
            }
            activity.done(result, "IdDetector");
        } else {
            int nextPage = ++pageIndex;
            activity.pageScanningDone(nextPage, specifications.size(), document);
        }
    }

    /**
     * Builds the document detector used by the e-mandate text stage. If construction throws, the
     * activity receives failure code 502.
     */
    public final void initDocumentDetector(Context context) {
        try {
            documentDetector = new DocumentDetector(context);
        } catch (Exception e1) {
            e1.printStackTrace();
            activity.sendFailureResult(String.valueOf(502));
        }
    }

    /**
     * Marks the barcode stage done for the current page; the caller has already filled in the
     * result itself.
     */
    public void onBarcodeScanned(OctusResult result) {
        result.toString();
        barcodeDone = true;
    }

    /**
     * Accepts a vertical ID crop once its quality stops improving, and ignores crops under quality
     * 60. A crop no better than the best so far, but within 50 of it, finishes the current side
     * with the best crop as output image. Any other crop becomes the new best.
     */
    public final void processVerticalId(String text) {
        Bitmap bitmap = cropDocument(frameBitmap);
        Bitmap scanVerticalID = scanActivity.getScanVerticalID(bitmap);
        if (scanVerticalID != null && (verticalQuality = getQuality(scanVerticalID)) >= 60) {
            int quality = verticalQuality;
            int bestQuality = bestVerticalQuality;
            // Accept once the quality stops improving
            if (quality <= bestQuality) {
                // With a best of 180, a new 150 is accepted and 200 becomes the new best. A 120,
                // being more than 50 below, also replaces the best and resets the comparison. The
                // first crop always becomes the best, because bestVerticalQuality starts at 0.
                bestQuality -= 50;
                if (quality >= bestQuality) {
                    scanVerticalID.getWidth();
                    scanVerticalID.getHeight();
                    getQuality(bestVerticalBitmap);
                    int currentSide = sideIndex;
                    if (currentSide == 0) {
                        frontDone = true;
                        result.setDocumentType(document.toString());
                        result.setCountry(country.toString());
                        result.setFrontIdScanStatus("Success");
                    } else if (currentSide == 1) {
                        backDone = true;
                        result.setBackIdScanStatus("Success");
                    }
                    setOutputImage(bestVerticalBitmap);
                    return;
                }
            }
            bestVerticalBitmap = scanVerticalID;
            bestVerticalQuality = quality;
        }
    }

    /**
     * Writes the bitmap at the given quality. While the quality is still at least minQuality and
     * the file is over 70 kB, counted in thousands of bytes, it writes again 10 points lower. It
     * returns true only when the first write was small enough, and the results of the retries are
     * discarded. Starting at 70 with a floor of 20, a bitmap that never drops below 70 kB is
     * written at 70, 60, 50, 40, 30, 20 and finally 10, which stays on disk.
     */
    public final boolean compressToFile(Bitmap bitmap, File file, int minQuality, int quality) throws IOException {
        FileOutputStream stream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        stream.flush();
        stream.close();
        long sizeKb = file.length() / 1000L;
        if (quality >= minQuality) {
            if (sizeKb > 70L) {
                compressToFile(bitmap, file, minQuality, quality - 10);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes recognized text to a parser chosen by the current side, document ordinal and country.
     * Most branches return after their parser; only ordinal 13, on either side, falls through to
     * processVerticalId. Parsers get the bitmap being read, the shared result, this session as
     * handler and usually cardData. They report acceptance through onSideScanned, or the branch
     * sets frontDone or backDone directly.
     */
    public final void parseText(String text, @Nullable List<TextBlock> blocks, Bitmap bitmap) {
        // Joining the lines with spaces lets keywords that are split across line breaks, such as
        // "UNION OF INDIA", still match.
        String singleLine = text.replaceAll("\\r\\n|\\n", " ");
        int currentSide = sideIndex;
        String chequeNumber = "";
        boolean gstinValid = false;
        if (currentSide != 0) {
            Objects.toString(document);
            int ordinal = document.ordinal();
            // On the back of ordinal 6, and only for India, the union licence flag and then
            // licenceType choose the back parser; both are set while reading the front.
            if (ordinal == 6) {
                if (this.country == Country.IN) {
                    if (this.unionLicence) {
                        OctusResult octusResult = result;
                        ResultHandler handler = resultHandler;
                        new UnionLicenceBackParser(this, octusResult, handler).parse(text, bitmap, cardData);
                        return;
                    }
                    int state = this.licenceType;
                    if (state != 1) {
                        if (state != 2) {
                            return;
                        }
                        OctusResult octusResult = result;
                        ResultHandler handler = resultHandler;
                        new TamilNaduLicenceBackParser(this, octusResult, handler).parse(text, bitmap, cardData);
                        return;
                    }
                    IDScannerActivity scannerActivity = this.activity;
                    OctusResult octusResult = result;
                    ResultHandler handler = resultHandler;
                    new KarnatakaLicenceBackParser(this, scannerActivity, octusResult, handler).parse(text, bitmap, cardData);
                }
                return;
            }
            if (ordinal == 12) {
                // This back side is accepted only when the text contains "UNIQUE", "AUTHORITY OF
                // INDIA" or "IDENTIFICATION" and masking returns a bitmap. The masking must also
                // locate the number, or this must be the third attempt without it. When maskFound
                // is true, the retry counter is not touched.
                if (!text.toUpperCase().contains("UNIQUE") && !text.toUpperCase().contains("AUTHORITY OF INDIA")
                        && !text.toUpperCase().contains("IDENTIFICATION") || maskAadhaarNumber(bitmap) == null || !maskFound && ++retryCount < 3) {
                    return;
                }
                setOutputImage(bitmap);
                backDone = true;
                return;
            }
            if (ordinal != 13) {
                // Back of ordinal 1: the address is cut from the text, cleaned and compared with
                // the previous frame's address.
                if (ordinal == 1) {
                    OctusResult octusResult = result;
                    ResultHandler handler = resultHandler;
                    CardDataStore store = cardData;
                    octusResult.setAddress1("");
                    String addressText = text.replaceAll("\\r\\n|\\n", " ");
                    // The address starts at "ADDRESS". Failing that, it starts one character
                    // before the first "/O" or "IO", so a relation prefix such as S/O keeps its
                    // first letter.
                    Pattern pattern = Pattern.compile("\\b\\d{6}\\b");
                    int addressStart = addressText.toUpperCase().indexOf("ADDRESS");
                    if (addressStart == -1) {
                        int markerIndex;
                        if (addressText.toUpperCase().contains("/O")) {
                            markerIndex = addressText.toUpperCase().indexOf("/O");
                            addressStart = markerIndex - 1;
                        } else if (addressText.toUpperCase().contains("IO")) {
                            markerIndex = addressText.toUpperCase().indexOf("IO");
                            addressStart = markerIndex - 1;
                        }
                    }
                    if (addressStart >= 0) {
                        // The address ends with the first standalone six-digit number after its
                        // start. A number found at the very start, or none at all, leaves address1
                        // empty.
                        String fromAddress = addressText.substring(addressStart, addressText.length());
                        Matcher matcher = pattern.matcher(fromAddress);
                        if (addressStart >= 0) {
                            int start;
                            if (matcher.find()) {
                                matcher.group().trim();
                                start = matcher.start();
                            } else {
                                start = 0;
                            }
                            if (start > 0) {
                                // Address runs up to and including the six-digit PIN code
                                String address = fromAddress.substring(0, start + 6).trim().replaceAll("[+.^:;#|@]", "")
                                        .replaceAll("Address", "").replaceAll("AddresS", "").replaceFirst("^ *", "")
                                        .trim();
                                address.trim();
                                address.substring(0, 3).trim();
                                // Misread relation prefixes are rewritten with a slash. For
                                // example, "Address: SIO Main Road, City 560001" loses its colon,
                                // the word Address and the leading space, leaving "SIO Main Road,
                                // City 560001", which becomes "S/O Main Road, City 560001".
                                if (address.substring(0, 1).equalsIgnoreCase("S")) {
                                    if (address.substring(0, 3).equalsIgnoreCase("SIO")
                                            || address.substring(0, 3).equalsIgnoreCase("S1O")
                                            || address.substring(0, 3).equalsIgnoreCase("s|o")
                                            || address.substring(0, 3).equalsIgnoreCase("s10")
                                            || address.substring(0, 3).equalsIgnoreCase("so")) {
                                        address.substring(0, 3);
                                        address = "S/O" + address.substring(3);
                                    }
                                } else if (address.substring(0, 1).equalsIgnoreCase("D")) {
                                    if (address.substring(0, 3).equalsIgnoreCase("DIO")
                                            || address.substring(0, 3).equalsIgnoreCase("D1O")
                                            || address.substring(0, 3).equalsIgnoreCase("d|o")
                                            || address.substring(0, 3).equalsIgnoreCase("d10")
                                            || address.substring(0, 3).equalsIgnoreCase("do")) {
                                        address.substring(0, 3);
                                        address = "D/O" + address.substring(3);
                                    }
                                } else if (address.substring(0, 1).equalsIgnoreCase("C")) {
                                    if (address.substring(0, 3).equalsIgnoreCase("CIO")
                                            || address.substring(0, 3).equalsIgnoreCase("C1O")
                                            || address.substring(0, 3).equalsIgnoreCase("c|o")
                                            || address.substring(0, 3).equalsIgnoreCase("c10")
                                            || address.substring(0, 3).equalsIgnoreCase("co")) {
                                        address.substring(0, 3);
                                        address = "C/O" + address.substring(3);
                                    }
                                } else if (address.substring(0, 1).equalsIgnoreCase("W")) {
                                    if (address.substring(0, 3).equalsIgnoreCase("WIO")
                                            || address.substring(0, 3).equalsIgnoreCase("W1O")
                                            || address.substring(0, 3).equalsIgnoreCase("w|o")
                                            || address.substring(0, 3).equalsIgnoreCase("w10")
                                            || address.substring(0, 3).equalsIgnoreCase("wo")) {
                                        address.substring(0, 3);
                                        address = "W/O" + address.substring(3);
                                    }
                                } else if (address.substring(0, 1).equalsIgnoreCase("H") && (address.substring(0, 3)
                                        .equalsIgnoreCase("HIO") || address.substring(0, 3).equalsIgnoreCase("H1O")
                                        || address.substring(0, 3).equalsIgnoreCase("h|o")
                                        || address.substring(0, 3).equalsIgnoreCase("h10")
                                        || address.substring(0, 3).equalsIgnoreCase("ho"))) {
                                    address.substring(0, 3);
                                    address = "H/O" + address.substring(3);
                                }
                                octusResult.setAddress1(address.trim());
                            }
                        }
                        if (!octusResult.getAddress1().isEmpty()) {
                            // Both addresses drop spaces, relation prefixes, slashes and commas
                            // before comparison, so only the body of the address is compared.
                            String current = octusResult.getAddress1().toUpperCase().replaceAll(" ", "").replaceAll("S/O", "")
                                    .replaceAll("D/O", "").replaceAll("C/O", "").replaceAll("W/O", "")
                                    .replaceAll("H/O", "").replaceAll("/", "").replaceAll(",", "");
                            String previous = store.previousAddress.toUpperCase().replaceAll(" ", "").replaceAll("S/O", "")
                                    .replaceAll("D/O", "").replaceAll("C/O", "").replaceAll("W/O", "")
                                    .replaceAll("H/O", "").replaceAll("/", "").replaceAll(",", "");
                            current.length();
                            previous.length();
                            // Similarity is scaled to a whole percent, so 0.96 gives 96. Both
                            // outcomes below also need an aspect ratio between 1.34 and 1.8. Above
                            // 50 the image is kept as output; at 95 or more the masked image is
                            // kept and the back side is accepted. Otherwise the address is stored
                            // for the next frame.
                            int similarity = (int) (ScanUtils.similarity(current, previous) * 100.0);
                            double aspectRatio = (double) bitmap.getWidth() / bitmap.getHeight();
                            if (similarity > 50 && aspectRatio > 1.34 && aspectRatio < 1.8) {
                                setOutputImage(bitmap);
                            }
                            if (similarity >= 95 && aspectRatio > 1.34 && aspectRatio < 1.8) {
                                setOutputImage(maskAadhaarNumber(bitmap));
                                octusResult.setBackIdScanStatus("Success");
                                ((ScanSession) handler).onSideScanned(octusResult);
                                return;
                            }
                            store.previousAddress = octusResult.getAddress1();
                            return;
                        }
                        // Counts frames where an address start was found but no address could be
                        // cut.
                        addressMissCount++;
                    }
                    return;
                }
                if (ordinal == 2) {
                    // Back of ordinal 2 for India: one back parser is created on first use and
                    // reused.
                    if (this.country == Country.IN) {
                        if (voterBackParser == null) {
                            OctusResult octusResult = result;
                            ResultHandler handler = resultHandler;
                            voterBackParser = new VoterIdBackParser(this, octusResult, handler);
                        }
                        voterBackParser.parse(text, bitmap, cardData);
                    }
                    return;
                }
                if (ordinal != 3) {
                    if (ordinal != 4 || this.country != Country.IN) {
                        return;
                    }
                    OctusResult octusResult = result;
                    ResultHandler handler = resultHandler;
                    new IndiaIdBackParser(this, octusResult, handler).parse(text, bitmap, cardData);
                    return;
                }
                // The back of ordinal 3 for Egypt needs only an image with aspect ratio from 1.5
                // up to, but not including, 1.85. A 1000 by 600 image gives 1.67 and is accepted.
                if (this.country != Country.EG) {
                    return;
                }
                double aspectRatio = (double) bitmap.getWidth() / bitmap.getHeight();
                if (!(aspectRatio >= 1.5) || !(aspectRatio < 1.85)) {
                    return;
                }
                setOutputImage(bitmap);
                backDone = true;
                return;
            }
        } else {
            Objects.toString(document);
            Objects.toString(this.country);
            switch (document.ordinal()) {
                case 0:
                    // For ordinal 0, "TAX" in the text sets the shown ID type. A single parser is
                    // created on first use and reused across frames.
                    if (singleLine.contains("TAX")) {
                        this.activity.setIdTypeFrontSide("Pan Card");
                    }
                    if (panParser == null) {
                        IDScannerActivity scannerActivity = this.activity;
                        OctusResult octusResult = result;
                        ResultHandler handler = resultHandler;
                        panParser = new PanCardParser(this, scannerActivity, octusResult, handler);
                    }
                    panParser.parse(text, bitmap, cardData);
                    return;
                case 1:
                    {
                        OctusResult octusResult = result;
                        ResultHandler handler = resultHandler;
                        // Ordinal 1 uses a new front parser on each frame.
                        new AadhaarFrontParser(this, octusResult, handler).parse(text, bitmap, cardData);
                        return;
                    }
                case 2:
                    {
                        Country currentCountry = this.country;
                        if (currentCountry == Country.IN) {
                            if (this.voterFrontParser == null) {
                                OctusResult octusResult = result;
                                ResultHandler handler = resultHandler;
                                this.voterFrontParser = new VoterIdFrontParser(this, octusResult, handler);
                            }
                            VoterIdFrontParser parser = this.voterFrontParser;
                            CardDataStore store = cardData;
                            // The Indian voter parser is reused, but it is given the current
                            // cardData before every parse.
                            parser.cardData = store;
                            parser.parse(text, bitmap);
                            return;
                        }
                        if (currentCountry == Country.NG) {
                            if (this.nigeriaIdParser == null) {
                                OctusResult octusResult = result;
                                ResultHandler handler = resultHandler;
                                this.nigeriaIdParser = new NigeriaIdParser(this, octusResult, handler);
                            }
                            NigeriaIdParser parser = this.nigeriaIdParser;
                            // For Nigeria, any text longer than 30 characters is enough to accept
                            // the front with this bitmap. The parser's own session, result and
                            // handler fields are used directly.
                            if (text.length() > 30) {
                                parser.session.setOutputImage(bitmap);
                                parser.result.setCode(Utility.SubType.OCR.toString());
                                parser.result.setDocumentType(Document.NID.toString());
                                parser.result.setFrontIdScanStatus("Success");
                                ResultHandler handler = parser.handler;
                                OctusResult parsed = parser.result;
                                ((ScanSession) handler).onSideScanned(parsed);
                                return;
                            }
                        }
                        return;
                    }
                case 3:
                    {
                        Country currentCountry = this.country;
                        // Ordinal 3 outside PL and outside the MRZ subtype goes to the SG, EG or
                        // VN handling; PL cards and MRZ scans use the date check below.
                        if (currentCountry != Country.PL && subType != Utility.SubType.MRZ) {
                            if (currentCountry == Country.SG) {
                                OctusResult octusResult = result;
                                ResultHandler handler = resultHandler;
                                new SingaporeIdParser(this, octusResult, handler).parse(text, bitmap, cardData);
                                return;
                            }
                            if (currentCountry == Country.EG) {
                                // An Egyptian document number is two letters followed by seven
                                // digits, such as "AB1234567". Once one is stored, the front is
                                // accepted on an image with aspect ratio from 1.5 up to, but not
                                // including, 1.85.
                                Matcher matcher = Pattern.compile("[a-zA-Z]{2}\\d{7}").matcher(text);
                                if (matcher.find()) {
                                    String documentNumber = matcher.group();
                                    result.setDocumentNumber1(documentNumber);
                                }
                                if (!result.getDocumentNumber1().isEmpty()) {
                                    double aspectRatio = (double) bitmap.getWidth() / bitmap.getHeight();
                                    if (aspectRatio >= 1.5 && aspectRatio < 1.85) {
                                        setOutputImage(bitmap);
                                        frontDone = true;
                                        return;
                                    }
                                }
                                return;
                            }
                            if (currentCountry == Country.VN) {
                                OctusResult octusResult = result;
                                ResultHandler handler = resultHandler;
                                new VietnamIdParser(this, octusResult, handler).parse(text, bitmap, cardData);
                            }
                            return;
                        }
                        OctusResult octusResult = result;
                        ResultHandler handler = resultHandler;
                        CardDataStore store = cardData;
                        // A date is two digits, a separator, two digits, a separator and four
                        // digits, where each separator is '-', '.' or '/' independently, so
                        // "12.05.1990" and "12-05/1990" both match. The date is kept in cardData,
                        // so a date from an earlier frame still counts. Acceptance also needs a
                        // vertical ID crop and an aspect ratio between 1.34 and 1.8.
                        Matcher matcher = Pattern.compile("([\\d]{2})([\\-\\./])([\\d]{2})([\\-\\./])([\\d]{4})")
                                .matcher(text);
                        this.activity.setIdTypeFrontSide("National Identity Card");
                        if (matcher.find()) {
                            store.dateOfBirth = matcher.group().trim();
                            octusResult.setDocumentType(Document.NID.toString());
                        }
                        double aspectRatio = (double) bitmap.getWidth() / bitmap.getHeight();
                        if (!store.dateOfBirth.isEmpty() && this.verticalIdFound && aspectRatio > 1.34 && aspectRatio < 1.8) {
                            setOutputImage(bitmap);
                            octusResult.setFrontIdScanStatus("Success");
                            ((ScanSession) handler).onSideScanned(octusResult);
                        }
                        return;
                    }
                case 6:
                    {
                        Country currentCountry = this.country;
                        // Ordinal 6 fronts: GB and AU go to their parsers, NG needs both "NIGERIA"
                        // and "LICENCE", and IN picks a parser by the state named in the text.
                        if (currentCountry == Country.GB) {
                            OctusResult octusResult = result;
                            ResultHandler handler = resultHandler;
                            new UkLicenceParser(this, octusResult, handler).parse(text, bitmap, cardData);
                            return;
                        }
                        if (currentCountry == Country.AU) {
                            OctusResult octusResult = result;
                            ResultHandler handler = resultHandler;
                            new AustraliaLicenceParser(this, octusResult, handler).parse(text, bitmap, cardData);
                            return;
                        }
                        if (currentCountry == Country.NG) {
                            if (text.contains("NIGERIA") && text.contains("LICENCE")) {
                                this.activity.setIdTypeFrontSide("Nigeria Driver Licence");
                                frontDone = true;
                                setOutputImage(bitmap);
                            }
                            return;
                        }
                        if (currentCountry == Country.IN) {
                            // The union check runs only until it first succeeds. After that, every
                            // front frame goes to the union parser without the keyword test.
                            if (!this.unionLicence && singleLine.toUpperCase().contains("UNION OF INDIA")) {
                                showIdType("Driving Licence UNION");
                                this.unionLicence = true;
                            }
                            if (this.unionLicence) {
                                IDScannerActivity scannerActivity = this.activity;
                                OctusResult octusResult = result;
                                ResultHandler handler = resultHandler;
                                new UnionLicenceFrontParser(this, scannerActivity, octusResult, handler).parse(text, bitmap, cardData);
                                return;
                            }
                            if (singleLine.toUpperCase().contains("KARNATAKA")) {
                                showIdType("Driving Licence KA");
                                this.licenceType = 1;
                                IDScannerActivity scannerActivity = this.activity;
                                OctusResult octusResult = result;
                                ResultHandler handler = resultHandler;
                                new KarnatakaLicenceFrontParser(this, scannerActivity, octusResult, handler).parse(text, bitmap, cardData);
                                return;
                            }
                            // Tamil Nadu text is recognized by "TAMIL" or "MILNADU". Text naming
                            // neither state leaves licenceType unchanged, and nothing is parsed.
                            if (!singleLine.toUpperCase().contains("TAMIL") && !singleLine.toUpperCase().contains("MILNADU")) {
                                return;
                            }
                            showIdType("Driving Licence TN");
                            this.licenceType = 2;
                            IDScannerActivity scannerActivity = this.activity;
                            OctusResult octusResult = result;
                            ResultHandler handler = resultHandler;
                            new TamilNaduLicenceFrontParser(this, scannerActivity, octusResult, handler).parse(text, bitmap, cardData);
                        }
                        return;
                    }
                case 7:
                    {
                        OctusResult octusResult = result;
                        ResultHandler handler = resultHandler;
                        CardDataStore store = cardData;
                        TessBaseAPI api = tess;
                        MicrParser micrParser = new MicrParser();
                        // For ordinal 7, the account number, IFSC and MICR line are read on every
                        // frame.
                        Pattern ifscPattern = Pattern.compile("([A-Z]{4}[\\dO]{7})");
                        // Account numbers are 9 to 18 digits. The IFSC pattern is four letters and
                        // seven digits, where an O among the digits is turned into 0.
                        Matcher accountMatcher = Pattern.compile("[0-9]{9,18}").matcher(text);
                        Matcher ifscMatcher = ifscPattern.matcher(text.toUpperCase());
                        // The first run of 9 to 18 digits anywhere in the text is taken as the
                        // account number.
                        if (accountMatcher.find()) {
                            octusResult.setBankAccountNumber(accountMatcher.group().trim());
                            octusResult.setCode(Document.CQL.toString());
                        }
                        if (ifscMatcher.find()) {
                            String ifsc = ifscMatcher.group().trim();
                            // Only the seven characters after the four letters have O turned into
                            // 0, so "ABCD0O12345" becomes "ABCD0012345".
                            octusResult.setBankIfsCode(ifsc.substring(0, 4) + ifsc.substring(4).replace("O", "0"));
                        }
                        // For a 1000-pixel-high image the band starts at y 850 and is 150 pixels
                        // tall. Tesseract reads it, and all whitespace is dropped from the text.
                        if (bitmap != null) {
                            // The MICR band sits in the bottom 15% of the cheque
                            Bitmap micrBand = Bitmap.createBitmap(bitmap, 0, (int) (bitmap.getHeight() * 0.85),
                                    bitmap.getWidth(), (int) (bitmap.getHeight() * 0.15));
                            MicrParser.MicrLine micrLine;
                            if (micrBand == null) {
                                micrLine = micrParser.validate(new MicrParser.MicrLine("", "", ""));
                            } else {
                                api.setImage(micrBand);
                                String micrText = api.getUTF8Text().replaceAll("\\s", "");
                                Matcher micrMatcher = MicrParser.micrCodePattern.matcher(micrText);
                                // Each MICR field drops its delimiter characters. The code keeps
                                // the nine characters after the first, and the account ID the six
                                // after the first. The cheque number loses its first and last
                                // characters, has 'd' turned into '-', and is kept only with at
                                // most one dash.
                                String micrCode = micrMatcher.find() ? micrMatcher.group().substring(1, 10) : "";
                                Matcher accountIdMatcher = MicrParser.accountIdPattern.matcher(micrText);
                                String accountId = accountIdMatcher.find() ? accountIdMatcher.group().substring(1, 7) : "";
                                Matcher chequeNumberMatcher = MicrParser.chequeNumberPattern.matcher(micrText);
                                if (chequeNumberMatcher.find()) {
                                    String group = chequeNumberMatcher.group();
                                    String number = group.substring(1, group.length() - 1).replace("d", "-");
                                    if (number.length() - number.replace("-", "").length() <= 1) {
                                        chequeNumber = number;
                                    }
                                }
                                micrLine = micrParser.validate(new MicrParser.MicrLine(micrCode, accountId, chequeNumber));
                            }
                            String micrCode = micrLine.micrCode;
                            String accountId = micrLine.accountId;
                            String number = micrLine.chequeNumber;
                            if (!micrCode.isEmpty()) {
                                octusResult.setMicrCode(micrLine.micrCode);
                            }
                            if (!accountId.isEmpty()) {
                                octusResult.setChequeAccountId(micrLine.accountId);
                            }
                            if (!number.isEmpty()) {
                                octusResult.setChequeNumber(micrLine.chequeNumber);
                            }
                        }
                        // Acceptance needs all four fields present. The account number, IFSC and
                        // MICR code must equal the values stored from the previous frame, while
                        // the cheque number is not compared. A frame that does not match sets the
                        // output image and stores its values for the next comparison.
                        if (!octusResult.getBankAccountNumber().isEmpty() && !octusResult.getBankIfsCode().isEmpty()
                                && !octusResult.getMicrCode().isEmpty() && !octusResult.getChequeNumber().isEmpty()) {
                            // Accept only when two frames in a row agree
                            if (octusResult.getBankAccountNumber().equals(store.accountNumber) && octusResult.getBankIfsCode().equals(store.ifsCode)
                                    && octusResult.getMicrCode().equals(store.micrCode)) {
                                octusResult.setFrontIdScanStatus("Success");
                                ((ScanSession) handler).onSideScanned(octusResult);
                                return;
                            }
                            setOutputImage(bitmap);
                            store.accountNumber = octusResult.getBankAccountNumber();
                            store.ifsCode = octusResult.getBankIfsCode();
                            store.micrCode = octusResult.getMicrCode();
                        }
                        return;
                    }
                case 9:
                    {
                        OctusResult octusResult = result;
                        ResultHandler handler = resultHandler;
                        // Ordinal 9 hands the text to the generic document parser, without the
                        // bitmap.
                        new DocumentTextParser(this, octusResult, handler).parse(text, cardData);
                        return;
                    }
                case 10:
                    {
                        OctusResult octusResult = result;
                        ResultHandler handler = resultHandler;
                        // A GSTIN here is two digits, five letters, four digits, a letter, a
                        // digit, 'Z' and a letter or digit, fifteen characters in all, such as
                        // "27ABCDE1234F1Z5". The side is accepted only when GstinValidator also
                        // accepts it.
                        Matcher matcher = Pattern.compile("\\d{2}[A-Z]{5}\\d{4}[A-Z]{1}\\d[Z]{1}[A-Z\\d]{1}").matcher(text);
                        if (matcher.find()) {
                            this.activity.setIdTypeFrontSide("ID_GST Number");
                            String gstin = matcher.group().trim();
                            octusResult.setGSTN(gstin);
                            octusResult.setDocumentType(Document.GST.toString());
                            octusResult.setIssuingCountry(Country.IN.toString());
                            gstinValid = new GstinValidator(gstin).valid;
                        }
                        if (!octusResult.getGSTN().isEmpty() && gstinValid) {
                            ((ScanSession) handler).onSideScanned(octusResult);
                        }
                        return;
                    }
                case 11:
                    {
                        // Ordinal 11 crops the latest frame again and, above quality 200, runs
                        // recognition, which leaves its text in recognizedText.
                        Bitmap cropped = cropDocument(frameBitmap);
                        if (scanActivity.getQualityBitmapValue(cropped) > 200) {
                            recognizeText(cropped);
                        }
                        return;
                    }
                case 12:
                    {
                        Pattern numberPattern = Pattern.compile("((\\d{4}( )){2}\\d{4})");
                        Pattern maskedPattern = Pattern.compile("((X{4}( )){2}\\d{4})");
                        Matcher numberMatcher = numberPattern.matcher(text);
                        Matcher maskedMatcher = maskedPattern.matcher(text);
                        // The number must appear as three groups of four digits, or masked as two
                        // groups of X and four digits, and a vertical ID crop must exist. The
                        // masked pattern is tried only when the plain one fails.
                        if ((numberMatcher.find() || maskedMatcher.find() ? 1 : 0) != 0 && this.verticalIdFound) {
                            Bitmap masked = maskAadhaarNumber(bitmap);
                            if (masked != null) {
                                // A located number is accepted at once. Otherwise the third
                                // consecutive attempt is accepted with the image as it came back,
                                // with no mask drawn, and the counter restarts at 0 either way.
                                if (maskFound) {
                                    setOutputImage(masked);
                                    frontDone = true;
                                    retryCount = 0;
                                } else {
                                    if (++retryCount < 3) {
                                        return;
                                    }
                                    retryCount = 0;
                                    setOutputImage(masked);
                                    frontDone = true;
                                }
                                result.setDocumentType(document.toString());
                                result.setCountry(this.country.toString());
                                return;
                            }
                        }
                        return;
                    }
                case 13:
                    break;
                case 14:
                    {
                        // Ordinals 14 to 16 receive the text blocks together with the text and
                        // bitmap; 15 and 16 also get the document type from the config.
                        OctusResult octusResult = result;
                        ResultHandler handler = resultHandler;
                        config.isDataPointsAll();
                        new MandateFormParser(this, octusResult, handler).parse(text, blocks, bitmap);
                        return;
                    }
                case 15:
                case 16:
                    {
                        Document documentType = config.getDocumentType();
                        OctusResult octusResult = result;
                        ResultHandler handler = resultHandler;
                        config.isDataPointsAll();
                        new MandateDocumentParser(documentType, this, octusResult, handler).parse(text, blocks, bitmap);
                        return;
                    }
                default:
                    return;
            }
        }
        // Reached only for ordinal 13, on either side, where the vertical ID crop decides
        // acceptance.
        processVerticalId(text);
    }

    /**
     * Crops the text area, widened by the margins on every side, and parses it. A box that would
     * be negative in size, start inside the margins or reach past the bitmap falls back to the
     * whole bitmap. On the back of an ADR document without an address, the crop is recognized
     * again and replaced by a vertical ID crop or an estimated address area before parsing. The
     * parsed crop becomes the face source.
     */
    public final void processCroppedText(Bitmap bitmap, List<TextBlock> blocks, StringBuilder builder, int left, int right, int top, int bottom,
            int marginX, int marginY) {
        Bitmap source = bitmap;
        int boxWidth = right - left;
        int doubleMarginX = marginX * 2;
        int cropWidth = boxWidth + doubleMarginX;
        if (cropWidth >= 0) {
            int doubleMarginY = marginY * 2;
            int cropHeight = bottom - top + doubleMarginY;
            // With left 100, right 500, top 200, bottom 300 and 12-pixel margins, the crop is x
            // 88, y 188, 424 wide and 124 high. An empty block list from processDocument leaves
            // minX above maxX, so for any bitmap wider than twice the margin the width goes
            // negative and the whole bitmap is used.
            if (cropHeight >= 0 && left >= marginX && top >= marginY) {
                int cropLeft = left - marginX;
                if (cropLeft + right - left + doubleMarginX <= bitmap.getWidth()) {
                    int cropTop = top - marginY;
                    if (cropTop + bottom - top + doubleMarginY <= bitmap.getHeight()) {
                        croppedBitmap = Bitmap.createBitmap(bitmap, cropLeft, cropTop, cropWidth, cropHeight);
                    } else {
                        croppedBitmap = bitmap;
                    }
                } else {
                    croppedBitmap = bitmap;
                }
            } else {
                croppedBitmap = bitmap;
            }
        } else {
            croppedBitmap = bitmap;
        }
        if (sideIndex == 1 && document == Document.ADR && !addressFound) {
            String recognized = recognizeText(croppedBitmap);
            // An empty recognition ends the method here, before faceSourceBitmap is updated.
            if (recognized.isEmpty()) {
                return;
            }
            Bitmap scanVerticalID = scanActivity.getScanVerticalID(bitmap);
            if (scanVerticalID != null) {
                croppedBitmap = scanVerticalID;
                // The vertical crop is saved as this side's photo once per page, and only above
                // quality 120.
                if (!verticalPhotoDone && scanActivity.getQualityBitmapValue(scanVerticalID) > 120) {
                    verticalPhotoDone = true;
                    String photoPath = saveImage(croppedBitmap, -1);
                    if (!photoPath.isEmpty()) {
                        int currentSide = sideIndex;
                        if (currentSide == 0) {
                            result.setPhoto1(photoPath);
                        } else if (currentSide == 1) {
                            result.setPhoto2(photoPath);
                        }
                    }
                    Objects.toString(croppedBitmap);
                }
            } else {
                // Without a vertical crop, the address area is estimated from the text box. With
                // left 600, right 1000 and a margin of 30, it starts at x 170 and is 930 wide, as
                // long as it fits inside the bitmap. boxWidth / 2 * 2 rounds an odd width down to
                // even.
                int addressLeft = left - boxWidth / 2 * 2 - marginX;
                int addressWidth = right - boxWidth / 4 + marginX;
                int addressTop = top - marginY;
                int addressHeight = bottom - top + marginY * 2;
                if (addressLeft > 0 && addressTop > 0 && addressWidth <= bitmap.getWidth() && addressHeight <= bitmap.getHeight()
                        && addressLeft + addressWidth <= bitmap.getWidth() && addressTop + addressHeight <= bitmap.getHeight()) {
                    bitmap.getWidth();
                    bitmap.getHeight();
                    source = Bitmap.createBitmap(bitmap, addressLeft, addressTop, addressWidth, addressHeight);
                }
                croppedBitmap = source;
            }
            parseText(recognized, blocks, croppedBitmap);
        } else {
            parseText(builder.toString(), blocks, croppedBitmap);
        }
        // Both parse paths leave the crop that was parsed as the face source image.
        faceSourceBitmap = croppedBitmap;
    }

    /**
     * Joins the blocks into text in reading order and parses it. E-mandate documents are parsed
     * with the full bitmap. Other documents, except CQL, FRM16, GST and an ADR back without an
     * address, first try ScanActivity's vertical ID crop; a crop that is found is parsed, kept as
     * the face source and possibly saved as this side's photo. Without such a crop,
     * processCroppedText crops by the text box instead.
     */
    public final void processTextBlocks(Bitmap bitmap, List<TextBlock> blocks, int left, int right, int top, int bottom, int marginX, int marginY) {
        // Reading order: top to bottom, then left to right
        Collections.sort(blocks, new Comparator() {
            @Override
            public int compare(Object o, Object o1) {
                TextBlock block = (TextBlock) o;
                TextBlock other = (TextBlock) o1;
                int topDiff = block.getBoundingBox().top - other.getBoundingBox().top;
                int leftDiff = block.getBoundingBox().left - other.getBoundingBox().left;
                return topDiff == 0 ? leftDiff : topDiff;
            }
        });
        // The caller's block list is sorted in place, with the same ordering as recognizeText.
        recognizedText = new StringBuilder();
        for (TextBlock block : blocks) {
            if (block != null && block.getValue() != null) {
                recognizedText.append(block.getValue());
                recognizedText.append("\r\n");
            }
        }
        if (Document.isDocumentOfTypeEmandate(document)) {
            verticalIdFound = false;
            parseText(recognizedText.toString(), blocks, bitmap);
        } else {
            Document currentDocument = document;
            if (currentDocument != Document.CQL && (sideIndex != 1 || currentDocument != Document.ADR || addressFound) && currentDocument != Document.FRM16
                    && currentDocument != Document.GST) {
                Bitmap scanVerticalID = scanActivity.getScanVerticalID(bitmap);
                if (scanVerticalID != null) {
                    croppedBitmap = scanVerticalID;
                    parseText(recognizedText.toString(), blocks, croppedBitmap);
                    faceSourceBitmap = croppedBitmap;
                    verticalIdFound = true;
                    // The photo is saved once per page, above quality 120, and not while
                    // sessionDone is set.
                    if (!verticalPhotoDone && scanActivity.getQualityBitmapValue(croppedBitmap) > 120 && !sessionDone) {
                        verticalPhotoDone = true;
                        String photoPath = saveImage(croppedBitmap, -1);
                        if (!photoPath.isEmpty()) {
                            int currentSide = sideIndex;
                            if (currentSide == 0) {
                                result.setPhoto1(photoPath);
                            } else if (currentSide == 1) {
                                result.setPhoto2(photoPath);
                            }
                        }
                        Objects.toString(croppedBitmap);
                    }
                    return;
                }
            }
            verticalIdFound = false;
            processCroppedText(bitmap, blocks, recognizedText, left, right, top, bottom, marginX, marginY);
        }
    }

    /**
     * Records a captured document. It sets the result code and type and moves detectionState to
     * DETECTED, so later frames show the detected state, then saves sharpened copies. The front is
     * saved once at quality 70; the back goes through compressToFile with a floor of 20, and a
     * missing back leaves an empty path.
     */
    public void onDocumentCaptured(Document document, @Nullable Bitmap frontBitmap, @Nullable Bitmap backBitmap) {
        result.setCode(Utility.SubType.OCR.toString());
        result.setDocumentType(document.toString());
        detectionState = DetectionState.DETECTED;
        String emptyPath = "";
        if (frontBitmap != null) {
            String frontPath = saveImage(sharpen(frontBitmap), -1);
            result.setPhoto1(frontPath);
        } else {
            result.setPhoto1("");
        }
        String backPath = backBitmap != null ? saveImage(sharpen(backBitmap), 20) : emptyPath;
        result.setPhoto2(backPath);
    }

    /**
     * Builds the detectors and state for one scan. sessionDone starts true, so frames are dropped
     * until it is cleared. Tesseract is created only for the MRZ subtype or for cheques, the two
     * paths that read text through it.
     */
    public ScanSession(IDScannerActivity activity, OctusConfig config, GraphicOverlay overlay, List specifications, Document document,
            Utility.SubType subType, Country country, boolean scanFace, String maskAadhaar, Utility.Side side, Utility.Orientation orientation,
            Utility.ScanMode mode) {
        this.activity = activity;
        this.config = config;
        this.overlay = overlay;
        pageIndex = 0;
        frameIndex = 0;
        sessionDone = true;
        processing = false;
        this.specifications = specifications;
        scanActivity = new ScanActivity();
        faceDetector = new FaceDetector.Builder(this.activity).setTrackingEnabled(false).setMode(0).setLandmarkType(1).build();
        barcodeDetector = new BarcodeDetector.Builder(activity).setBarcodeFormats(0).build();
        if (subType == Utility.SubType.MRZ || document == Document.CQL) {
            (tess = new TessBaseAPI()).init(TessDataConfig.getDataPath(), TessDataConfig.getLanguage());
        }
        // FRONT_BACK marks both sides "Fail", FRONT only the front, and any other side only the
        // back. These values seed the scan statuses in the result.
        if (side == Utility.Side.FRONT_BACK) {
            backScanStatus = "Fail";
            frontScanStatus = "Fail";
        } else if (side != Utility.Side.FRONT) {
            backScanStatus = "Fail";
        } else {
            frontScanStatus = "Fail";
        }
        result = new OctusResult("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", frontScanStatus, backScanStatus, "", "N,N", "", "", "",
                "", "", "", "", "", "", "", "");
        cardData = new CardDataStore("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        new ArrayList<>();
        faceDone = false;
        mrzDone = false;
        textDone = false;
        photoDone = false;
        barcodeDone = false;
        verticalPhotoDone = false;
        orientationWarned = false;
        this.document = document;
        this.side = side;
        this.subType = subType;
        this.country = country;
        this.scanFace = scanFace;
        this.orientation = orientation;
        // Parsers created here receive resultHandler, so their callbacks come back to this
        // session.
        resultHandler = this;
        verticalIdFound = false;
        this.maskAadhaar = maskAadhaar;
        if ((renderScript = this.activity.getRs()) != null) {
            rotationScript = new RotationScript(renderScript);
        }
        // Two slots for the Nigerian VID barcode numbers, both starting null.
        idNumbers = new String[2];
        imageScanner = new ImageScanner();
        // Back-only scans of these documents start on the back side
        if (side == Utility.Side.BACK) {
            // sideIndex starts at 1 for back-only scans of ADR with the OCR subtype, PPT, IMG_ADR,
            // IMG_ANY, VID, DRV from NG or IN, and NID from PL. Every other back-only scan starts
            // at 0.
            if ((document != Document.ADR || subType != Utility.SubType.OCR) && document != Document.PPT
                    && document != Document.IMG_ADR && document != Document.IMG_ANY) {
                Document voterId = Document.VID;
                if (document != voterId && (document != voterId || country != Country.NG)) {
                    Document licence = Document.DRV;
                    if ((document != licence || country != Country.NG) && (document != licence || country != Country.IN)
                            && (document != Document.NID || country != Country.PL)) {
                        sideIndex = 0;
                    } else {
                        sideIndex = 1;
                    }
                } else {
                    sideIndex = 1;
                }
            } else {
                sideIndex = 1;
            }
        } else {
            sideIndex = 0;
        }
        // Only e-mandate documents need the document detector.
        if (Document.isDocumentOfTypeEmandate(document)) {
            initDocumentDetector(activity);
        }
    }

    /**
     * Sharpens with the RenderScript 3 by 3 intrinsic, using the same kernel as the Java convolve:
     * centre 5 and the four edge neighbours −1. A new RenderScript context is created and
     * destroyed on every call. The result is a new ARGB_8888 bitmap, and the input is not changed.
     */
    @TargetApi(17)
    public Bitmap sharpen(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(activity);
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(rs, output);
        ScriptIntrinsicConvolve3x3 convolve3x = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
        convolve3x.setInput(input);
        convolve3x.setCoefficients(new float[]{0.0F, -1.0F, 0.0F, -1.0F, 5.0F, -1.0F, 0.0F, -1.0F, 0.0F});
        convolve3x.forEach(outputAllocation);
        outputAllocation.copyTo(output);
        rs.destroy();
        return output;
    }

    /**
     * Returns null; frames are consumed in receiveFrame instead.
     */
    @Override
    public SparseArray detect(Frame frame) {
        return null;
    }

    /**
     * Locates the twelve-digit number with the text recognizer and fills a rectangle over its
     * first eight digits; the last matching line wins. The mask is drawn on the given bitmap when
     * it is mutable, otherwise on a mutable copy, and the bitmap drawn on is returned. On an
     * exception the bitmap is returned as it stands. The result's mask status records which sides
     * were masked.
     */
    public Bitmap maskAadhaarNumber(Bitmap bitmap) {
        Rect rect = new Rect();
        if (textRecognizer == null) {
            textRecognizer = new TextRecognizer.Builder(activity).build();
        }
        try {
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
            SparseArray<TextBlock> array = textRecognizer.detect(frame);
            ArrayList list = new ArrayList<>();
            int centerX = 0;
            int numberLeft = 0;
            int numberRight = 0;
            int centerY = 0;
            int numberBottom = 0;
            int numberTop = 0;
            for (int index = 0; index < array.size(); index++) {
                TextBlock block = array.valueAt(index);
                block.getLanguage();
                block.getValue();
                list.add(block);
                String value = block.getValue();
                // A block's text is cut before "VID" when that marker appears after its start.
                if (value.toUpperCase().contains("VID") && value.indexOf("VID") > 0) {
                    value = value.substring(0, value.indexOf("VID"));
                }
                // Twelve digits in groups of four, but not the sixteen-digit VID
                Matcher matcher = Pattern.compile("((\\d{4}( )){2}\\d{4})").matcher(value);
                // A line counts only when it holds three groups of four digits and not four
                // groups, and when that line itself does not mention VID.
                Matcher vidMatcher = Pattern.compile("((\\d{4}( )){3}\\d{4})").matcher(value);
                if ((matcher.find() && !vidMatcher.find() ? 1 : 0) != 0) {
                    for (int component = 0; component < block.getComponents().size(); component++) {
                        String componentValue = ((Text) block.getComponents().get(component)).getValue();
                        if (Pattern.compile("((\\d{4}( )){2}\\d{4})").matcher(componentValue).find() && !componentValue.contains("VID")) {
                            centerX = ((Text) block.getComponents().get(component)).getBoundingBox().centerX();
                            centerY = ((Text) block.getComponents().get(component)).getBoundingBox().centerY();
                            numberLeft = ((Text) block.getComponents().get(component)).getBoundingBox().left;
                            numberRight = ((Text) block.getComponents().get(component)).getBoundingBox().right;
                            numberTop = ((Text) block.getComponents().get(component)).getBoundingBox().top;
                            numberBottom = ((Text) block.getComponents().get(component)).getBoundingBox().bottom;
                        }
                    }
                }
            }
            maskFound = centerX > 50 && centerY > 50;
            if (maskFound) {
                // The mask is drawn onto the given bitmap itself, or onto a mutable copy when it is
                // immutable.
                if (!bitmap.isMutable()) {
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(-16777216);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(10.0F);
                // Cover the first eight of the twelve digits
                float left = numberLeft;
                float top = numberTop;
                // The rectangle runs from the line's left edge to eight twelfths of its width, and
                // is capped at 40 pixels tall when the line is over 45 high. A line at left 200,
                // right 800, top 500 and bottom 560 is covered from (200, 500) to (600, 540).
                float maskRight = numberLeft + (numberRight - numberLeft) * 8 / 12;
                float bottom = numberBottom;
                float maskBottom = bottom - top > 45.0F ? 40.0F + top : bottom;
                float maskWidth = maskRight - left;
                float right = maskWidth > 350.0F ? left + maskWidth : maskRight;
                rect.left = (int) left;
                rect.right = (int) right;
                rect.top = (int) top;
                rect.bottom = (int) maskBottom;
                canvas.drawRect(rect, paint);
                // The status moves per side. The front writes "Y,N"; the back turns "Y,N" into "Y,
                // Y" and "N,N" into "N,Y", and leaves any other value alone.
                int currentSide = sideIndex;
                String status = "Y,N";
                OctusResult octusResult;
                if (currentSide == 0) {
                    octusResult = result;
                } else {
                    if (currentSide != 1) {
                        return bitmap;
                    }
                    if (result.getAadhaarMaskStatus().equals("Y,N")) {
                        octusResult = result;
                        status = "Y, Y";
                    } else {
                        if (!result.getAadhaarMaskStatus().equals("N,N")) {
                            return bitmap;
                        }
                        octusResult = result;
                        status = "N,Y";
                    }
                }
                octusResult.setAadhaarMaskStatus(status);
            } else {
                maskFound = false;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Reports glare only on the front. A glare value strictly between 7000 and 10500 on side 0
     * shows the message; any other value, and any value on the back, clears the current side's
     * message. So 8000 on the front warns and 12000 clears the warning.
     */
    public final void checkGlare(Bitmap bitmap) {
        int glareDetectedVar = scanActivity.getGlareDetectedVar(bitmap);
        int currentSide;
        String message;
        if (glareDetectedVar > 7000 && glareDetectedVar < 10500 && (currentSide = sideIndex) == 0) {
            message = "Glare detected\nTry moving away from direct light";
            if (currentSide == 0) {
                activity.setIdErrorFront(message);
                return;
            }
        } else {
            int side = sideIndex;
            message = "";
            if (side == 0) {
                activity.setIdErrorFront(message);
                return;
            }
        }
        activity.setIdErrorBack(message);
    }

    /**
     * Saves at a single JPEG quality of 70, without size reduction.
     */
    public String saveBitmap(Bitmap bitmap) {
        return saveImage(bitmap, -1);
    }

    /**
     * Turns an image into text blocks and a bounding box for processTextBlocks. A null crop, or
     * one below the quality threshold, is skipped; the threshold is 80 for a two-sided PPT scan
     * and 40 otherwise. IMG_ANY skips recognition and is parsed with empty text. Other documents
     * are prepared by ordinal and recognized. Block corners, plus face and barcode positions on
     * ADR, then widen a box from minX and minY to maxX and a chosen bottom.
     */
    public final void processDocument(Bitmap bitmap) {
        Objects.toString(bitmap);
        Document currentDocument = document;
        Bitmap documentBitmap;
        // Cheques and e-mandate images are used as given; all other documents go through
        // cropDocument.
        if (currentDocument != Document.CQL && !Document.isDocumentOfTypeEmandate(currentDocument)) {
            documentBitmap = cropDocument(bitmap);
        } else {
            documentBitmap = bitmap;
        }
        if (documentBitmap != null) {
            int quality = getQuality(documentBitmap);
            scanActivity.getGlareDetectedVar(documentBitmap);
            Document scannedDocument = document;
            if (quality >= (scannedDocument == Document.PPT && side == Utility.Side.FRONT_BACK ? 80 : 40)) {
                Document anyImage = Document.IMG_ANY;
                Bitmap textBitmap = null;
                if (scannedDocument == anyImage) {
                    parseText("", null, documentBitmap);
                } else {
                    cornerPoints = new ArrayList<>();
                    int minX = documentBitmap.getWidth();
                    int minY = documentBitmap.getHeight();
                    int ordinal = document.ordinal();
                    int cornerIndex = 0;
                    Bitmap workBitmap;
                    // Preparation depends on the ordinal. Ordinal 7 removes the background and
                    // applies the magic colour filter. Ordinal 2 uses a magic colour grayscale
                    // image, or background removal once faceAligned is set; on the back it uses
                    // plain grayscale, or, when aligned, only the top half. E-mandate documents
                    // are sharpened grayscale, and everything else is plain grayscale.
                    if (ordinal != 2) {
                        if (ordinal != 7) {
                            if (Document.isDocumentOfTypeEmandate(document)) {
                                textBitmap = sharpen(toGrayscale(documentBitmap));
                            } else {
                                textBitmap = toGrayscale(documentBitmap);
                            }
                        } else {
                            workBitmap = scanActivity.getImageWithoutBackground(documentBitmap);
                            textBitmap = scanActivity.getMagicColorBitmap(workBitmap);
                            workBitmap.recycle();
                        }
                    } else {
                        if (sideIndex == 0) {
                            if (!faceAligned) {
                                textBitmap = scanActivity.getMagicColorBitmap(toGrayscale(documentBitmap));
                            } else {
                                Bitmap withoutBackground = scanActivity.getImageWithoutBackground(documentBitmap);
                                textBitmap = scanActivity.getMagicColorBitmap(withoutBackground);
                                withoutBackground.recycle();
                            }
                        }
                        if (sideIndex == 1) {
                            workBitmap = Bitmap.createBitmap(documentBitmap, 0, 0, documentBitmap.getWidth(),
                                    documentBitmap.getHeight() / 2);
                            if (!faceAligned) {
                                textBitmap = toGrayscale(documentBitmap);
                            } else {
                                Bitmap withoutBackground = scanActivity.getImageWithoutBackground(workBitmap);
                                textBitmap = scanActivity.getMagicColorBitmap(withoutBackground);
                                withoutBackground.recycle();
                            }
                            workBitmap.recycle();
                        }
                    }
                    if (textRecognizer == null) {
                        textRecognizer = new TextRecognizer.Builder(this.activity).build();
                    }
                    textRecognizer.isOperational();
                    if (textBitmap != null) {
                        Frame frame = new Frame.Builder().setBitmap(textBitmap).build();
                        SparseArray<TextBlock> array = textRecognizer.detect(frame);
                        ArrayList list = new ArrayList<>();
                        ArrayList addressBlocks = new ArrayList<>();
                        int blockIndex = 0;
                        int maxX = 0;
                        int maxY = 0;
                        // The box bounds start inverted, with min at the image size and max at 0,
                        // so each corner can only pull them outward; with no blocks they stay
                        // inverted.
                        while (blockIndex < array.size()) {
                            TextBlock block = array.valueAt(blockIndex);
                            block.getLanguage();
                            block.getValue();
                            list.add(block);
                            Point[] blockCorners = block.getCornerPoints();
                            int length = blockCorners.length;
                            // cornerIndex is declared outside the block loop and reset at its end,
                            // so each block's corners are read from the first.
                            for (; cornerIndex < length; cornerIndex++) {
                                Point point = blockCorners[cornerIndex];
                                int x = point.x;
                                cornerPoints.add(new Point(point.x, point.y));
                                int cornerX = point.x;
                                if (cornerX < minX) {
                                    minX = cornerX;
                                }
                                if (cornerX > maxX) {
                                    maxX = cornerX;
                                }
                                int cornerY = point.y;
                                if (cornerY < minY) {
                                    minY = cornerY;
                                }
                                if (cornerY > maxY) {
                                    maxY = cornerY;
                                }
                            }
                            if (document == Document.ADR) {
                                String value = block.getValue();
                                if (value.toUpperCase().contains("ID_VID") && value.indexOf("ID_VID") > 0) {
                                    value = value.substring(0, value.indexOf("ID_VID"));
                                }
                                Matcher matcher = Pattern.compile("((\\d{4}( )){2}\\d{4})").matcher(value);
                                Matcher vidMatcher = Pattern.compile("((\\d{4}( )){3}\\d{4})").matcher(value);
                                if (matcher.find() && !vidMatcher.find()) {
                                    for (int component = 0; component < block.getComponents().size(); component++) {
                                        if (Pattern.compile("((\\d{4}( )){2}\\d{4})")
                                                .matcher(((Text) block.getComponents().get(component)).getValue()).find()) {
                                            int centerX = ((Text) block.getComponents().get(component)).getBoundingBox()
                                                    .centerX();
                                            int secondCenterX = ((Text) block.getComponents().get(component)).getBoundingBox()
                                                    .centerX();
                                            // On ADR images, a twelve-digit line whose centre is
                                            // beyond x 350 re-centres the horizontal bounds 350
                                            // pixels either side of that centre. A centre at 900
                                            // gives 550 to 1250.
                                            if (centerX > 350) {
                                                minX = centerX - 350;
                                                centerX += 350;
                                                maxX = centerX;
                                            } else if (secondCenterX > 500) {
                                                minY = secondCenterX - 400;
                                                secondCenterX += 70;
                                                maxY = secondCenterX;
                                            }
                                        }
                                    }
                                }
                            }
                            // On the ADR back, each block with an address marker sets addressFound
                            // by whether its left edge lies more than 100 pixels left of the
                            // middle; on a 1200-wide image the edge must be under 500. A later
                            // matching block overrides an earlier one.
                            if (document == Document.ADR && sideIndex == 1 && (block.getValue().contains("Address")
                                    || block.getValue().contains("S/O") || block.getValue().contains("D/O")
                                    || block.getValue().contains("W/O") || block.getValue().contains("SIO")
                                    || block.getValue().contains("DIO") || block.getValue().contains("WIO"))) {
                                addressFound = block.getBoundingBox().left < textBitmap.getWidth() / 2 - 100;
                                block.getValue();
                                addressBlocks.add(block);
                            }
                            blockIndex++;
                            cornerIndex = 0;
                        }
                        // On the VID front, faceAligned is true when a face's centre is within 70
                        // pixels of the text box's horizontal centre, and the last face decides.
                        // With text from 100 to 900 and a face at x 420 that is 120 wide, the
                        // centres are 500 and 480, so the face counts as aligned.
                        if (document == Document.VID && sideIndex == 0 && this.faceDetector != null) {
                            Frame faceFrame = new Frame.Builder().setBitmap(documentBitmap).build();
                            SparseArray<Face> faces = this.faceDetector.detect(faceFrame);
                            faces.size();
                            if (faces.size() > 0) {
                                for (int index = 0; index < faces.size(); index++) {
                                    Face face = faces.valueAt(index);
                                    int faceX = (int) face.getPosition().x;
                                    float faceTop = face.getPosition().y;
                                    int faceWidth = (int) face.getWidth();
                                    face.getHeight();
                                    int textCenterX = (maxX - minX) / 2 + minX;
                                    faceAligned = Math.abs(faceX + faceWidth / 2 - textCenterX) <= 70;
                                }
                            }
                        }
                        FaceDetector detector = this.faceDetector;
                        int bottom;
                        int marginX;
                        int marginY;
                        // On ADR images, faces and the first barcode extend the box and the
                        // margins become 30 and 40. Other documents use 12 on both axes, with maxY
                        // as the bottom. On the back, a barcode with a right edge beyond 0 also
                        // counts as finding the address.
                        if (detector != null && barcodeDetector != null && document == Document.ADR) {
                            SparseArray<Face> faces = detector.detect(frame);
                            faces.size();
                            if (faces.size() > 0) {
                                for (int index = 0; index < faces.size(); index++) {
                                    Face face = faces.valueAt(index);
                                    int faceX = (int) face.getPosition().x;
                                    int faceY = (int) face.getPosition().y;
                                    int faceWidth = (int) face.getWidth();
                                    int faceBottom = faceY + (int) face.getHeight();
                                    cornerPoints.add(new Point(faceWidth + faceX, faceBottom));
                                    if (faceX < minX) {
                                        minX = faceX;
                                    }
                                    if (faceBottom < minY) {
                                        minY = faceBottom;
                                    }
                                    if (faceX > maxX) {
                                        maxX = faceX;
                                    }
                                    if (faceBottom > maxY) {
                                        maxY = faceBottom;
                                    }
                                }
                            }
                            cornerPoints.toString();
                            SparseArray<Barcode> barcodes = barcodeDetector.detect(frame);
                            if (barcodes != null && barcodes.size() > 0) {
                                String rawValue = barcodes.valueAt(0).rawValue;
                                int right = barcodes.valueAt(0).getBoundingBox().right;
                                bottom = barcodes.valueAt(0).getBoundingBox().bottom;
                                if (sideIndex == 1 && right > 0) {
                                    addressFound = true;
                                }
                                cornerPoints.add(new Point(right, bottom));
                                if (right < minX) {
                                    minX = right;
                                }
                                if (bottom < minY) {
                                    minY = bottom;
                                }
                                if (right > maxX) {
                                    maxX = right;
                                }
                                // The barcode's bottom becomes the crop bottom only when it lies
                                // below maxY; maxY itself is not changed.
                                if (bottom > maxY) {
                                    marginX = 30;
                                    marginY = 40;
                                } else {
                                    bottom = maxY;
                                    marginX = 30;
                                    marginY = 40;
                                }
                            } else {
                                bottom = maxY;
                                marginX = 30;
                                marginY = 40;
                            }
                        } else {
                            bottom = maxY;
                            marginX = 12;
                            marginY = 12;
                        }
                        // textBitmap is recycled after its last use by the detectors above.
                        textBitmap.recycle();
                        int documentOrdinal = document.ordinal();
                        // On the back, ordinal 1 passes only the blocks with address markers. When
                        // no address was found, it also moves minX to the middle of the box, so
                        // only the right half is cropped. The front, and every other ordinal,
                        // passes all blocks. On the ordinal 2 back with face alignment, the bottom
                        // is doubled, because recognition ran on the top half only.
                        if (documentOrdinal != 1) {
                            if (documentOrdinal == 2 && sideIndex == 1 && faceAligned) {
                                bottom *= 2;
                            }
                            addressBlocks = list;
                        } else {
                            int currentSide = sideIndex;
                            if (currentSide != 1 || !addressFound) {
                                if (currentSide == 1 && !addressFound) {
                                    minX += (maxX - minX) / 2;
                                } else {
                                    if (currentSide != 0) {
                                        return;
                                    }
                                    addressBlocks = list;
                                }
                            }
                        }
                        processTextBlocks(documentBitmap, addressBlocks, minX, maxX, minY, bottom, marginX, marginY);
                    }
                }
            }
        }
    }

    /**
     * Draws the bitmap through a zero-saturation colour matrix onto a new ARGB_8888 bitmap of the
     * same size, giving a grayscale copy and leaving the input as it is.
     */
    public Bitmap toGrayscale(Bitmap bitmap) {
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0F);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return output;
    }

    /**
     * States of the e-mandate detection flow. The field starts at DETECTING, and
     * onDocumentCaptured moves it to DETECTED.
     */
    public enum DetectionState {
        DETECTING,
        DETECTED,
        END
    }
}
