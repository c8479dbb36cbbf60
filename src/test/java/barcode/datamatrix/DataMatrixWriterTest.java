/*
 * Round-trips text through DataMatrixWriter and ZXing's DataMatrixReader. It encodes at a
 * requested 120 by 100 size and paints the BitMatrix into ARGB pixels. It then binarizes and
 * decodes them and expects the original text back. Any barcode format other than DATA_MATRIX must
 * be refused.
 */
package barcode.datamatrix;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixReader;

import java.util.Collections;

import org.junit.Test;

public class DataMatrixWriterTest {

    @Test
    public void encodesTextThatZxingsReaderDecodesBack() throws Exception {
        String text = "Yo 4711, see you at 8?";
        BitMatrix matrix = new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 120, 100);
        // The matrix has the requested size, not the symbol's own module count.
        assertEquals(120, matrix.getWidth());
        assertEquals(100, matrix.getHeight());

        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Pixels are row-major, so point (x, y) sits at index y * width + x. Set modules
                // become opaque black and clear ones opaque white.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels)));
        String decoded = new DataMatrixReader()
                .decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(text, decoded);
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsOtherFormats() throws Exception {
        // Asking for QR_CODE must throw IllegalArgumentException.
        new DataMatrixWriter().encode("x", BarcodeFormat.QR_CODE, 10, 10);
    }
}
