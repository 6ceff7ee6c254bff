// Part of the stand-in for the app's backend (stubs/server): the reference data files under
// stubs/server/data (regions, slides, prices, articles, pick lists, images).
package com.zensatro.feipeng.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The folder is stubs/server/data under the working directory (the project root, for Maven and
 * the README command), or the system property feipeng.server.data.
 */
final class Data {

    private final Path dir;

    Data(Path dir) {
        if (!Files.isDirectory(dir)) {
            throw new IllegalStateException("backend data folder not found: " + dir.toAbsolutePath()
                    + " (run from the project root or set -Dfeipeng.server.data)");
        }
        this.dir = dir;
    }

    JsonElement json(String name) {
        return new JsonParser().parse(new String(bytes(name), StandardCharsets.UTF_8));
    }

    /**
     * A file's bytes, or null when there is no such file.
     */
    byte[] bytesIfAny(String name) {
        Path p = dir.resolve(name);
        return Files.isRegularFile(p) ? bytes(name) : null;
    }

    private byte[] bytes(String name) {
        try {
            return Files.readAllBytes(dir.resolve(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
