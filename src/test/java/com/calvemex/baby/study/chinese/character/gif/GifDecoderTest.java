/*
 * Tests GifDecoder.loadGIFAnimation on GIF bytes built inside the test, checking the returned
 * Animation's frames, timing and play mode and the pixels of each frame. gif writes a GIF89a from
 * Frame records, and lzw packs their colour indexes. Decoded frames reach the stubbed GL as
 * glTexImage2D calls, whose pixel buffers stub copies into uploads as one int per pixel. setUpGdx
 * must run before any decoding so that Gdx.gl and Gdx.graphics exist. clearUploads empties the
 * list before each test, so uploads.get(0) is that test's first frame. Expected pixels are built
 * with rgba in the same 0xRRGGBBAA layout the uploads are read in.
 */
package com.calvemex.baby.study.chinese.character.gif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxNativesLoader;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Decodes GIFs built in the test; a no-op GL proxy records each texture upload as RGBA8888 pixels. */
public class GifDecoderTest {

	/**
	 * One int array per texture upload, in upload order; shared by every test and emptied before
	 * each.
	 */
	private static final List<int[]> uploads = new ArrayList<>();

	/** One image of the test GIF; transparent = -1 for none, local = null to use the global table. */
	record Frame(int x, int y, int w, int h, int[] idx, int delay, int disposal, int transparent, int[] local, boolean interlaced) {
		/**
		 * Shorthand for no transparency, the global table and no interlace; its argument order
		 * puts delay and disposal before the indexes, e.g. Frame(0, 0, 2, 1, 10, 1, 1, 1) is 2×1,
		 * delay 10, disposal 1, indexes {1, 1}.
		 */
		Frame(int x, int y, int w, int h, int delay, int disposal, int... idx) {
			this(x, y, w, h, idx, delay, disposal, -1, null, false);
		}
	}

	@BeforeClass
	public static void setUpGdx() {
		// Loads libGDX's native library before any decoding uses it.
		GdxNativesLoader.load();
		// Both GL fields point to one stub, so uploads are recorded whichever field the decoder
		// calls through.
		Gdx.gl = Gdx.gl20 = stub(GL20.class);
		Gdx.graphics = stub(Graphics.class);
	}

	@AfterClass
	public static void tearDownGdx() {
		Gdx.gl = Gdx.gl20 = null;
		Gdx.graphics = null;
	}

	@Before
	public void clearUploads() {
		uploads.clear();
	}

	@Test
	public void twoFramesWithTransparencyLocalTableAndInterlacing() {
		int[] global = {0x000000, 0xFF0000, 0x00FF00, 0x0000FF};
		int[] local = {0x123456, 0xFFFF00, 0x00FFFF, 0xFF00FF};
		int[] idx1 = new int[12];
		// Frame 1's indexes run diagonally: index = (x + y) % 4, e.g. i = 5 is (1, 1) → 2, green.
		for (int i = 0; i < 12; i++) idx1[i] = (i % 4 + i / 4) % 4;
		int[] idx2 = {0, 1, 2, 3, 0, 1, 2, 3, 0}; // 3x3 at (1,0), index 0 transparent
		boolean[] closed = {false};
		// close is overridden to note the call, so the test can check the decoder closes the
		// stream it was given.
		ByteArrayInputStream in = new ByteArrayInputStream(gif(4, 3, global,
				new Frame(0, 0, 4, 3, 20, 1, idx1),
				new Frame(1, 0, 3, 3, idx2, 20, 1, 0, local, true))) {
			@Override
			public void close() {
				closed[0] = true;
			}
		};

		Animation<TextureRegion> animation = GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP_PINGPONG, in);

		assertTrue("stream closed", closed[0]);
		assertEquals(2, animation.getKeyFrames().length);
		// Delay 20 hundredths gives 0.2 s per frame, and two frames give 0.4 s.
		assertEquals(0.2f, animation.getFrameDuration(), 0f);
		assertEquals(0.4f, animation.getAnimationDuration(), 1e-6f);
		assertEquals(Animation.PlayMode.LOOP_PINGPONG, animation.getPlayMode());
		// The second frame covers only 3×3, yet its region is the full 4×3 canvas it was drawn
		// onto.
		assertEquals(4, animation.getKeyFrames()[1].getRegionWidth());
		assertEquals(3, animation.getKeyFrames()[1].getRegionHeight());
		int[] expected1 = new int[12], expected2 = new int[12];
		for (int i = 0; i < 12; i++) {
			int x = i % 4, y = i / 4;
			expected1[i] = rgba(global[idx1[i]]);
			// Column 0 lies outside frame 2's rectangle at x = 1; inside, pixel (x, y) reads
			// idx2[y * 3 + x − 1], and index 0 is transparent and keeps frame 1's colour, e.g. (1,
			// 1) reads idx2[3] = 3 → local[3].
			int over = x == 0 ? 0 : idx2[y * 3 + x - 1];
			expected2[i] = over == 0 ? expected1[i] : rgba(local[over]);
		}
		assertArrayEquals(expected1, uploads.get(0));
		assertArrayEquals(expected2, uploads.get(1));
	}

	@Test
	public void disposalRestoresPreviousAndBackground() {
		int[] global = {0x000000, 0xFF0000, 0x00FF00, 0xFFFFFF};
		Animation<TextureRegion> animation = GifDecoder.loadGIFAnimation(Animation.PlayMode.NORMAL, new ByteArrayInputStream(
				gif(2, 1, global,
						new Frame(0, 0, 2, 1, 10, 1, 1, 1), // red red, keep
						new Frame(0, 0, 1, 1, 20, 3, 2), // green at x=0, then restore previous
						new Frame(1, 0, 1, 1, 30, 2, 2), // green at x=1, then clear to transparent
						new Frame(0, 0, 1, 1, 0, 0, 3)))); // white at x=0, delay 0 counts as 0.1 s

		assertEquals(4, uploads.size());
		int red = rgba(0xFF0000), green = rgba(0x00FF00), white = rgba(0xFFFFFF);
		assertArrayEquals(new int[] {red, red}, uploads.get(0));
		// Frame 2's green at x = 0 is drawn over the red that frame 1's disposal kept.
		assertArrayEquals(new int[] {green, red}, uploads.get(1));
		// Disposal 3 put back the red pair from before frame 2, then frame 3 drew green at x = 1.
		assertArrayEquals(new int[] {red, green}, uploads.get(2));
		// Disposal 2 cleared frame 3's pixel to fully transparent, read as 0, before frame 4's
		// white at x = 0.
		assertArrayEquals(new int[] {white, 0}, uploads.get(3));
		assertEquals(0.175f, animation.getFrameDuration(), 1e-6f); // (10 + 20 + 30 + 10) / 4 hundredths
	}

	/** A large 256-colour image from the JDK's GIF writer: 8-bit LZW codes growing to 12 bits with clear codes. */
	@Test
	public void decodesLargeImageWrittenByImageIO() throws Exception {
		// A fixed seed gives the same palette and noisy half on every run.
		Random random = new Random(42);
		byte[] palette = new byte[256 * 3];
		random.nextBytes(palette);
		IndexColorModel model = new IndexColorModel(8, 256, palette, 0, false);
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_BYTE_INDEXED, model);
		for (int y = 0; y < 200; y++) {
			// Left half random indexes, which compress poorly; right half a repeating pattern.
			for (int x = 0; x < 300; x++) image.getRaster().setSample(x, y, 0, x < 150 ? random.nextInt(256) : (x / 7 + y / 5) % 256);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// ImageIO.write returns false when no GIF writer is found, so this guards against an empty
		// stream.
		assertTrue(ImageIO.write(image, "gif", out));

		Animation<TextureRegion> animation = GifDecoder.loadGIFAnimation(Animation.PlayMode.LOOP,
				new ByteArrayInputStream(out.toByteArray()));

		assertEquals(1, animation.getKeyFrames().length);
		// No delay is set on the image, and its one frame comes out at 0.1 s.
		assertEquals(0.1f, animation.getFrameDuration(), 1e-6f);
		int[] expected = new int[300 * 200];
		// getRGB gives the palette colour as ARGB; the mask drops alpha so rgba can set it to
		// 0xFF.
		for (int i = 0; i < expected.length; i++) expected[i] = rgba(image.getRGB(i % 300, i / 300) & 0xFFFFFF);
		assertArrayEquals(expected, uploads.get(0));
	}

	private static int rgba(int rgb) {
		// Shifts 0xRRGGBB up a byte and sets alpha 0xFF, e.g. 0xFF0000 → 0xFF0000FF, matching a
		// big-endian read of RGBA8888 bytes.
		return rgb << 8 | 0xFF;
	}

	/** Writes a GIF89a with a looping application extension, a comment and a GCE per frame. */
	private static byte[] gif(int width, int height, int[] global, Frame... frames) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes("GIF89a".getBytes());
		// Logical screen width and height, each a little-endian 16-bit value.
		writeShort(out, width);
		writeShort(out, height);
		// Packed field: 0x80 marks a global table, 0x70 sets colour resolution to 8 bits, and the
		// low bits give the table size as 2^(n+1); background index and aspect ratio follow as 0.
		out.write(0xF0 | tableBits(global));
		out.write(0);
		out.write(0);
		writeTable(out, global);
		// NETSCAPE2.0 application extension: one 3-byte sub-block with loop count 0, then its
		// terminator.
		out.writeBytes(new byte[] {0x21, (byte) 0xFF, 11, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0});
		// A comment extension holding hi, which the decoder must skip.
		out.writeBytes(new byte[] {0x21, (byte) 0xFE, 2, 'h', 'i', 0});
		for (Frame f : frames) {
			// Graphic control extension: disposal in bits 2 to 4, bit 0 set only when a
			// transparent index is given.
			out.writeBytes(new byte[] {0x21, (byte) 0xF9, 4, (byte) (f.disposal << 2 | (f.transparent >= 0 ? 1 : 0))});
			writeShort(out, f.delay);
			// Transparent index (0 when none), block terminator, then the image descriptor's 0x2C.
			out.writeBytes(new byte[] {(byte) Math.max(f.transparent, 0), 0, 0x2C});
			writeShort(out, f.x);
			writeShort(out, f.y);
			writeShort(out, f.w);
			writeShort(out, f.h);
			// 0x80 with size bits for a local table, 0x40 for interlaced rows.
			out.write((f.local != null ? 0x80 | tableBits(f.local) : 0) | (f.interlaced ? 0x40 : 0));
			if (f.local != null) writeTable(out, f.local);
			int[] idx = f.idx;
			if (f.interlaced) { // rows in pass order 0, 4, 2, 1 with steps 8, 8, 4, 2
				idx = new int[f.idx.length];
				int i = 0;
				for (int[] pass : new int[][] {{0, 8}, {4, 8}, {2, 4}, {1, 2}}) {
					// For 3 rows the passes copy row 0, nothing, row 2, then row 1, so the stream
					// order is 0, 2, 1.
					for (int row = pass[0]; row < f.h; row += pass[1], i += f.w) System.arraycopy(f.idx, row * f.w, idx, i, f.w);
				}
			}
			// LZW minimum code size 2, enough for the four-entry tables used here; the encoder
			// gets the same value.
			out.write(2);
			byte[] data = lzw(2, idx);
			// Splits the codes into sub-blocks of at most 255 bytes, each led by its length, e.g.
			// 600 bytes → 255, 255, 90; a zero-length block ends the image.
			for (int pos = 0; pos < data.length; pos += 255) {
				int n = Math.min(255, data.length - pos);
				out.write(n);
				out.write(data, pos, n);
			}
			out.write(0);
		}
		// The 0x3B trailer ends the file.
		out.write(0x3B);
		return out.toByteArray();
	}

	/** Minimal LZW encoder (codes packed LSB first). */
	private static byte[] lzw(int minCodeSize, int[] idx) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// With minimum size 2, clear is 4, end of information is 5, and new entries start at 6.
		int clear = 1 << minCodeSize;
		Map<Integer, Integer> dict = new HashMap<>();
		int[] bits = {0, 0, minCodeSize + 1}; // accumulator, bit count, code size
		int next = clear + 2, prefix = idx[0];
		writeCode(out, bits, clear);
		for (int i = 1; i < idx.length; i++) {
			// The key packs the current prefix code with the next index; indexes stay below 256,
			// so the low byte holds the index alone.
			Integer code = dict.get(prefix << 8 | idx[i]);
			if (code != null) {
				prefix = code;
				continue;
			}
			// No entry for prefix plus index: emit the prefix, add the pair as the next code, and
			// start again from the index.
			writeCode(out, bits, prefix);
			dict.put(prefix << 8 | idx[i], next++);
			// Code size grows once next passes 1 << size, e.g. from 3 to 4 bits when next becomes
			// 9.
			if (next > 1 << bits[2]) bits[2]++;
			prefix = idx[i];
		}
		// The last prefix and the end code close the stream; no clear is sent after the first.
		writeCode(out, bits, prefix);
		writeCode(out, bits, clear + 1);
		// Bits left in the accumulator form a final partial byte.
		if (bits[1] > 0) out.write(bits[0]);
		return out.toByteArray();
	}

	private static void writeCode(ByteArrayOutputStream out, int[] bits, int code) {
		// Places the code above the bits already waiting, then emits each whole byte, low byte
		// first.
		bits[0] |= code << bits[1];
		for (bits[1] += bits[2]; bits[1] >= 8; bits[1] -= 8, bits[0] >>>= 8) out.write(bits[0] & 0xFF);
	}

	private static int tableBits(int[] table) {
		// log2(length) − 1, the size field GIF stores, e.g. 4 → 1 and 256 → 7; the tables here
		// have power-of-two lengths.
		return Integer.numberOfTrailingZeros(table.length) - 1;
	}

	private static void writeTable(ByteArrayOutputStream out, int[] table) {
		// Each colour as three bytes: red, green, blue.
		for (int rgb : table) out.writeBytes(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
	}

	private static void writeShort(ByteArrayOutputStream out, int value) {
		// Low byte first, as GIF stores all 16-bit values.
		out.write(value & 0xFF);
		out.write(value >> 8 & 0xFF);
	}

	/** An interface stub returning 0/false/null; glTexImage2D records the uploaded pixels. */
	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			// glTexImage2D's ninth argument is the pixel buffer.
			if (method.getName().equals("glTexImage2D")) {
				// duplicate().clear() spans the whole buffer from 0 without moving the caller's
				// position or limit; big-endian order makes each int read R, G, B, A as
				// 0xRRGGBBAA.
				ByteBuffer pixels = ((ByteBuffer) args[8]).duplicate().clear().order(ByteOrder.BIG_ENDIAN);
				int[] rgba = new int[pixels.remaining() / 4];
				pixels.asIntBuffer().get(rgba);
				uploads.add(rgba);
			}
			// Primitive return types need a value, because a proxy returning null for one throws
			// NullPointerException.
			Class<?> r = method.getReturnType();
			if (r == boolean.class) return false;
			if (r == int.class) return 0;
			if (r == float.class) return 0f;
			if (r == long.class) return 0L;
			return null;
		});
	}
}
