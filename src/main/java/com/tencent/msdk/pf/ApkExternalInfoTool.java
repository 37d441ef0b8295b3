package com.tencent.msdk.pf;

import com.tencent.msdk.apkchannel.ApkChannelTool;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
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
    /** Fixed bytes of the End of Central Directory record; the comment follows them. */
    private static final int EOCD_SIZE = 22;

    /**
     * The channel in the zip comment of apkFile; "" when there is no comment or it has no CHANNEL.
     * Throws IOException when the file cannot be read or is not a zip.
     */
    public static String readChannelId(File apkFile) throws IOException {
        RandomAccessFile file = new RandomAccessFile(apkFile, "r");
        try {
            long eocd = ApkChannelTool.findEndOfCentralDirectory(file);
            byte[] comment = new byte[(int) (file.length() - eocd - EOCD_SIZE)];
            file.seek(eocd + EOCD_SIZE);
            file.readFully(comment);
            Properties properties = new Properties();
            properties.load(new StringReader(new String(comment, Charset.forName("UTF-8"))));
            return properties.getProperty(CHANNEL_KEY, "").trim();
        } finally {
            file.close();
        }
    }
}
