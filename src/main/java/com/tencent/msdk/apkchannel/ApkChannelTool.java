package com.tencent.msdk.apkchannel;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Reads the channel id stored in the APK signing block, the block that v2 signing puts just
 * before the zip central directory, so writing a channel there keeps the signature valid.
 * <p>
 * Layout (numbers little-endian): uint64 size of the rest of the block, then id-value pairs, then
 * the same uint64 size and the 16 bytes "APK Sig Block 42". Each pair is a uint64 length, a
 * uint32 id and length - 4 bytes of value. The channel is the UTF-8 value under the id
 * 0x71777777.
 */
public class ApkChannelTool {

    private static final int CHANNEL_ID = 0x71777777;

    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(Charset.forName("US-ASCII"));
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final int FOOTER_SIZE = 24;

    /**
     * The channel in the APK at apkPath; "" when the APK has no signing block or the block has no
     * channel. Throws IOException when the file cannot be read or is not a well-formed zip.
     */
    public static String readChannel(String apkPath) throws IOException {
        RandomAccessFile file = new RandomAccessFile(apkPath, "r");
        try {
            long eocd = findEndOfCentralDirectory(file);
            long centralDirOffset = read(file, eocd + 16, 4).getInt() & 0xffffffffL;
            if (centralDirOffset < FOOTER_SIZE || centralDirOffset > eocd) {
                return "";
            }
            ByteBuffer footer = read(file, centralDirOffset - FOOTER_SIZE, FOOTER_SIZE);
            long blockSize = footer.getLong();
            byte[] magic = new byte[MAGIC.length];
            footer.get(magic);
            if (!Arrays.equals(magic, MAGIC)) {
                return "";
            }
            // blockSize counts the block without its leading size field.
            long blockStart = centralDirOffset - blockSize - 8;
            if (blockSize < FOOTER_SIZE || blockStart < 0) {
                throw new IOException("bad APK signing block size: " + blockSize);
            }
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - FOOTER_SIZE));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    throw new IOException("bad APK signing block entry length: " + length);
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == CHANNEL_ID) {
                    return new String(value, Charset.forName("UTF-8"));
                }
            }
            return "";
        } finally {
            file.close();
        }
    }

    /**
     * The position of the zip End of Central Directory record: the last signature whose comment
     * length reaches exactly to the end of the file, so the comment fills the rest of the file.
     */
    public static long findEndOfCentralDirectory(RandomAccessFile file) throws IOException {
        long fileLength = file.length();
        if (fileLength < EOCD_SIZE) {
            throw new IOException("not a zip file");
        }
        int tailLength = (int) Math.min(fileLength, EOCD_SIZE + 0xffff);
        ByteBuffer tail = read(file, fileLength - tailLength, tailLength);
        for (int i = tailLength - EOCD_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE
                    && (tail.getShort(i + 20) & 0xffff) == tailLength - EOCD_SIZE - i) {
                return fileLength - tailLength + i;
            }
        }
        throw new IOException("no zip end of central directory");
    }

    private static ByteBuffer read(RandomAccessFile file, long position, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(position);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
