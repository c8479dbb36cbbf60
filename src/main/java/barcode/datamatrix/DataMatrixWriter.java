/*
 * Renders a string as a Data Matrix (ECC200) bit image. encode checks the input and hints, runs
 * zxing's high-level encoder, picks a symbol size, adds error-correction codewords and places them
 * in the data grid. encodeMatrix then wraps each data region with finder and timing lines, and
 * scaleMatrix enlarges the result to the requested size with centered padding.
 */
package barcode.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.util.Map;

public final class DataMatrixWriter implements Writer {
   /**
    * Uses one integer scale for both axes, the largest that fits, and centers the symbol. Example:
    * a 10x10 symbol drawn into 25x30 gives multiple min(25/10, 30/10) = 2, left padding (25-20)/2
    * = 2 and top padding (30-20)/2 = 5. If either requested side is below the symbol's, that
    * side's output size becomes the symbol's, so multiple is 1.
    */
   private static BitMatrix scaleMatrix(ByteMatrix matrix, int width, int height) {
      int matrixWidth = matrix.getWidth();
      int matrixHeight = matrix.getHeight();
      int outputWidth = Math.max(width, matrixWidth);
      int outputHeight = Math.max(height, matrixHeight);
      int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
      int leftPadding = (outputWidth - matrixWidth * multiple) / 2;
      int topPadding = (outputHeight - matrixHeight * multiple) / 2;

      BitMatrix output;
      if (height >= matrixHeight && width >= matrixWidth) {
         output = new BitMatrix(width, height);
      } else {
         // Requested size is smaller than the symbol: draw it unpadded at its own size
         output = new BitMatrix(matrixWidth, matrixHeight);
         leftPadding = 0;
         topPadding = 0;
      }

      output.clear();
      for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
         for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
            if (matrix.get(inputX, inputY) == 1) {
               // Each dark module becomes a multiple-by-multiple block of set bits.
               output.setRegion(outputX, outputY, multiple, multiple);
            }
         }
      }

      return output;
   }

   /**
    * Walks the data grid row by row while matrixX and matrixY track the position in the larger
    * symbol. That symbol grows by two columns and two rows per data region to hold the finder and
    * timing lines.
    */
   private static BitMatrix encodeMatrix(DefaultPlacement placement, SymbolInfo symbol, int width, int height) {
      int dataWidth = symbol.getSymbolDataWidth();
      int dataHeight = symbol.getSymbolDataHeight();
      ByteMatrix matrix = new ByteMatrix(symbol.getSymbolWidth(), symbol.getSymbolHeight());
      int matrixY = 0;

      for (int y = 0; y < dataHeight; y++) {
         // Alternating timing row at the top of each region
         if (y % symbol.matrixHeight == 0) {
            int matrixX = 0;
            for (int x = 0; x < symbol.getSymbolWidth(); x++) {
               // Dark at even columns, starting with the first.
               matrix.set(matrixX, matrixY, x % 2 == 0);
               matrixX++;
            }
            matrixY++;
         }

         int matrixX = 0;
         for (int x = 0; x < dataWidth; x++) {
            // Solid finder column at the left of each region
            if (x % symbol.matrixWidth == 0) {
               matrix.set(matrixX, matrixY, true);
               matrixX++;
            }

            matrix.set(matrixX, matrixY, placement.getBit(x, y));
            matrixX++;
            int regionWidth = symbol.matrixWidth;
            // Alternating timing column at the right of each region
            if (x % regionWidth == regionWidth - 1) {
               // Dark on even data rows.
               matrix.set(matrixX, matrixY, y % 2 == 0);
               matrixX++;
            }
         }

         matrixY++;
         int regionHeight = symbol.matrixHeight;
         // Solid finder row at the bottom of each region
         if (y % regionHeight == regionHeight - 1) {
            int finderX = 0;
            for (int x = 0; x < symbol.getSymbolWidth(); x++) {
               matrix.set(finderX, matrixY, true);
               finderX++;
            }
            matrixY++;
         }
      }

      return scaleMatrix(matrix, width, height);
   }

   @Override
   public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
      return encode(contents, format, width, height, null);
   }

   @Override
   public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
      // Empty contents, a format other than DATA_MATRIX and negative sizes each throw
      // IllegalArgumentException. A width or height of zero is allowed and yields the symbol at
      // its own size.
      if (contents.isEmpty()) {
         throw new IllegalArgumentException("Found empty contents");
      } else if (format != BarcodeFormat.DATA_MATRIX) {
         throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
      } else if (width >= 0 && height >= 0) {
         SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
         Dimension minSize = null;
         Dimension maxSize;
         if (hints != null) {
            // A hint of the wrong type throws ClassCastException here. Without hints the shape
            // stays unforced and the sizes unbounded.
            SymbolShapeHint requestedShape = (SymbolShapeHint)hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
               shape = requestedShape;
            }

            minSize = (Dimension)hints.get(EncodeHintType.MIN_SIZE);
            maxSize = (Dimension)hints.get(EncodeHintType.MAX_SIZE);
         } else {
            maxSize = null;
         }

         // The same shape and size bounds go to both the encoder and the symbol lookup; lookup
         // with fail set to true throws if no symbol fits.
         String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);
         SymbolInfo symbol = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);
         String codewords = ErrorCorrection.encodeECC200(encoded, symbol);
         DefaultPlacement placement = new DefaultPlacement(codewords, symbol.getSymbolDataWidth(), symbol.getSymbolDataHeight());
         placement.place();
         return encodeMatrix(placement, symbol, width, height);
      } else {
         throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
      }
   }
}
