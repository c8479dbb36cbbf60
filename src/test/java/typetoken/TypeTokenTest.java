/*
 * Checks that an anonymous TypeToken subclass captures a nested generic map type Gson can fill,
 * with HashMap as its raw type and equality to ofType of that Type, and that a subclass without a
 * type argument throws RuntimeException.
 */
package typetoken;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.junit.Test;

public class TypeTokenTest {

    @Test
    public void capturesTheGenericTypeForGson() {
        // The shape of the counters that MainActivity reads
        TypeToken<HashMap<String, HashMap<String, Integer>>> token =
                new TypeToken<HashMap<String, HashMap<String, Integer>>>() {};
        Type type = token.getType();
        // Gson reads the inner value as Integer 2 because the captured Type names Integer.
        HashMap<String, HashMap<String, Integer>> counts = new Gson().fromJson("{\"chat\":{\"unread\":2}}", type);

        assertEquals(Integer.valueOf(2), counts.get("chat").get("unread"));
        assertEquals(HashMap.class, token.getRawType());
        assertEquals(TypeToken.ofType(type), token);
    }

    @Test(expected = RuntimeException.class)
    public void rejectsASubclassWithoutTypeArgument() {
        new TypeToken() {};
    }
}
