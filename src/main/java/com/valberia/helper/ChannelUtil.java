/*
 * Reads a channel identifier out of the installed app's own archive. getChannelId opens the file
 * at getPackageCodePath as a zip and reads the mmiap.xml entry fully through readInputString. It
 * then takes the text between the first <channel> and the first </channel>. Any failure along the
 * way leaves the default "1".
 */
package com.valberia.helper;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
	private static final byte[] BUFFER = new byte[512];

	public final static String getChannelId(Context context) {
		InputStream in = null;
		ZipFile zipFile = null;
		// Returned unchanged when the entry is missing, has no <channel> tag, or any step throws.
		String channel = "1";
		try {
			String path = context.getApplicationContext().getPackageCodePath();

			zipFile = new ZipFile(path);
			ZipEntry zipEntry = zipFile.getEntry("mmiap.xml");
			in = zipFile.getInputStream(zipEntry);
			String input = readInputString(in);
			final String startStr = "<channel>";
			int start = input.indexOf(startStr);
			if(start!=-1){
				// If </channel> is absent, end is -1 and substring throws; the catch then keeps
				// "1".
				int end = input.indexOf("</channel>");
				channel = input.substring(start + startStr.length(), end);
				Log.e("CAT","channel is "+channel);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null)
					in.close();
				if (zipFile != null)
					zipFile.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		return channel;
	}

	/**
	 * Closes the stream it is given, and returns null instead of throwing if reading fails.
	 */
	public static String readInputString(InputStream in) {
		ByteArrayOutputStream byteArrayOutputStream = null;
		String returnStr = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();

			int length = 0;
			// Copies in 512-byte chunks until end of stream; toString then decodes with the
			// platform default charset.
			while ((length = in.read(BUFFER)) != -1) {
				byteArrayOutputStream.write(BUFFER, 0, length);
			}
			returnStr = byteArrayOutputStream.toString();
		} catch (Throwable e) {
			// reading failed; null is returned
		} finally {
			try {
				if (byteArrayOutputStream != null) {
					byteArrayOutputStream.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (Throwable e2) {

			}
		}
		return returnStr;
	}
}
