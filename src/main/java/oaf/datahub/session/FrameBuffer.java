/*
 * Keeps one lazily created list that collects, in arrival order, each byte array passed to
 * addFrame.
 */
package oaf.datahub.session;

import java.util.ArrayList;
import java.util.List;

public class FrameBuffer {
	private static FrameBuffer instance;

	private List<byte[]> frames = new ArrayList<>();

	private FrameBuffer() {}

	public static FrameBuffer getInstance() {
		if (instance == null) {
			instance = new FrameBuffer();
		}
		return instance;
	}

	public void addFrame(byte[] data) {
		frames.add(data);
	}

}
