package com.fenvevan.news.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zx.common.aspect.IgnoreAspect;
import com.zx.common.aspect.annotations.IgnoreException;
import com.zx.common.utils.ExtensionsUtils;

import java.util.Hashtable;
import java.util.Map;

import kotlin.ranges.RangesKt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.Nullable;

public final class QRCodeUtilsKt {
  public static JoinPoint.StaticPart genDRCodeImgStaticPart = null;

  /**
   * Fills left-out arguments from the bit mask. Bit 4 makes the height equal to the width, and
   * bit 8 sets the margin to 1. A mask of 12 applies both. The last parameter is never read.
   */
  public static Bitmap genDRCodeImgDefaults(String str, float wDip, float hDip, int margin, int mask, Object marker) {
    if ((mask & 4) != 0) {
      hDip = wDip;
    }
    if ((mask & 8) != 0) {
      margin = 1;
    }
    return QRCodeUtilsKt.genDRCodeImg(str, wDip, hDip, margin);
  }

  static {
    initStaticParts();
  }

  /**
   * Runs from the static initializer, so the static part is set before any genDRCodeImg call
   * builds its join point from it.
   */
  public static void initStaticParts() {
    Factory factory = new Factory("QRCodeUtils.kt", QRCodeUtilsKt.class);
    genDRCodeImgStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("19", "genDRCodeImg", "com.fenvevan.news.utils.QRCodeUtilsKt", "java.lang.String:float:float:int", "str:wDip:hDip:margin", "", "android.graphics.Bitmap"), 107);
  }

  public static final Bitmap renderQrBitmap(String str, float wDip, float hDip, int margin, JoinPoint joinPoint) throws WriterException {
    int width = ExtensionsUtils.dpToPxValue(wDip);
    int height = ExtensionsUtils.dpToPxValue(hDip);
    Map<EncodeHintType, Object> hints = new Hashtable<>();
    hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
    // The encoder adds no quiet zone; the padding computed below takes its place.
    hints.put(EncodeHintType.MARGIN, 0);
    BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hints);
    int[] rect = matrix.getEnclosingRectangle();
    int[] topLeft = matrix.getTopLeftOnBit();
    int[] bottomRight = matrix.getBottomRightOnBit();
    // The same start and end serve both axes, so the crop stays square even when the bounds differ
    // per axis.
    int start = RangesKt.coerceAtMost(RangesKt.coerceAtMost(RangesKt.coerceAtMost(topLeft[0], rect[0]), topLeft[1]), rect[1]);
    int end = RangesKt.coerceAtLeast(RangesKt.coerceAtLeast(RangesKt.coerceAtLeast(bottomRight[0], rect[2]), bottomRight[1]), rect[3]);
    // This scales with the width. If dpToPxValue(margin) is 3, the width is 300 and codeSize is
    // 100, the padding is 3 * 300 / 100 = 9.
    int marginPx = ExtensionsUtils.dpToPxValue(margin) * width;
    int codeSize = end - start + 1;
    int padding = Math.abs(marginPx / codeSize);
    // A zero result, for example with margin 0, falls back to one dp of padding.
    if (padding <= 0) {
      padding = ExtensionsUtils.dpToPxValue(1);
    }
    int size = codeSize + padding * 2;
    // Untouched entries stay 0, which is fully transparent in ARGB.
    int[] pixels = new int[size * size];
    // copy the cropped code into the middle of a padded square
    for (int y = start, row = padding; y <= end; y++, row++) {
      for (int x = start, column = padding; x <= end; x++, column++) {
        if (matrix.get(x, y)) {
          pixels[row * size + column] = 0xFF000000;
        }
      }
    }
    // Only opaque black and transparent pixels occur, so ARGB_4444 loses nothing.
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
    bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
    // Filtering is off so module edges stay hard. An unequal wDip and hDip stretch the square
    // code.
    return Bitmap.createScaledBitmap(bitmap, width, height, false);
  }

  /**
   * 默认黑色二维码
   * @param str 二维码文字
   * @param wDip 二维码图像的宽
   * @param hDip 二维码图像的高
   * @param margin 边距，默认1
   */
  @IgnoreException
  @Nullable
  public static final Bitmap genDRCodeImg(@Nullable String str, float wDip, float hDip, int margin) {
    try {
      // The arguments are boxed for IgnoreAspect, which wraps the call. The real work runs in
      // renderQrBitmap through the closure.
      JoinPoint joinPoint = Factory.makeJP(genDRCodeImgStaticPart, null, null, new Object[]{str, Conversions.floatObject(wDip), Conversions.floatObject(hDip), Conversions.intObject(margin)});
      IgnoreAspect aspect = IgnoreAspect.aspectOf();
      Object[] args = {str, Conversions.floatObject(wDip), Conversions.floatObject(hDip), Conversions.intObject(margin), joinPoint};
      return (Bitmap) aspect.ignore(new QRCodeUtilsKt$AjcClosure1(args).linkClosureAndJoinPoint(65536));
    }
    catch (Throwable throwable) {
      // Rethrows the original throwable unchanged, checked or not, without wrapping it.
      throw rethrow(throwable);
    }
  }

  /**
   * T erases to Throwable, so checked exceptions pass without a throws clause. The return type
   * only lets callers write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
