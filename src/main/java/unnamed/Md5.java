/*
 * Computes the MD5 digest of a string's UTF-8 bytes and formats it as 32 lowercase hex characters.
 * update feeds bytes into a state, gathering them in a 64-byte buffer and running transform on
 * each full block. hexDigest copies state into work and pads and appends the length only there, so
 * state is never padded. The words array is scratch space shared by every toWords call, and hash
 * creates a new instance for each input.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * An offline implementation of MD5 hashing.
 */
public final class Md5 {
    /**
     * hexDigest passes between 1 and 64 leading bytes of this table to update, so its 64 entries
     * cover every padding length.
     */
    private static final byte[] PADDING =
            {
                    (byte)0x80, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            };
    private Md5State state = new Md5State();
    /**
     * Holds a copy of state during finalizing, so padding leaves the running state untouched.
     */
    private Md5State work = new Md5State();
    /**
     * Filled by toWords and overwritten on each call, so transform must use it before the next
     * toWords.
     */
    private int[] words = new int[16];

    public Md5() {
        // A typical digest.reset()
        state.reset();
        // With finalized false, an instance that never receives data still pads and hashes the
        // empty message in hexDigest.
        work.finalized = false;
    }

    /**
     * Hashes the UTF-8 bytes of the given string.
     *
     * @param value the text to hash
     * @return the MD5 digest as a lowercase hex string
     */
    public static String hash(String value) {
        Md5 hasher = new Md5();
        try {
            byte[] data = value.getBytes("UTF-8");
            // The whole array is passed, so update consumes every byte.
            hasher.update(hasher.state, data, data.length);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available
        }
        return hasher.hexDigest();
    }

    /**
     * Running digest words, buffered bytes and bit count of a hash computation.
     */
    final class Md5State {
        /**
         * Holds the message length in bits, not bytes: update adds dataLen << 3, and hexDigest
         * divides by 8 to get the buffer fill level.
         */
        public long byteCount;
        /**
         * Starts true. The Md5 constructor and update set work's flag to false so that hexDigest
         * recomputes the digest.
         */
        public boolean finalized = true;
        public int[] digestWords;
        public byte[] buffer;

        public Md5State() {
            digestWords = new int[4];
            buffer = new byte[64];

            reset();
        }

        /**
         * Loads the fixed starting digest words and zeroes the length. Old buffer bytes can stay,
         * since byteCount alone sets how many of them count.
         */
        public final void reset() {
            // init digest
            digestWords[0] = 0x67452301;
            digestWords[1] = 0xefcdab89;
            digestWords[2] = 0x98badcfe;
            digestWords[3] = 0x10325476;

            // ready to roll
            byteCount = 0;
        }

        /**
         * Prints the four words as signed decimal ints, not as the hex digest.
         */
        public final String toString() {
            // clean up output a bit
            StringBuffer buf = new StringBuffer(68);
            buf.append(digestWords[0]);
            buf.append(" ");
            buf.append(digestWords[1]);
            buf.append(" ");
            buf.append(digestWords[2]);
            buf.append(" ");
            buf.append(digestWords[3]);
            return buf.toString();
        }
    }

    public final String toString() {
        return hexDigest();
    }

    private void update(Md5State state, byte[] buffer, int dataLen) {
        int bufferNdx = 0;
        int dataNdx = 0;
        int remainder;

        // Marks any earlier digest as stale, so the next hexDigest pads again from the current
        // state.
        work.finalized = false;

        // With dataNdx at 0, this caps dataLen at the array's length, so the copies below never
        // read past its end.
        if ((dataNdx + dataLen) > buffer.length) {
            dataLen = buffer.length - dataNdx;
        }

        // How much space do we have left?
        bufferNdx = (int)(state.byteCount >>> 3) & 0x3F;

        state.byteCount += (dataLen << 3);

        remainder = 64 - bufferNdx;     // Space left in state

        // Enough data to complete a block?
        if (dataLen >= remainder) {
            System.arraycopy(buffer, dataNdx, state.buffer, bufferNdx, remainder); // Fill the digest and transform it
            transform(state, toWords(state.buffer, 0));
            dataNdx += remainder;
            bufferNdx = 0;

            // Each further full 64-byte block is transformed straight from the input. With 10
            // bytes buffered and 100 new ones, 54 bytes finish the buffered block, 54 + 63 < 100
            // fails, and the last 46 bytes go to buffer index 0.
            while ((dataNdx + 63) < dataLen) {
                transform(state, toWords(buffer, dataNdx));
                dataNdx += 64;
            }
        }

        // Save the rest of data
        if (dataNdx < dataLen) {
            // bufferNdx is 0 after a completed block, or the old fill level when the input was too
            // short to finish one.
            for (int i = dataNdx; i < dataLen; i++) {
                state.buffer[bufferNdx + i - dataNdx] = buffer[i + 0];
            }
        }
    }

    // Reads 64 bytes starting at ndx as 16 little-endian words
    private int[] toWords(byte[] buffer, int ndx) {
        // Byte 0 of each group becomes the lowest-order byte, and masking with 0xFF stops negative
        // bytes from sign-extending.
        for (int bytePos = 0, wordPos = 0; bytePos < 64; bytePos += 4, wordPos++) {
            words[wordPos] = (int)((buffer[bytePos + ndx] & 0xFFL) | (buffer[bytePos + 1 + ndx] & 0xFFL) << 8 |
                    (buffer[bytePos + 2 + ndx] & 0xFFL) << 16 |
                    (buffer[bytePos + 3 + ndx] & 0xFFL) << 24);
        }
        return words;
    }

    // The four MD5 round functions
    private static int ffRound(int a, int b, int c, int d, int x, int s, int t) {
        // Each round function mixes b, c and d bitwise, adds a, the message word x and the
        // constant t, rotates left by s bits and adds b. All additions wrap modulo 2^32 through
        // int overflow.
        int result = a + ((b & c) | (~b & d));
        result = result + x + t;
        return ((result >>> (32 - s)) | (result << s)) + b;
    }

    private static int ggRound(int a, int b, int c, int d, int x, int s, int t) {
        // Same add, rotate and add pattern as ffRound; only the bitwise mix of b, c and d differs.
        int result = a + ((b & d) | (c & ~d));
        result = result + x + t;
        return ((result >>> (32 - s)) | (result << s)) + b;
    }

    private static int hhRound(int a, int b, int c, int d, int x, int s, int t) {
        int result = a + (b ^ c ^ d);
        result = result + x + t;
        return ((result >>> (32 - s)) | (result << s)) + b;
    }

    private static int iiRound(int a, int b, int c, int d, int x, int s, int t) {
        int result = a + (c ^ (b | ~d));
        result = result + x + t;
        return ((result >>> (32 - s)) | (result << s)) + b;
    }

    // Processes one 64-byte block into the digest words
    private static void transform(Md5State state, int[] x) {
        // Works on local copies through 64 steps in four groups of 16, each group using its own
        // round function and word order.
        int a = state.digestWords[0];
        int b = state.digestWords[1];
        int c = state.digestWords[2];
        int d = state.digestWords[3];

        a = ffRound(a, b, c, d, x[0], 7, 0xD76AA478);
        d = ffRound(d, a, b, c, x[1], 12, 0xE8C7B756);
        c = ffRound(c, d, a, b, x[2], 17, 0x242070DB);
        b = ffRound(b, c, d, a, x[3], 22, 0xC1BDCEEE);
        a = ffRound(a, b, c, d, x[4], 7, 0xF57C0FAF);
        d = ffRound(d, a, b, c, x[5], 12, 0x4787C62A);
        c = ffRound(c, d, a, b, x[6], 17, 0xA8304613);
        b = ffRound(b, c, d, a, x[7], 22, 0xFD469501);
        a = ffRound(a, b, c, d, x[8], 7, 0x698098D8);
        d = ffRound(d, a, b, c, x[9], 12, 0x8B44F7AF);
        c = ffRound(c, d, a, b, x[10], 17, 0xFFFF5BB1);
        b = ffRound(b, c, d, a, x[11], 22, 0x895CD7BE);
        a = ffRound(a, b, c, d, x[12], 7, 0x6B901122);
        d = ffRound(d, a, b, c, x[13], 12, 0xFD987193);
        c = ffRound(c, d, a, b, x[14], 17, 0xA679438E);
        b = ffRound(b, c, d, a, x[15], 22, 0x49B40821);

        a = ggRound(a, b, c, d, x[1], 5, 0xF61E2562);
        d = ggRound(d, a, b, c, x[6], 9, 0xC040B340);
        c = ggRound(c, d, a, b, x[11], 14, 0x265E5A51);
        b = ggRound(b, c, d, a, x[0], 20, 0xE9B6C7AA);
        a = ggRound(a, b, c, d, x[5], 5, 0xD62F105D);
        d = ggRound(d, a, b, c, x[10], 9, 0x02441453);
        c = ggRound(c, d, a, b, x[15], 14, 0xD8A1E681);
        b = ggRound(b, c, d, a, x[4], 20, 0xE7D3FBC8);
        a = ggRound(a, b, c, d, x[9], 5, 0x21E1CDE6);
        d = ggRound(d, a, b, c, x[14], 9, 0xC33707D6);
        c = ggRound(c, d, a, b, x[3], 14, 0xF4D50D87);
        b = ggRound(b, c, d, a, x[8], 20, 0x455A14ED);
        a = ggRound(a, b, c, d, x[13], 5, 0xA9E3E905);
        d = ggRound(d, a, b, c, x[2], 9, 0xFCEFA3F8);
        c = ggRound(c, d, a, b, x[7], 14, 0x676F02D9);
        b = ggRound(b, c, d, a, x[12], 20, 0x8D2A4C8A);

        a = hhRound(a, b, c, d, x[5], 4, 0xFFFA3942);
        d = hhRound(d, a, b, c, x[8], 11, 0x8771F681);
        c = hhRound(c, d, a, b, x[11], 16, 0x6D9D6122);
        b = hhRound(b, c, d, a, x[14], 23, 0xFDE5380C);
        a = hhRound(a, b, c, d, x[1], 4, 0xA4BEEA44);
        d = hhRound(d, a, b, c, x[4], 11, 0x4BDECFA9);
        c = hhRound(c, d, a, b, x[7], 16, 0xF6BB4B60);
        b = hhRound(b, c, d, a, x[10], 23, 0xBEBFBC70);
        a = hhRound(a, b, c, d, x[13], 4, 0x289B7EC6);
        d = hhRound(d, a, b, c, x[0], 11, 0xEAA127FA);
        c = hhRound(c, d, a, b, x[3], 16, 0xD4EF3085);
        b = hhRound(b, c, d, a, x[6], 23, 0x04881D05);
        a = hhRound(a, b, c, d, x[9], 4, 0xD9D4D039);
        d = hhRound(d, a, b, c, x[12], 11, 0xE6DB99E5);
        c = hhRound(c, d, a, b, x[15], 16, 0x1FA27CF8);
        b = hhRound(b, c, d, a, x[2], 23, 0xC4AC5665);

        a = iiRound(a, b, c, d, x[0], 6, 0xF4292244);
        d = iiRound(d, a, b, c, x[7], 10, 0x432AFF97);
        c = iiRound(c, d, a, b, x[14], 15, 0xAB9423A7);
        b = iiRound(b, c, d, a, x[5], 21, 0xFC93A039);
        a = iiRound(a, b, c, d, x[12], 6, 0x655B59C3);
        d = iiRound(d, a, b, c, x[3], 10, 0x8F0CCC92);
        c = iiRound(c, d, a, b, x[10], 15, 0xFFEFF47D);
        b = iiRound(b, c, d, a, x[1], 21, 0x85845DD1);
        a = iiRound(a, b, c, d, x[8], 6, 0x6FA87E4F);
        d = iiRound(d, a, b, c, x[15], 10, 0xFE2CE6E0);
        c = iiRound(c, d, a, b, x[6], 15, 0xA3014314);
        b = iiRound(b, c, d, a, x[13], 21, 0x4E0811A1);
        a = iiRound(a, b, c, d, x[4], 6, 0xF7537E82);
        d = iiRound(d, a, b, c, x[11], 10, 0xBD3AF235);
        c = iiRound(c, d, a, b, x[2], 15, 0x2AD7D2BB);
        b = iiRound(b, c, d, a, x[9], 21, 0xEB86D391);

        // These wrapping additions chain this block's result into the next block.
        state.digestWords[0] += a;
        state.digestWords[1] += b;
        state.digestWords[2] += c;
        state.digestWords[3] += d;
    }

    // Completes hash and formats output into a hex string
    private String hexDigest() {
        // A digest computed earlier is reused as long as no update has run since.
        if (!work.finalized) {
            // Copy the running state into work so it can be finalized separately
            System.arraycopy(state.buffer, 0, work.buffer, 0, work.buffer.length);
            System.arraycopy(state.digestWords, 0, work.digestWords, 0, work.digestWords.length);
            work.finalized = state.finalized;
            work.byteCount = state.byteCount;

            // Append the padding and the bit length
            long bitCount = work.byteCount;
            // After 3 bytes, a bitCount of 24 gives fill level 3 and 53 padding bytes, reaching
            // 56. At fill level 60 the padding is 60 bytes, reaching 120, so the 8 length bytes
            // always end a block.
            int padLength = (int)((bitCount >>> 3) & 0x3F);
            padLength = (padLength < 56) ? (56 - padLength) : (120 - padLength);
            update(work, PADDING, padLength);

            // Uses the bit count saved before padding changed work.byteCount, written low byte
            // first.
            byte[] bitCountBytes = {
                    (byte)(bitCount & 0xFF),
                    (byte)((bitCount >>> 8) & 0xFF),
                    (byte)((bitCount >>> 16) & 0xFF),
                    (byte)((bitCount >>> 24) & 0xFF),
                    (byte)((bitCount >>> 32) & 0xFF),
                    (byte)((bitCount >>> 40) & 0xFF),
                    (byte)((bitCount >>> 48) & 0xFF),
                    (byte)((bitCount >>> 56) & 0xFF),
            };

            // These 8 bytes complete the last block, so update transforms it and leaves nothing
            // buffered.
            update(work, bitCountBytes, 8);
            // digest.finalized
            work.finalized = true;
        }

        // Turn the digest words into little-endian bytes
        int[] digestWords = work.digestWords;
        byte[] digest = new byte[16];
        for (int i = 0, wordsIdx = 0; i < 16; i += 4, wordsIdx += 1) {
            digest[i] = (byte)(digestWords[wordsIdx] & 0x000000FF);
            digest[i + 1] =
                    (byte)((digestWords[wordsIdx] >>> 8) & 0x000000FF);
            digest[i + 2] =
                    (byte)((digestWords[wordsIdx] >>> 16) & 0x000000FF);
            digest[i + 3] =
                    (byte)((digestWords[wordsIdx] >>> 24) & 0x000000FF);
        }

        // Make an ASCII representation of the hash, returned as a String
        StringBuffer hexString = new StringBuffer(32);
        for (int i = 0; i < digest.length; i++) {
            int bt = digest[i] & 0xFF;
            // Integer.toHexString drops leading zeros, so bytes below 0x10 get one added to keep
            // two characters per byte.
            if (bt < 0x10) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(bt));
        }
        return hexString.toString();
    }
}
