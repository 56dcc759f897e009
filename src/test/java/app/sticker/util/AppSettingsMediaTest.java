/*
 * Feeds the static decoding helpers of AppSettings with byte sequences built from container and
 * codec layouts, and checks both the values they derive and where parsing leaves the input. It
 * covers Opus, FLAC, Vorbis, SEI captions, subtitle chunks, ID3 tags and UTF-8 with string
 * escaping. Small builders assemble the inputs, and Track records what a TrackOutput receives so
 * the SEI test can compare bytes and times.
 */
package app.sticker.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.flac.VorbisComment;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.gms.internal.ads.g30;
import com.google.android.gms.internal.ads.i5_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media header and text helpers of AppSettings, fed with hand-made headers. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsMediaTest {
    private static ParsableByteArray bytes(int... values) {
        // Each value is cut down to its low 8 bits, so 0xFF is stored as -1.
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return new ParsableByteArray(data);
    }

    private static byte[] concat(byte[]... parts) {
        // Parts are joined in argument order.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    private static byte[] ints(ByteOrder order, int... values) {
        // Each int takes 4 bytes in the given order: the Vorbis fields below are little-endian and
        // the FLAC picture fields big-endian.
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4).order(order);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    @Test
    public void opusInitDataAndPacketDuration() {
        // An Opus identification header is 19 bytes, and bytes 10 and 11 hold the pre-skip
        // little-endian, here 0x0138 = 312 samples.
        byte[] head = new byte[19];
        head[10] = 0x38;
        head[11] = 0x01;
        List initData = AppSettings.buildOpusInitData(head);
        assertEquals(3, initData.size());
        // The second entry is the pre-skip as a native-order long in nanoseconds: 312 samples at
        // 48 kHz are 6.5 ms, or 6500000 ns.
        assertEquals(6500000L, ByteBuffer.wrap((byte[]) initData.get(1)).order(ByteOrder.nativeOrder()).getLong());
        // TOC byte 0xF8 is config 31, a 20 ms frame, with frame code 0 for one frame, giving 20000
        // us.
        assertEquals(20000L, AppSettings.getOpusPacketDuration((byte) 0xF8, (byte) 0));
        // Config 0 is 10 ms, and frame code 3 takes the frame count from the next byte, 5, so 5 x
        // 10 ms = 50000 us.
        assertEquals(50000L, AppSettings.getOpusPacketDuration((byte) 0x03, (byte) 5));
    }

    /**
     * CRC-8 with polynomial 0x07 and initial value 0, most significant bit first, the checksum
     * that ends a FLAC frame header.
     */
    private static int crc8(int... header) {
        int crc = 0;
        for (int value : header) {
            crc ^= value;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xFF : crc << 1 & 0xFF;
            }
        }
        return crc;
    }

    @Test
    public void flacFrameHeaderChecksFieldsAndCrc() {
        // A stream of fixed 4096-sample blocks at 44100 Hz with 2 channels of 16 bits.
        FlacStreamMetadata stream = new FlacStreamMetadata(4096, 4096, 0, 0, 44100, 2, 16, 0, new ArrayList<>(), new ArrayList<>());
        FlacFrameReader.SampleNumberHolder holder = new FlacFrameReader.SampleNumberHolder();
        // Sync 0xFFF8; 0xC9 gives block size code 12 (4096) and rate code 9 (44.1 kHz); 0x18 gives
        // stereo at 16 bits; 0x0A is frame number 10.
        int crc = crc8(0xFF, 0xF8, 0xC9, 0x18, 0x0A);
        assertTrue(AppSettings.checkFlacFrameHeader(bytes(0xFF, 0xF8, 0xC9, 0x18, 0x0A, crc), stream, 0xFFF8, holder));
        // A fixed-block stream numbers frames, so the first sample is 10 x 4096 = 40960.
        assertEquals(40960L, holder.sampleNumber);
        // Any change to the CRC byte fails the check.
        assertFalse(AppSettings.checkFlacFrameHeader(bytes(0xFF, 0xF8, 0xC9, 0x18, 0x0A, crc ^ 1), stream, 0xFFF8, holder));
        // A mono channel assignment in a stereo stream.
        assertFalse(AppSettings.checkFlacFrameHeader(bytes(0xFF, 0xF8, 0xC9, 0x08, 0x0A, crc), stream, 0xFFF8, holder));
    }

    @Test
    public void flacBlockSizesAndSeekTable() {
        // Codes 2 to 5 mean 576 << (code - 2): 576 << 1 = 1152.
        assertEquals(1152, AppSettings.getFlacBlockSize(3, null));
        // Codes 8 to 15 mean 256 << (code - 8): 256 << 4 = 4096.
        assertEquals(4096, AppSettings.getFlacBlockSize(12, null));
        // Code 0 is reserved and gives -1.
        assertEquals(-1, AppSettings.getFlacBlockSize(0, null));
        ParsableByteArray extra = bytes(0x01, 0x00);
        // Code 7 reads a 16-bit value from the extra bytes and adds one: 0x0100 + 1 = 257, and the
        // position moves on by 2.
        assertEquals(257, AppSettings.getFlacBlockSize(7, extra));
        assertEquals(2, extra.getPosition());
        // A seek point is 18 bytes: sample number, byte offset and a 2-byte sample count.
        byte[] point = ByteBuffer.allocate(18).putLong(4096).putLong(1234).array();
        // Sample number -1 marks a placeholder point, which the parser drops.
        byte[] placeholder = ByteBuffer.allocate(18).putLong(-1).array();
        // Block header of type 3 with a 24-bit length of 36 bytes, two points; 0x7F is a trailing
        // byte outside the block.
        byte[] block = concat(new byte[]{3, 0, 0, 36}, point, placeholder, new byte[]{0x7F});
        ParsableByteArray data = new ParsableByteArray(block);
        FlacStreamMetadata.SeekTable table = AppSettings.parseSeekTable(data);
        assertArrayEquals(new long[]{4096}, table.pointSampleNumbers);
        assertArrayEquals(new long[]{1234}, table.pointOffsets);
        // Parsing stops at 4 + 36 = 40, leaving the trailing byte unread.
        assertEquals(40, data.getPosition());
    }

    @Test
    public void vorbisHeadersAndComments() throws Exception {
        byte[] vorbis = "vorbis".getBytes();
        // The packet type byte is followed by the six ASCII letters vorbis.
        assertTrue(AppSettings.checkVorbisHeader(1, new ParsableByteArray(concat(new byte[]{1}, vorbis)), false));
        // With the last flag true, a wrong signature returns false instead of throwing.
        assertFalse(AppSettings.checkVorbisHeader(1, new ParsableByteArray(concat(new byte[]{1}, "vorbiz".getBytes())), true));
        // With the last flag false, a type mismatch (5 expected, 1 found) throws ParserException.
        assertThrows(ParserException.class, () -> AppSettings.checkVorbisHeader(5, new ParsableByteArray(concat(new byte[]{1}, vorbis)), false));
        // Type 3 and the signature; vendor length 2 and vendor xy; comment count 1; comment length
        // 5 and the comment; then a framing byte of 1.
        byte[] header = concat(new byte[]{3}, vorbis, ints(ByteOrder.LITTLE_ENDIAN, 2), "xy".getBytes(),
                ints(ByteOrder.LITTLE_ENDIAN, 1, 5), "A=b=c".getBytes(), new byte[]{1});
        g30 comments = AppSettings.parseCommentsHeader(new ParsableByteArray(header), true, true);
        assertEquals("xy", comments.vendor);
        // The comment is kept whole, and splitting at = is left to parseVorbisComments.
        assertArrayEquals(new String[]{"A=b=c"}, comments.comments);
        // With both flags true, a zero framing byte makes the header invalid.
        header[header.length - 1] = 0;
        assertThrows(ParserException.class, () -> AppSettings.parseCommentsHeader(new ParsableByteArray(header), true, true));

        // Picture type 3; MIME length 9 and the MIME type; description length 0; width 1; height
        // 1; depth 32; colour count 0; data length 2; then the two data bytes.
        byte[] picture = concat(ints(ByteOrder.BIG_ENDIAN, 3, 9), "image/png".getBytes(), ints(ByteOrder.BIG_ENDIAN, 0, 1, 1, 32, 0, 2), new byte[]{7, 8});
        // Keys split at the first = only, so TITLE keeps a=b; the entry without = is skipped, and
        // AAAA decodes to three zero bytes that give no picture.
        Metadata metadata = AppSettings.parseVorbisComments(Arrays.asList("TITLE=a=b", "broken",
                "METADATA_BLOCK_PICTURE=" + Base64.encodeToString(picture, Base64.NO_WRAP), "METADATA_BLOCK_PICTURE=AAAA"));
        assertEquals(2, metadata.length());
        assertEquals("a=b", ((VorbisComment) metadata.get(0)).value);
        assertArrayEquals(new byte[]{7, 8}, ((PictureFrame) metadata.get(1)).pictureData);
        // When no entry survives, null is returned instead of empty Metadata.
        assertNull(AppSettings.parseVorbisComments(Collections.singletonList("broken")));
    }

    /** Collects what a track receives. */
    private static final class Track implements TrackOutput {
        /**
         * Sample payload bytes, joined in the order they arrive.
         */
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        /**
         * Time stamp of each sampleMetadata call.
         */
        final List<Long> times = new ArrayList<>();

        @Override
        public void format(Format format) {
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
            // Only the ParsableByteArray overload is expected, so this one fails the test if it is
            // reached.
            throw new UnsupportedOperationException();
        }

        @Override
        public void sampleData(ParsableByteArray source, int length, int sampleDataPart) {
            byte[] bytes = new byte[length];
            source.readBytes(bytes, 0, length);
            data.writeBytes(bytes);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            times.add(timeUs);
        }
    }

    @Test
    public void seiCaptionsReachEveryOutput() {
        Track first = new Track();
        Track second = new Track();
        // One 16-byte caption message with two 3-byte caption pairs, then a second message whose
        // declared size runs past the end, then the stop byte.
        ParsableByteArray sei = bytes(4, 16, 181, 0, 49, 0x47, 0x41, 0x39, 0x34, 3, 0x42, 0xFF, 0xFC, 1, 2, 0xFC, 3, 4,
                4, 40, 0x80);
        // The caption bytes and the time go to every output given.
        AppSettings.parseSeiMessages(1000, sei, new TrackOutput[]{first, second});
        for (Track track : new Track[]{first, second}) {
            assertArrayEquals(new byte[]{(byte) 0xFC, 1, 2, (byte) 0xFC, 3, 4}, track.data.toByteArray());
            assertEquals(Collections.singletonList(1000L), track.times);
        }
        // The oversized trailing message ends parsing at the buffer limit instead of failing.
        assertEquals(sei.limit(), sei.getPosition());

        // provider 47 puts a length byte after the user data type code
        Track direct = new Track();
        AppSettings.parseSeiMessages(2000, bytes(4, 13, 181, 0, 47, 3, 10, 0x42, 0xFF, 0xFC, 5, 6, 0xFC, 7, 8, 0x80),
                new TrackOutput[]{direct});
        assertArrayEquals(new byte[]{(byte) 0xFC, 5, 6, (byte) 0xFC, 7, 8}, direct.data.toByteArray());
    }

    @Test
    public void cueChunksLastUntilTheNextEvent() {
        // One cue is shown from time 0, and the subtitle reports it only at that exact time.
        List<Cue> cues = Collections.singletonList(new Cue.Builder().setText("hi").build());
        long[] times = {0, 2000000};
        Subtitle subtitle = new Subtitle() {
            public int getNextEventTimeIndex(long timeUs) {
                return 0;
            }

            public int getEventTimeCount() {
                return times.length;
            }

            public long getEventTime(int index) {
                return times[index];
            }

            public List<Cue> getCues(long timeUs) {
                return timeUs == times[0] ? cues : Collections.emptyList();
            }
        };
        List<i5_2> chunks = new ArrayList<>();
        // A chunk lasts from its event time to the next one, 2000000 - 0 = 2000000 us, and the
        // last event with no cues adds no chunk.
        AppSettings.emitChunks(subtitle, chunk -> chunks.add((i5_2) chunk));
        assertEquals(1, chunks.size());
        assertEquals(cues, chunks.get(0).cues);
        assertEquals(2000000L, chunks.get(0).durationUs);
        // An event time equal to the one before it makes emitChunks throw.
        times[1] = 0;
        assertThrows(IllegalStateException.class, () -> AppSettings.emitChunks(subtitle, chunk -> { }));
    }

    @Test
    public void id3MetadataIsExtractedOrSkipped() throws Exception {
        // An ID3v2.4 header with synchsafe size 13, then one TIT2 frame of 3 bytes: encoding 3
        // (UTF-8) and the text Hi.
        byte[] tag = {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 13, 'T', 'I', 'T', '2', 0, 0, 0, 3, 0, 0, 3, 'H', 'i'};
        // The input reads the array from position 0 with its full length known.
        Metadata metadata = AppSettings.extractMetadata(new DefaultExtractorInput(new ByteArrayInputStream(tag)::read, 0, tag.length), true);
        assertEquals("Hi", ((TextInformationFrame) metadata.get(0)).values.get(0));
        // With the flag false, the tag is skipped and null comes back.
        assertNull(AppSettings.extractMetadata(new DefaultExtractorInput(new ByteArrayInputStream(tag)::read, 0, tag.length), false));
    }

    @Test
    public void utf8DecodersAndEscaping() throws Exception {
        char[] out = new char[2];
        // E2 82 AC is the three-byte form of U+20AC.
        AppSettings.decodeThreeByteUtf8((byte) 0xE2, (byte) 0x82, (byte) 0xAC, out, 0);
        assertEquals('\u20AC', out[0]);
        // E0 80 80 is an overlong form and is rejected.
        assertThrows(InvalidProtocolBufferException.class, () -> AppSettings.decodeThreeByteUtf8((byte) 0xE0, (byte) 0x80, (byte) 0x80, out, 0));
        // F0 9F 98 80 is U+1F600, written as the surrogate pair D83D DE00 into both slots.
        AppSettings.decodeFourByteUtf8((byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x80, out, 0);
        assertArrayEquals(new char[]{'\uD83D', '\uDE00'}, out);
        // F4 90 80 80 would exceed U+10FFFF and is rejected.
        assertThrows(InvalidProtocolBufferException.class, () -> AppSettings.decodeFourByteUtf8((byte) 0xF4, (byte) 0x90, (byte) 0x80, (byte) 0x80, out, 0));
        // Quote, newline and backslash get backslash escapes, byte 200 becomes octal 310 (3 x 64 +
        // 1 x 8 + 0), and a stays as it is.
        assertEquals("\\\"\\n\\310a\\\\", AppSettings.escapeString(ByteString.copyFrom(new byte[]{'"', '\n', (byte) 200, 'a', '\\'})));
    }
}
