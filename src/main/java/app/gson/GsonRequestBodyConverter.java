/*
 * Serializes any object to JSON with Gson into an in-memory buffer and wraps the bytes as an
 * OkHttp request body of the configured media type. The adapter is looked up by the value's
 * runtime class, not a declared type, so a null value fails at getClass and subclasses are written
 * with their own fields.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import convert.BodyConverter;

import java.io.IOException;
import java.io.OutputStreamWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import reflect.TypeToken;

import stream.JsonWriter;

public final class GsonRequestBodyConverter implements BodyConverter {
    public final Gson gson;
    public final MediaType mediaType;

    public GsonRequestBodyConverter(Gson gson, MediaType mediaType) {
        this.gson = gson;
        this.mediaType = mediaType;
    }

    @Override
    public final RequestBody toRequestBody(Object value) throws IOException {
        Class<?> cls = value.getClass();
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(cls));
        Buffer buffer = new Buffer();
        JsonWriter writer = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), kotlin.text.Charsets.a));
        adapter.write(writer, value);
        // Closing flushes the writer into the buffer; reading the bytes before this step could
        // miss buffered output.
        writer.close();
        return RequestBody.create(this.mediaType, buffer.readByteString());
    }
}
