/*
 * Writes a request body to an HttpURLConnection according to its type: JSON text as UTF-8, or
 * multipart data either from ready-made raw bytes or assembled from parts. Every path sets
 * Content-Type before opening the output stream, since request properties cannot change after
 * that, and closes the stream through try-with-resources. Body types other than JsonBody and
 * MultipartBody write nothing.
 */
package network;

import ai.advance.network.BodyContentType;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

import requestbody.JsonBody;
import requestbody.MultipartBody;
import requestbody.RequestBody;

public abstract class RequestBodyWriter
{
    /**
     * The same boundary is advertised in the Content-Type header and used to delimit every part,
     * so both uses must stay identical.
     */
    private static final String MULTIPART_BOUNDARY = "esu2fhj1C0QmBl2Z";

    private static void writeJsonBody(HttpURLConnection connection, JsonBody jsonBody) throws IOException
    {
        String jsonString = jsonBody.getJson();
        // Null or empty JSON returns before any header is set or byte written.
        if (TextUtils.isEmpty(jsonString)) return;

        connection.setRequestProperty("Content-Type",
                BodyContentType.JSON.getValue() + "; charset=UTF-8");
        try (DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream()))
        {
            outputStream.write(jsonString.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void writeMultipartBody(HttpURLConnection connection, MultipartBody multipartBody) throws IOException
    {
        byte[] rawContent = multipartBody.getRawBytes();
        // Raw bytes are sent unchanged under the same boundary header, so they must already be
        // delimited with MULTIPART_BOUNDARY.
        if (rawContent != null)
        {
            writeRawBytes(connection, rawContent);
        } else
        {
            connection.setRequestProperty("Content-Type",
                    BodyContentType.MULTIPART.getValue() + "; boundary=" + MULTIPART_BOUNDARY);
            try (OutputStream outputStream = new DataOutputStream(connection.getOutputStream()))
            {
                byte[] bodyContent = buildMultipartBody(multipartBody);
                outputStream.write(bodyContent);
            }
        }
    }

    private static void writeRawBytes(HttpURLConnection connection, byte[] rawContent) throws IOException
    {
        connection.setRequestProperty("Content-Type",
                BodyContentType.MULTIPART.getValue() + "; boundary=" + MULTIPART_BOUNDARY);
        try (OutputStream outputStream = new DataOutputStream(connection.getOutputStream()))
        {
            outputStream.write(rawContent);
        }
    }

    /**
     * Each part is written as: delimiter, Content-Disposition, optional Content-Type, blank line,
     * data, CRLF. After the parts comes a closing delimiter with no trailing CRLF. Any exception
     * stops the build and is rethrown as an IllegalStateException.
     */
    public static byte[] buildMultipartBody(MultipartBody multipartBody)
    {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try
        {
            List parts = multipartBody.getParts();
            if (parts != null && !parts.isEmpty())
            {
                Iterator iterator = parts.iterator();

                while (iterator.hasNext())
                {
                    MultipartBody.Part part = (MultipartBody.Part) iterator.next();
                    // getBytes uses the platform default charset, so non-ASCII names or file names
                    // are encoded by that charset, not necessarily UTF-8.
                    byteArrayOutputStream.write(("--" + MULTIPART_BOUNDARY + "\r\n").getBytes());
                    // A part named "n" with file "f.jpg" and type "image/jpeg" yields the
                    // delimiter line, a disposition line with name="n"; filename="f.jpg", a
                    // "Content-Type: image/jpeg" line, an empty line, the bytes, then CRLF.
                    byteArrayOutputStream.write(("Content-Disposition: form-data; name=\""
                            + part.getName() + "\"; filename=\""
                            + part.getFileName() + "\"\r\n").getBytes());
                    String contentType = part.getContentType();
                    if (!contentType.isEmpty())
                    {
                        byteArrayOutputStream.write(("Content-Type: " + contentType + "\r\n").getBytes());
                    }

                    byteArrayOutputStream.write("\r\n".getBytes());
                    byte[] fileContent = part.getData();
                    byteArrayOutputStream.write(fileContent);
                    byteArrayOutputStream.write("\r\n".getBytes());
                }
            }

            multipartBody.getFields();
            multipartBody.getExtraFields();
            // With no parts the body is only the closing delimiter, "--" + boundary + "--".
            byteArrayOutputStream.write(("--" + MULTIPART_BOUNDARY + "--").getBytes());
        } catch (Exception e) {
            throw new IllegalStateException("Failed to build multipart body", e);
        } finally
        {
            try
            {
                // Closing a ByteArrayOutputStream has no effect, so toByteArray below still
                // returns the collected bytes.
                byteArrayOutputStream.close();
            } catch (Exception ignored)
            {
            }
        }

        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Dispatches by runtime type; a null body matches neither instanceof test and writes nothing.
     */
    public static void writeBody(HttpURLConnection connection, RequestBody requestBody) throws IOException
    {
        if (requestBody instanceof JsonBody)
        {
            writeJsonBody(connection, (JsonBody) requestBody);
        } else if (requestBody instanceof MultipartBody)
        {
            writeMultipartBody(connection, (MultipartBody) requestBody);
        }
    }
}
