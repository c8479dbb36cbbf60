/*
 * Converts between strings and bytes for the socket layer, in ASCII and UTF-8. The three
 * charset-name helpers wrap the checked UnsupportedEncodingException in a RuntimeException.
 * decodeUtf8 decodes a buffer using the shared errorAction for both malformed and unmappable
 * input, and turns a coding failure into an InvalidDataException with code 1007.
 */
package app.socket.codec;

import com.pusher.java_websocket.exceptions.InvalidDataException;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class StringCodec {
    /**
     * Public, mutable and static, so a change here affects every later decodeUtf8 call; REPORT
     * makes bad input throw instead of being replaced.
     */
    public static CodingErrorAction errorAction = CodingErrorAction.REPORT;

    public static byte[] toAsciiBytes(String message) {
        try {
            return message.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Decodes only length bytes starting at offset off, not the whole array.
     */
    public static String fromAsciiBytes(byte[] bytes, int off, int length) {
        try {
            return new String(bytes, off, length, "ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String decodeUtf8(ByteBuffer buf) throws InvalidDataException {
        CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
        decoder.onMalformedInput(errorAction);
        decoder.onUnmappableCharacter(errorAction);
        try {
            ((Buffer) buf).mark();
            String result = decoder.decode(buf).toString();
            ((Buffer) buf).reset();
            return result;
        } catch (CharacterCodingException e) {
            // If decoding fails, the reset above is not reached, so the buffer position is left
            // wherever the decoder stopped.
            throw new InvalidDataException(1007, e);
        }
    }

    public static byte[] toUtf8Bytes(String message) {
        try {
            return message.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
