// Stand-in for com.mw.io.ReadStream, which no registry serves: reads typed text
// from an InputStream, Pascal-style, with one character of look-ahead.
package com.mw.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class ReadStream {
    private final InputStream in;
    private int next; // the next character, -1 at end of file

    public ReadStream(InputStream in) throws IOException {
        this.in = new BufferedInputStream(in);
        next = this.in.read();
    }

    private void advance() {
        try {
            next = in.read();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean eof() {
        return next < 0;
    }

    // skips white space and returns the next word; "" at end of file
    public String readString() {
        while (next >= 0 && Character.isWhitespace(next)) advance();
        StringBuilder word = new StringBuilder();
        while (next >= 0 && !Character.isWhitespace(next)) {
            word.append((char) next);
            advance();
        }
        return word.toString();
    }

    // the next word as an int; 0 at end of file
    public int readInt() {
        String word = readString();
        return word.isEmpty() ? 0 : Integer.parseInt(word);
    }

    // the rest of the current line, trimmed; moves past its end
    public String readLine() {
        StringBuilder line = new StringBuilder();
        while (next >= 0 && next != '\n') {
            line.append((char) next);
            advance();
        }
        if (next >= 0) advance();
        return line.toString().trim();
    }

    public void close() throws IOException {
        in.close();
    }
}
