package com.tencent.msdk.pf;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Properties;

/**
 * Reads the channel id stored in an APK's zip comment (for packages signed without v2, where the
 * comment can change without breaking the signature).
 * <p>
 * Format: the comment is UTF-8 text of key=value lines, as in assets/channel.ini, and the channel
 * is the value of CHANNEL, e.g. a comment "CHANNEL=10012345".
 */
public class ApkExternalInfoTool {

    private static final String CHANNEL_KEY = "CHANNEL";
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;

    /**
     * The channel in the zip comment of apkFile; "" when there is no comment or it has no CHANNEL.
     * Throws IOException when the file cannot be read or is not a zip.
     */
    public static String readChannelId(File apkFile) throws IOException {
        RandomAccessFile file = new RandomAccessFile(apkFile, "r");
        try {
            long fileLength = file.length();
            if (fileLength < EOCD_SIZE) {
                throw new IOException("not a zip file");
            }
            int tailLength = (int) Math.min(fileLength, EOCD_SIZE + 0xffff);
            byte[] bytes = new byte[tailLength];
            file.seek(fileLength - tailLength);
            file.readFully(bytes);
            ByteBuffer tail = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            // The End of Central Directory record is the last one whose comment length reaches
            // exactly to the end of the file; the comment follows its 22 fixed bytes.
            for (int i = tailLength - EOCD_SIZE; i >= 0; i--) {
                int commentLength = tail.getShort(i + 20) & 0xffff;
                if (tail.getInt(i) == EOCD_SIGNATURE && commentLength == tailLength - EOCD_SIZE - i) {
                    String comment = new String(bytes, i + EOCD_SIZE, commentLength, Charset.forName("UTF-8"));
                    Properties properties = new Properties();
                    properties.load(new StringReader(comment));
                    return properties.getProperty(CHANNEL_KEY, "").trim();
                }
            }
            throw new IOException("no zip end of central directory");
        } finally {
            file.close();
        }
    }
}
