/*
 * Checks that StringCodec decodes UTF-8 from a ByteBuffer without moving the buffer's position.
 * Malformed bytes must raise the websocket library's InvalidDataException with close code 1007.
 */
package app.socket.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pusher.java_websocket.exceptions.InvalidDataException;

import java.nio.ByteBuffer;

import org.junit.Test;

public class StringCodecTest {

    @Test
    public void decodesUtf8AndLeavesTheBufferUnread() throws Exception {
        ByteBuffer buf = ByteBuffer.wrap(StringCodec.toUtf8Bytes("Grüße ✓"));
        assertEquals("Grüße ✓", StringCodec.decodeUtf8(buf));
        // Position 0 after decoding means the caller can still read the same bytes from the
        // buffer.
        assertEquals(0, buf.position());
    }

    @Test
    public void rejectsInvalidUtf8WithCloseCode1007() {
        try {
            // 0xC3 opens a two-byte UTF-8 sequence and '(' is no continuation byte, so the input
            // is malformed.
            StringCodec.decodeUtf8(ByteBuffer.wrap(new byte[] {'a', (byte) 0xC3, '('}));
            fail();
        } catch (InvalidDataException e) {
            assertEquals(1007, e.getCloseCode());
        }
    }
}
