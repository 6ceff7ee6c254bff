// Part of the stand-in for the app's backend (stubs/server): image upload (UploadPicMobile) and
// the GETs that serve uploaded images and the reference images under stubs/server/data/images.
package com.zensatro.feipeng.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uploads are kept in memory and served back at the relative path the upload answered
 * ("/upload/7.png"); the app prefixes its base URL where it needs a full address.
 */
final class Uploads {

    static final class Stored {
        final String contentType;
        final byte[] bytes;

        Stored(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9_.-]+");

    private final BackendServer server;
    private final Map<String, Stored> files = new HashMap<>();
    private int seq;

    Uploads(BackendServer server) {
        this.server = server;
    }

    void register(Router router) {
        router.post("/common/PublicOperation/UploadPicMobile", this::upload);
    }

    /**
     * Every multipart part named img is stored; list is their paths joined by commas, in the
     * order sent (the callers keep the string whole and send it back as their image param).
     */
    private JsonObject upload(Req req) {
        List<String> paths = new ArrayList<>();
        for (Part part : parts(req)) {
            if (!"img".equals(part.name)) {
                continue;
            }
            String ext = ".png";
            int dot = part.fileName == null ? -1 : part.fileName.lastIndexOf('.');
            if (dot >= 0 && SAFE_NAME.matcher(part.fileName.substring(dot)).matches()) {
                ext = part.fileName.substring(dot).toLowerCase();
            }
            String path = "/upload/" + (++seq) + ext;
            files.put(path, new Stored(part.contentType == null ? "image/png" : part.contentType, part.bytes));
            paths.add(path);
        }
        if (paths.isEmpty()) {
            throw Router.refuse("请选择要上传的图片");
        }
        return Router.ok(new JsonPrimitive(String.join(",", paths)));
    }

    /**
     * An uploaded file or a reference image, by the path of a GET; null if there is none.
     */
    Stored find(String path) {
        if (path.startsWith("/upload/")) {
            return files.get(path);
        }
        if (path.startsWith("/images/")) {
            String name = path.substring("/images/".length());
            if (!SAFE_NAME.matcher(name).matches()) {
                return null;
            }
            byte[] bytes = server.data.bytesIfAny("images/" + name);
            return bytes == null ? null : new Stored(name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        }
        return null;
    }

    private static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /**
     * Splits a multipart/form-data body (OkHttp's MultipartBody) into its parts. The body is read
     * as ISO-8859-1, which maps bytes to chars one to one, so part contents come back unchanged.
     */
    private static List<Part> parts(Req req) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(req.contentType);
        if (!req.contentType.startsWith("multipart/") || !m.find()) {
            throw Router.refuse("请选择要上传的图片");
        }
        String delimiter = "--" + m.group(1);
        String s = new String(req.body, StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = s.indexOf(delimiter);
        while (pos >= 0) {
            pos += delimiter.length();
            if (s.startsWith("--", pos)) {
                break;
            }
            int headersStart = s.indexOf("\r\n", pos) + 2;
            int headersEnd = s.indexOf("\r\n\r\n", headersStart);
            int next = headersEnd < 0 ? -1 : s.indexOf("\r\n" + delimiter, headersEnd + 4);
            if (next < 0) {
                throw Router.refuse("上传数据不完整");
            }
            Part part = new Part();
            for (String line : s.substring(headersStart, headersEnd).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            part.bytes = s.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            parts.add(part);
            pos = next + 2;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }
}
