package b.m.a;

// Stand-in for gson-jodatime's Converters (registerAll), which no registry here serves. Only the one
// member the app calls, registering the one Joda type its Gson-read models hold (DateTime).

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

import java.lang.reflect.Type;

public class a_2 {

    /**
     * Registers the Joda DateTime adapter on the builder: ISO-8601 text both ways, keeping the
     * offset written in the text. An empty string reads as null.
     */
    public static GsonBuilder a(GsonBuilder builder) {
        if (builder == null) {
            throw new NullPointerException("builder cannot be null");
        }
        builder.registerTypeAdapter(DateTime.class, new DateTimeConverter());
        return builder;
    }

    static final class DateTimeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

        @Override
        public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(ISODateTimeFormat.dateTime().print(src));
        }

        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String text = json.getAsString();
            if (text == null || text.isEmpty()) {
                return null;
            }
            try {
                return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(text);
            } catch (IllegalArgumentException e) {
                throw new JsonParseException(e);
            }
        }
    }
}
