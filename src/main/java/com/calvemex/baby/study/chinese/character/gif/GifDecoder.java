package com.calvemex.baby.study.chinese.character.gif;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Decodes an (animated) GIF87a/GIF89a stream into a libGDX {@link Animation}.
 * <p>
 * Every image is LZW-decoded and composited onto a logical-screen-sized RGBA canvas the way GIF
 * viewers do (transparency index and disposal methods of the Graphic Control Extension, local and
 * global colour tables, interlacing). Each composited frame becomes its own {@link Texture}; the
 * animation's frame duration is the average of the frame delays (a delay of 0 counts as 0.1 s).
 * Textures must be created on the GL thread and are owned (and disposed) by the caller.
 */
public final class GifDecoder {

	private static final int MAX_CODES = 4096;
	private static final int DEFAULT_DELAY = 10; // hundredths of a second, used for a delay of 0

	private final InputStream in;
	private final Array<TextureRegion> frames = new Array<>(TextureRegion.class); // typed, for getKeyFrames()
	private int width, height;
	private int[] canvas;
	private int[] globalTable;
	private int totalDelay;

	// Graphic Control Extension state for the next image
	private int delay, disposal, transparentIndex = -1;

	private GifDecoder(InputStream in) {
		this.in = in;
	}

	/**
	 * Reads a GIF from {@code is} (always closed) and returns its frames as an animation with the
	 * given play mode.
	 *
	 * @throws GdxRuntimeException if the stream cannot be read or is not a valid GIF
	 */
	public static Animation<TextureRegion> loadGIFAnimation(Animation.PlayMode playMode, InputStream is) {
		GifDecoder decoder = new GifDecoder(new BufferedInputStream(is));
		try (InputStream ignored = is) {
			decoder.read();
		} catch (IOException e) {
			decoder.disposeFrames();
			throw new GdxRuntimeException("Error reading GIF", e);
		} catch (RuntimeException e) {
			decoder.disposeFrames();
			throw e;
		}
		int count = decoder.frames.size;
		float frameDuration = decoder.totalDelay / (100f * count);
		return new Animation<>(frameDuration, decoder.frames, playMode);
	}

	private void read() throws IOException {
		byte[] signature = new byte[6];
		for (int i = 0; i < 6; i++) signature[i] = (byte) readByte();
		String sig = new String(signature, StandardCharsets.US_ASCII);
		if (!sig.equals("GIF87a") && !sig.equals("GIF89a")) throw new IOException("Not a GIF file: " + sig);

		width = readShort();
		height = readShort();
		int flags = readByte();
		readByte(); // background colour index: disposal 2 restores to transparent, as browsers do
		readByte(); // pixel aspect ratio
		if (width <= 0 || height <= 0) throw new IOException("Invalid GIF size " + width + "x" + height);
		canvas = new int[width * height];
		if ((flags & 0x80) != 0) globalTable = readColorTable(flags & 7);

		while (true) {
			int block = in.read();
			if (block == -1 || block == 0x3B) break; // trailer (or a truncated file: keep what we have)
			if (block == 0x2C) {
				readImage();
			} else if (block == 0x21) {
				int label = readByte();
				if (label == 0xF9) readGraphicControl();
				else skipSubBlocks(); // application, comment, plain text and unknown extensions
			} else {
				throw new IOException("Unknown GIF block 0x" + Integer.toHexString(block));
			}
		}
		if (frames.size == 0) throw new IOException("GIF contains no image");
	}

	private void readGraphicControl() throws IOException {
		int size = readByte();
		int packed = readByte();
		delay = readShort();
		int index = readByte();
		skipBytes(size - 4);
		skipSubBlocks();
		disposal = (packed >> 2) & 7;
		transparentIndex = (packed & 1) != 0 ? index : -1;
	}

	private void readImage() throws IOException {
		int ix = readShort(), iy = readShort(), iw = readShort(), ih = readShort();
		int flags = readByte();
		int[] table = (flags & 0x80) != 0 ? readColorTable(flags & 7) : globalTable;
		if (table == null) throw new IOException("GIF image without a colour table");
		boolean interlaced = (flags & 0x40) != 0;
		int minCodeSize = readByte();
		byte[] indices = decodeLzw(readSubBlocks(), minCodeSize, iw * ih);

		int[] saved = disposal == 3 ? canvas.clone() : null;
		int row = 0, pass = 0, step = interlaced ? 8 : 1;
		for (int i = 0; i < ih; i++) {
			int y = iy + row;
			if (y < height) {
				for (int x = 0; x < iw && ix + x < width; x++) {
					int index = indices[i * iw + x] & 0xFF;
					if (index != transparentIndex) canvas[y * width + ix + x] = table[index];
				}
			}
			row += step;
			// interlaced rows come in passes starting at rows 0, 4, 2, 1 with steps 8, 8, 4, 2
			while (interlaced && row >= ih && pass < 3) {
				pass++;
				row = pass == 1 ? 4 : pass == 2 ? 2 : 1;
				step = pass == 1 ? 8 : pass == 2 ? 4 : 2;
			}
		}
		addFrame();
		totalDelay += delay > 0 ? delay : DEFAULT_DELAY;

		// apply this image's disposal method to prepare the canvas for the next one
		if (disposal == 2) {
			for (int y = iy; y < Math.min(iy + ih, height); y++) {
				if (ix < width) Arrays.fill(canvas, y * width + ix, y * width + Math.min(ix + iw, width), 0);
			}
		} else if (saved != null) {
			canvas = saved;
		}
		delay = 0;
		disposal = 0;
		transparentIndex = -1;
	}

	private void addFrame() {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		// RGBA8888 stores bytes R, G, B, A, i.e. big-endian 0xRRGGBBAA ints
		pixmap.getPixels().duplicate().order(ByteOrder.BIG_ENDIAN).asIntBuffer().put(canvas);
		// unmanaged texture; the pixmap is disposed right after the upload
		Texture texture = new Texture(new PixmapTextureData(pixmap, null, false, true));
		frames.add(new TextureRegion(texture));
	}

	private void disposeFrames() {
		for (TextureRegion region : frames) region.getTexture().dispose();
		frames.clear();
	}

	/** Decodes variable-length LZW codes (LSB first) into at most {@code count} colour indices. */
	private static byte[] decodeLzw(byte[] data, int minCodeSize, int count) throws IOException {
		if (minCodeSize < 1 || minCodeSize > 11) throw new IOException("Invalid LZW code size " + minCodeSize);
		byte[] pixels = new byte[count];
		short[] prefix = new short[MAX_CODES];
		byte[] suffix = new byte[MAX_CODES];
		byte[] stack = new byte[MAX_CODES + 1];
		int clear = 1 << minCodeSize, end = clear + 1;
		for (int i = 0; i < clear; i++) suffix[i] = (byte) i;
		int codeSize = minCodeSize + 1, available = clear + 2, old = -1, first = 0;
		int bits = 0, bitCount = 0, pos = 0, out = 0;

		while (out < count) {
			while (bitCount < codeSize && pos < data.length) {
				bits |= (data[pos++] & 0xFF) << bitCount;
				bitCount += 8;
			}
			if (bitCount < codeSize) break; // out of data: remaining pixels stay index 0
			int code = bits & ((1 << codeSize) - 1);
			bits >>>= codeSize;
			bitCount -= codeSize;

			if (code == clear) {
				codeSize = minCodeSize + 1;
				available = clear + 2;
				old = -1;
				continue;
			}
			if (code == end) break;
			if (old == -1) { // first code after a clear is a literal
				if (code >= clear) break; // corrupt data: keep what was decoded, like viewers do
				pixels[out++] = (byte) code;
				old = first = code;
				continue;
			}
			int current = code, sp = 0;
			if (code >= available) { // the "KwKwK" case: code is being defined right now
				if (code > available) break; // corrupt data
				stack[sp++] = (byte) first;
				code = old;
			}
			while (code >= clear) {
				stack[sp++] = suffix[code];
				code = prefix[code];
			}
			first = code;
			stack[sp++] = (byte) code;
			while (sp > 0 && out < count) pixels[out++] = stack[--sp];

			if (available < MAX_CODES) {
				prefix[available] = (short) old;
				suffix[available] = (byte) first;
				available++;
				if (available == 1 << codeSize && codeSize < 12) codeSize++;
			}
			old = current;
		}
		return pixels;
	}

	private int[] readColorTable(int sizeBits) throws IOException {
		int[] table = new int[256]; // indices beyond the table decode as transparent black
		for (int i = 0, n = 2 << sizeBits; i < n; i++) {
			table[i] = readByte() << 24 | readByte() << 16 | readByte() << 8 | 0xFF;
		}
		return table;
	}

	private byte[] readSubBlocks() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] block = new byte[255];
		for (int size = readByte(); size > 0; size = readByte()) {
			for (int n = 0; n < size; ) {
				int r = in.read(block, n, size - n);
				if (r < 0) throw new EOFException("Unexpected end of GIF data");
				n += r;
			}
			out.write(block, 0, size);
		}
		return out.toByteArray();
	}

	private void skipSubBlocks() throws IOException {
		for (int size = readByte(); size > 0; size = readByte()) skipBytes(size);
	}

	private void skipBytes(int n) throws IOException {
		for (int i = 0; i < n; i++) readByte();
	}

	private int readByte() throws IOException {
		int b = in.read();
		if (b < 0) throw new EOFException("Unexpected end of GIF data");
		return b;
	}

	private int readShort() throws IOException {
		return readByte() | readByte() << 8;
	}
}
