/*
 * Sends a multipart body through a stream wrapper that counts every byte written and, after each
 * write, hands the running total to the listener set through setPropressListener.
 */
package com.bridalin.callserviceclient.json;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A multipart body that reports the running count of bytes written while it is sent.
 */
public class MyMultipartEntity extends MultipartEntity {
	private ProgressListener listener;

	public void setPropressListener(ProgressListener listener) {
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		super.writeTo(new FilterOutputStream(outstream) {
			// The count starts at 0 on each writeTo call, so sending the same entity again reports
			// from zero.
			private long transferred = 0;

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				// The array write goes straight to the wrapped stream, so a 4096-byte chunk is
				// written and counted in one call instead of 4096 single-byte writes.
				out.write(b, off, len);
				count(len);
			}

			@Override
			public void write(int b) throws IOException {
				out.write(b);
				count(1);
			}

			private void count(int len) {
				transferred += len;
				if (listener != null) {
					listener.transferred(transferred);
				}
			}
		});
	}

	public interface ProgressListener {
		void transferred(long num);
	}
}
