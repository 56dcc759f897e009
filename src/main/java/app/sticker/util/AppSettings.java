/*
 * Gathers static helpers that parse media container data, validate sticker packs, parse
 * font-family XML, guard WorkManager enqueues and resume coroutines, plus three instance methods
 * that adjust a view's alpha and flags. Several helpers feed one another: parseSeiMessages hands
 * caption payloads to parseCaptionsData, checkFlacFrameHeader reads block sizes through
 * getFlacBlockSize, parseFontFamily relies on skipElement and loadByteArrayLists, and
 * validateStickerPack calls isHttpOrHttpsUrl, isUrlHostMatching and checkFrameDurations. Mutable
 * static fields hold shared state: the chosen Custom Tabs package, the transition-alpha flag and
 * the reflected view-flags field, each set on first use without locking. The byte parsers read
 * from the ParsableByteArray they are given and advance its position, so callers see the position
 * after the last byte consumed.
 */
package app.sticker.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.util.Xml;
import android.view.View;
import android.webkit.URLUtil;

import androidx.core.provider.FontRequest;
import androidx.work.impl.WorkDatabase;

import com.google.common.base.MoreObjects;
import com.facebook.animated.webp.WebPImage;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder;
import com.google.android.exoplayer2.extractor.Id3Peeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata.SeekTable;
import com.google.common.base.Charsets;
import com.google.android.gms.internal.ads.g30;
import com.google.android.gms.internal.ads.he0;
import com.google.android.gms.internal.ads.hn1;
import com.google.android.gms.internal.ads.i5_2;
import com.google.android.gms.internal.ads.i6_2;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.metadata.flac.VorbisComment;
import com.google.protobuf.ByteString;
import com.google.android.gms.internal.ads.mq1;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.gms.internal.ads.sv0;
import com.google.android.gms.internal.ads.uz;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParserException;

import backend.Helpers;
import kotlin.jvm.functions.Function1;
import checks.Preconditions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.drawable.ArrayDrawable;
import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.ProviderResourceEntry;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import kotlin.collections.CollectionsKt;
import androidx.work.impl.model.WorkSpecDao;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import model.Sticker;
import model.StickerPack;
import androidx.core.R;
import com.google.android.exoplayer2.util.Consumer;
import kotlinx.coroutines.internal.Symbol;
import kotlin.text.StringsKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import androidx.work.Configuration;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import ok.i.figurinhasboanoite.utils.PackUtils;

/**
 * The three view methods are the only instance methods, and they work through static fields, so
 * all instances share one fallback flag and one reflected field.
 */
public abstract class AppSettings {
    public static StickerPack stickerPack;
    /**
     * Cache filled by getPreferredBrowserPackage. Null means either not yet resolved or nothing
     * suitable was found, so a null value makes the next call query the package manager again.
     */
    public static String customTabsPackageName;

    public static final sv0 objectPool = new sv0(8);

    public static final he0 fallbackBuffer = new he0(0);
    public static final he0 defaultBuffer = new he0(21);

    public static final mq1 sizeCache = new mq1(12);

    public static final Symbol undefinedMarker = new Symbol("UNDEFINED");
    public static final Symbol reusableClaimedMarker = new Symbol("REUSABLE_CLAIMED");

    /**
     * Starts true and is cleared for good the first time a transition-alpha call throws
     * NoSuchMethodError; getViewAlpha and setViewAlpha both read and clear this same flag.
     */
    public static boolean alphaApiAvailable = true;
    /**
     * Looked up by reflection at most once; if the lookup fails it stays null and setViewFlags
     * then writes nothing.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldFetched;

    public static ArrayList cachedList;

    /**
     * Builds three initialization entries: the raw header, the pre-skip converted to nanoseconds,
     * and a fixed 80000000 value, both longs written in native byte order.
     */
    public static ArrayList buildOpusInitData(byte[] opusHead) {
        // Pre-skip is the little-endian 16-bit value at bytes 10 and 11, so the header must hold
        // at least 12 bytes or this throws ArrayIndexOutOfBoundsException.
        long preSkipSamples = (opusHead[11] & 0xFF) << 8 | opusHead[10] & 0xFF;
        ArrayList initData = new ArrayList<>(3);
        initData.add(opusHead);
        // Converts samples to nanoseconds at 48000 samples per second, multiplying before dividing
        // to keep precision; for example 312 samples give 312 * 1000000000 / 48000 = 6500000. Even
        // the largest pre-skip, 65535, fits easily in a long after the multiply.
        long preSkipNanos = preSkipSamples * 1000000000L / 48000L;
        initData.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
        initData.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return initData;
    }

    /**
     * Size 0 returns the shared immutable empty list, so a caller that will add elements must not
     * pass 0; any other size gets a new ArrayList with that initial capacity.
     */
    public static List createList(int size) {
        return (size == 0) ? Collections.emptyList() : new ArrayList<>(size);
    }

    /**
     * Reads the Opus table-of-contents byte: the low two bits choose the frame count and the top
     * five bits (config) choose the per-frame duration, and the result is their product.
     */
    public static long getOpusPacketDuration(byte data0, byte data1) {
        int samplesPerFrame;
        int toc = data0 & 0xFF;
        int frameMode = toc & 3;
        if (frameMode == 0) {
            samplesPerFrame = 1;
        } else if (frameMode == 1 || frameMode == 2) {
            samplesPerFrame = 2;
        } else {
            // Code 3 packets store the frame count in the low six bits of the second byte, which
            // is the only case where data1 is read.
            samplesPerFrame = data1 & 0x3F;
        }
        // Example: toc 0x78 gives config 15 and frame code 0, so one frame; config 12 to 15 uses
        // 10000 << (bandwidth & 1) with bandwidth 3, giving 20000. Config 16 and up gives 2500 to
        // 20000; below 12 it gives 10000, 20000, 40000 or 60000.
        int config = toc >> 3;
        int bandwidth = config & 3;
        return (long) samplesPerFrame * (config >= 16 ? 2500 << bandwidth
                : config >= 12 ? 10000 << (bandwidth & 1) : bandwidth == 3 ? 60000 : 10000 << bandwidth);
    }

    /**
     * Checks field by field that the bytes at the current position form a FLAC frame header
     * consistent with the stream metadata, storing the decoded first sample number in
     * sampleNumberHolder and returning false at the first mismatch. Reads move the position
     * forward whether it succeeds or not, so a caller probing several offsets must restore the
     * position itself.
     */
    public static boolean checkFlacFrameHeader(ParsableByteArray data, FlacStreamMetadata streamMetadata, int frameStartMarker, SampleNumberHolder sampleNumberHolder) {
        int frameStartPosition = data.getPosition();
        long frameHeaderBytes = data.readUnsignedInt();
        // The top 16 bits carry the sync code plus the blocking-strategy bit and must equal
        // frameStartMarker exactly.
        long syncAndStrategy = frameHeaderBytes >>> 16;
        if (syncAndStrategy != frameStartMarker) {
            return false;
        }
        // When the low bit is set, block size is variable and the coded number is already a sample
        // number; otherwise it is a frame number that gets scaled by the maximum block size below.
        boolean isBlockSizeVariable = (syncAndStrategy & 1L) == 1L;
        // These shifts only move each field to bit 0; the masks applied later select it, e.g.
        // blockSizeBits & 0xF is bits 12 to 15 of the header word.
        long blockSizeBits = frameHeaderBytes >> 12;
        long sampleRateBits = frameHeaderBytes >> 8;
        long sampleSizeBits = frameHeaderBytes >> 1;
        long reservedBit = frameHeaderBytes & 1L;
        int channelAssignment = (int) (frameHeaderBytes >> 4 & 0xFL);
        // Keys 0 to 7 mean independent channels and must equal the channel count minus one; keys 8
        // to 10 are stereo modes that need exactly two channels; 11 and above fail.
        if (channelAssignment <= 7 ? channelAssignment == streamMetadata.channels - 1
                : channelAssignment <= 10 && streamMetadata.channels == 2) {
            int bitsPerSampleKey = (int) (sampleSizeBits & 7L);
            // Sample-size key 0 defers to the stream metadata, so only a nonzero key has to match;
            // the reserved bit must be clear.
            if ((bitsPerSampleKey == 0 || bitsPerSampleKey == streamMetadata.bitsPerSampleLookupKey) && reservedBit != 1L) {
                boolean sampleNumberRead = false;
                try {
                    // A malformed variable-length number throws NumberFormatException, which is
                    // absorbed here and ends in a plain false result.
                    long codedNumber = data.readUtf8EncodedLong();
                    // Example with fixed blocks: frame number 3 and maxBlockSizeSamples 4096 give
                    // sample number 12288.
                    sampleNumberHolder.sampleNumber = isBlockSizeVariable ? codedNumber : codedNumber * streamMetadata.maxBlockSizeSamples;
                    sampleNumberRead = true;
                } catch (NumberFormatException ignored) {
                }
                if (sampleNumberRead) {
                    // Keys 6 and 7 consume one or two extra bytes here, which must happen after
                    // the coded number and before the sample-rate bytes to follow header order.
                    int blockSize = getFlacBlockSize((int) (blockSizeBits & 0xFL), data);
                    if (blockSize != -1 && blockSize <= streamMetadata.maxBlockSizeSamples) {
                        int sampleRateKey = (int) (sampleRateBits & 0xFL);
                        // Key 0 takes the rate from stream metadata, so nothing is compared.
                        if (sampleRateKey != 0) {
                            if (sampleRateKey <= 11) {
                                if (sampleRateKey != streamMetadata.sampleRateLookupKey) {
                                    return false;
                                }
                            } else {
                                int sampleRate = streamMetadata.sampleRate;
                                // Keys 12 to 14 store the rate in trailing bytes: 12 in kHz in one
                                // byte, 13 in Hz in two bytes, 14 in tens of Hz in two bytes; 15
                                // fails. Example: key 14 with value 4410 matches a 44100 rate.
                                if (sampleRateKey == 12) {
                                    if (data.readUnsignedByte() * 1000 != sampleRate) {
                                        return false;
                                    }
                                } else {
                                    if (sampleRateKey > 14) {
                                        return false;
                                    }
                                    int value = data.readUnsignedShort();
                                    if ((sampleRateKey == 14 ? value * 10 : value) != sampleRate) {
                                        return false;
                                    }
                                }
                            }
                        }
                        // The CRC byte follows every field read so far, which is why its position
                        // minus one bounds the bytes being checked.
                        int expectedCrc = data.readUnsignedByte();
                        int position = data.getPosition();
                        byte[] bytes = data.getData();
                        int crcEnd = position - 1;
                        // CRC-8 over the header bytes, excluding the CRC byte itself
                        int crc = 0;
                        // frameStartPosition doubles as the loop cursor, feeding one byte at a
                        // time into the running CRC.
                        for (; frameStartPosition < crcEnd; frameStartPosition++) {
                            crc = Util.crc8(bytes, frameStartPosition, frameStartPosition + 1, crc);
                        }
                        if (expectedCrc == crc) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Expects at least 7 bytes: a packet-type byte equal to headerType followed by the six
     * characters of 'vorbis'. With quiet true each failure returns false; otherwise each throws
     * ParserException with its own message.
     */
    public static boolean checkVorbisHeader(int headerType, ParsableByteArray header, boolean quiet) throws ParserException {
        int length = header.bytesLeft();
        if (length < 7) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer("too short header: " + length, null);
            }
            return false;
        }
        if (header.readUnsignedByte() != headerType) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer("expected header type ".concat(String.valueOf(Integer.toHexString(headerType))), null);
            }
            return false;
        }
        // The && chain stops at the first mismatching byte, so on failure the position is left
        // just after that byte rather than after all six.
        if (header.readUnsignedByte() == 118 && header.readUnsignedByte() == 111 && header.readUnsignedByte() == 114
                && header.readUnsignedByte() == 98 && header.readUnsignedByte() == 105 && header.readUnsignedByte() == 115) {
            return true;
        }
        if (!quiet) {
            throw ParserException.createForMalformedContainer("expected characters 'vorbis'", null);
        }
        return false;
    }

    /**
     * Maps the 4-bit block-size key to a sample count: 1 gives 192, 2 to 5 give 576, 1152, 2304
     * and 4608, and 8 to 15 give 256 up to 32768. Keys 6 and 7 read an 8- or 16-bit value stored
     * minus one from data, advancing its position; 0 or any out-of-range key gives -1.
     */
    public static int getFlacBlockSize(int blockSizeKey, ParsableByteArray data) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeKey - 2);
            case 6:
                return data.readUnsignedByte() + 1;
            case 7:
                return data.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }

    /**
     * Merges the map entries for names into style through b. With style null, one name returns the
     * map entry itself (possibly null), several names are merged into a new i6_2, and a null or
     * empty array gives null. With style non-null the entries are merged into it and that same
     * object is returned, unchanged when names is null or empty.
     */
    public static i6_2 collectByNames(i6_2 style, String[] names, Map styleMap) {
        int i = 0;
        if (style == null) {
            if (names == null) {
                return null;
            }
            int length = names.length;
            if (length == 1) {
                return (i6_2) styleMap.get(names[0]);
            }
            if (length > 1) {
                i6_2 combined = new i6_2();
                for (; i < length; i++) {
                    combined.b((i6_2) styleMap.get(names[i]));
                }
                return combined;
            }
        } else {
            if (names != null && names.length == 1) {
                style.b((i6_2) styleMap.get(names[0]));
                return style;
            }
            if (names != null) {
                int length = names.length;
                if (length > 1) {
                    for (; i < length; i++) {
                        style.b((i6_2) styleMap.get(names[i]));
                    }
                }
            }
        }
        return style;
    }

    /**
     * Counts the work requests with content URI triggers in the continuation and in every parent
     * chain, adds the count already in the database, and throws IllegalArgumentException when the
     * sum exceeds the configured limit. The database query asserts it is off the main thread, so
     * this must be called from a background thread.
     */
    public static final void enforceContentUriWorkerLimit(WorkDatabase workDatabase, Configuration configuration, WorkContinuationImpl continuation) {
        Preconditions.checkParameterNotNull(configuration, "configuration");
        Preconditions.checkParameterNotNull(continuation, "continuation");
        ArrayList pending = CollectionsKt.arrayListOf(new WorkContinuationImpl[]{continuation});
        int alreadyEnqueued = 0;
        int newCount = 0;
        while (!pending.isEmpty()) {
            if (pending.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // pending is used as a stack: the last continuation is popped on each turn, and its
            // parents are pushed so their work is counted too.
            WorkContinuationImpl current = (WorkContinuationImpl) pending.remove(CollectionsKt.getLastIndex(pending));
            List work = current.getWork();
            Preconditions.checkExpressionNotNull(work, "current.work");
            Iterable iterable = (Iterable) work;
            int count;
            // Empty work lists skip iteration; otherwise each request whose constraints report
            // content URI triggers adds one to count.
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                count = 0;
            } else {
                count = 0;
                for (WorkRequest request : (Iterable<WorkRequest>) iterable) {
                    // The ++count < 0 test trips only if the int count wraps past
                    // Integer.MAX_VALUE.
                    if (request.getWorkSpec().constraints.hasContentUriTriggers() && ++count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            newCount += count;
            if (current.getParents() != null) {
                pending.addAll(current.getParents());
            }
        }
        // With no new triggered work the limit cannot be exceeded, so the database is not touched.
        if (newCount == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        // Counts stored work specs that have non-empty content URI triggers and whose state is not
        // 2, 3 or 5.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)", 0);
        RoomDatabase database = workDatabase;
        database.assertNotMainThread();
        Cursor cursor = queryCursor(database, query);
        // Cursor and query are released in finally even when reading fails; an empty cursor leaves
        // alreadyEnqueued at 0.
        try {
            if (cursor.moveToFirst()) {
                alreadyEnqueued = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            query.release();
        }
        int limit = configuration.getContentUriTriggerWorkersLimit();
        // Example: limit 8 with 7 already enqueued and 2 new gives 9 > 8 and throws; reaching the
        // limit exactly is allowed.
        if (alreadyEnqueued + newCount > limit) {
            throw new IllegalArgumentException(Helpers.appendIntAndString(Helpers.newBuilder5("Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ",
                    limit, ";\nalready enqueued count: ", alreadyEnqueued, ";\ncurrent enqueue operation count: "), newCount,
                    ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."));
        }
    }

    /**
     * Throws on the first frame whose duration is below 8, naming the pack identifier and file so
     * the sticker can be found; an empty array passes.
     */
    public static void checkFrameDurations(int[] frameDurations, String identifier, String fileName) {
        for (int duration : frameDurations) {
            if (!(duration >= 8)) {
                String message = "Animated sticker frame duration limit is 8, sticker pack identifier: " + identifier
                        + ", filename: " + fileName;
                throw new IllegalStateException(message.toString());
            }
        }
    }

    /**
     * Null is ignored and an IOException from close is swallowed; any other exception still
     * propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and returns the total byte count. With
     * closeStreams true both streams are closed in finally, also when reading or writing throws; a
     * read of 0 bytes just loops again.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean closeStreams) throws IOException {
        byte[] buffer = new byte[1024];
        long total = 0;
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    return total;
                }
                total += (long) read;
                outputStream.write(buffer, 0, read);
            }
        } finally {
            if (closeStreams) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }

    /**
     * Decodes one three-byte UTF-8 sequence into a single char at resultPos. Bytes are signed, so
     * -32 is 0xE0 and -96 is 0xA0: after an 0xE0 lead the second byte must be at least 0xA0 to
     * exclude overlong forms, and after 0xED it must be below 0xA0 to exclude surrogate code
     * points.
     */
    public static void decodeThreeByteUtf8(byte byte1, byte byte2, byte byte3, char[] resultArr, int resultPos) throws InvalidProtocolBufferException {
        if (isNotUtf8Continuation(byte2) || ((byte1 == -32 && byte2 < -96) || ((byte1 == -19 && byte2 >= -96) || isNotUtf8Continuation(byte3)))) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
        // Example: E2 82 AC gives (2 << 12) | (2 << 6) | 44 = 0x20AC.
        resultArr[resultPos] = (char) (((byte1 & 15) << 12) | ((byte2 & 63) << 6) | (byte3 & 63));
    }

    /**
     * Continuation bytes are 0x80 to 0xBF, which as signed bytes are -128 to -65; any larger value
     * is not a continuation byte.
     */
    public static boolean isNotUtf8Continuation(byte b) {
        return b > -65;
    }

    /**
     * Depth-first search that unwraps forwarding drawables and walks array layers in index order,
     * returning the first AnimatedDrawable2 found; any other drawable type ends that branch with
     * null.
     */
    public static AnimatedDrawable2 findAnimationDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof AnimatedDrawable2) {
            return (AnimatedDrawable2) drawable;
        }
        if (drawable instanceof ForwardingDrawable) {
            return findAnimationDrawable(((ForwardingDrawable) drawable).getDrawable());
        }
        if (!(drawable instanceof ArrayDrawable)) {
            return null;
        }
        ArrayDrawable layeredDrawable = (ArrayDrawable) drawable;
        int length = layeredDrawable.getNumberOfLayers();
        for (int i = 0; i < length; i++) {
            AnimatedDrawable2 animationDrawable = findAnimationDrawable(layeredDrawable.getDrawable(i));
            if (animationDrawable != null) {
                return animationDrawable;
            }
        }
        return null;
    }

    /**
     * Advances to the first start tag (in XmlPullParser 2 is START_TAG, 1 END_DOCUMENT and 3
     * END_TAG) and requires it to be font-family. When authority, provider package and query are
     * all set it returns a provider entry and skips the body; otherwise it collects the child font
     * elements into a files entry and returns null when there are none.
     */
    public static FamilyResourceEntry parseFontFamily(XmlResourceParser xmlPullParser, Resources resources) throws IOException, XmlPullParserException {
        int next;
        do {
            next = xmlPullParser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        xmlPullParser.require(2, null, "font-family");
        if (xmlPullParser.getName().equals("font-family")) {
            // Indexes refer to the FontFamily styleable; fetch strategy defaults to 1 and timeout
            // to 500 when unset, and the TypedArray is recycled as soon as the values are copied
            // out.
            TypedArray familyAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.FontFamily);
            String authority = familyAttributes.getString(0);
            String providerPackage = familyAttributes.getString(4);
            String query = familyAttributes.getString(5);
            int certificatesResId = familyAttributes.getResourceId(1, 0);
            int fetchStrategy = familyAttributes.getInteger(2, 1);
            int fetchTimeout = familyAttributes.getInteger(3, 500);
            String systemFontFamilyName = familyAttributes.getString(6);
            familyAttributes.recycle();
            if (authority == null || providerPackage == null || query == null) {
                ArrayList fonts = new ArrayList();
                // Loops until the end tag that closes font-family, acting only on start tags.
                while (xmlPullParser.next() != 3) {
                    if (xmlPullParser.getEventType() == 2) {
                        if (xmlPullParser.getName().equals("font")) {
                            TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.FontFamilyFont);
                            // Each font attribute is read from the higher index when present, else
                            // from its lower-index alternative; defaults are weight 400, not
                            // italic and ttc index 0.
                            int weightIndex = fontAttributes.hasValue(8) ? 8 : 1;
                            int weight = fontAttributes.getInt(weightIndex, 400);
                            int styleIndex = fontAttributes.hasValue(6) ? 6 : 2;
                            boolean italic = fontAttributes.getInt(styleIndex, 0) == 1;
                            int ttcIndexIndex = 9;
                            if (!fontAttributes.hasValue(9)) {
                                ttcIndexIndex = 3;
                            }
                            int variationSettingsIndex = 7;
                            if (!fontAttributes.hasValue(7)) {
                                variationSettingsIndex = 4;
                            }
                            String variationSettings = fontAttributes.getString(variationSettingsIndex);
                            int ttcIndex = fontAttributes.getInt(ttcIndexIndex, 0);
                            int fontIndex = fontAttributes.hasValue(5) ? 5 : 0;
                            int fontResId = fontAttributes.getResourceId(fontIndex, 0);
                            String fileName = fontAttributes.getString(fontIndex);
                            fontAttributes.recycle();
                            // Any nested elements inside a font tag are skipped up to the font's
                            // own end tag.
                            while (xmlPullParser.next() != 3) {
                                skipElement(xmlPullParser);
                            }
                            fonts.add(new FontFileResourceEntry(fileName, weight, italic, variationSettings, ttcIndex, fontResId));
                        } else {
                            skipElement(xmlPullParser);
                        }
                    }
                }
                if (!fonts.isEmpty()) {
                    return new FontFamilyFilesResourceEntry((FontFileResourceEntry[]) fonts.toArray(new FontFileResourceEntry[0]));
                }
            } else {
                while (xmlPullParser.next() != 3) {
                    skipElement(xmlPullParser);
                }
                // Certificates come from loadByteArrayLists, where a zero resource id yields an
                // empty list.
                return new ProviderResourceEntry(new FontRequest(authority, providerPackage, query, loadByteArrayLists(resources, certificatesResId)), fetchStrategy, fetchTimeout, systemFontFamilyName);
            }
        } else {
            skipElement(xmlPullParser);
        }
        return null;
    }

    /**
     * Walks the SEI messages in seiBuffer and hands supported caption payloads to
     * parseCaptionsData. After each message the position is set to that message's end regardless
     * of how much the caption parser read, and a malformed message jumps to the limit, which ends
     * the loop.
     */
    public static void parseSeiMessages(long presentationTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
        while (true) {
            // One remaining byte cannot hold a message header, so the loop stops there.
            if (seiBuffer.bytesLeft() <= 1) {
                return;
            }
            // Payload type and size are each a sum of bytes, continued while a byte is 0xFF.
            int payloadType = 0;
            int typeByte;
            // Example: bytes FF 05 give 255 + 5 = 260; running out of bytes marks the value as -1.
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = seiBuffer.readUnsignedByte();
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = seiBuffer.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            int messageStart = seiBuffer.getPosition();
            int nextMessagePosition = messageStart + payloadSize;
            // A size of -1, or one that would run past the limit, is treated as malformed.
            if (payloadSize != -1 && payloadSize <= seiBuffer.limit() - messageStart) {
                // Only payload type 4 with at least 8 bytes is inspected, and only the country,
                // provider and user-data codes checked below lead to caption parsing.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = seiBuffer.readUnsignedByte();
                    int providerCode = seiBuffer.readUnsignedShort();
                    // Provider 49 carries a 4-byte user identifier that must equal a fixed
                    // constant; provider 47 instead has one extra byte that is skipped.
                    int userIdentifier = providerCode == 49 ? seiBuffer.readInt() : 0;
                    int userDataTypeCode = seiBuffer.readUnsignedByte();
                    if (providerCode == 47) {
                        seiBuffer.skipBytes(1);
                    }
                    boolean isSupportedCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                    if (providerCode == 49) {
                        isSupportedCaption &= userIdentifier == 1195456820;
                    }
                    if (isSupportedCaption) {
                        parseCaptionsData(presentationTimeUs, seiBuffer, outputs);
                    }
                }
            } else {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextMessagePosition = seiBuffer.limit();
            }
            seiBuffer.setPosition(nextMessagePosition);
        }
    }

    /**
     * Throws IllegalStateException naming the class when obj is null; otherwise does nothing.
     */
    public static void checkFieldSet(Object obj, Class cls) {
        if (obj == null) {
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
        }
    }

    /**
     * Writes the same caption bytes to every output as one sample at presentationTimeUs; nothing
     * is written when bit 64 of the first byte is clear.
     */
    public static void parseCaptionsData(long presentationTimeUs, ParsableByteArray source, TrackOutput[] outputs) {
        int firstByte = source.readUnsignedByte();
        if ((firstByte & 64) == 0) {
            return;
        }
        // The low five bits are the caption count at 3 bytes each, so a count of 2 makes a 6-byte
        // sample.
        int ccCount = firstByte & 31;
        source.skipBytes(1);
        int sampleStartPosition = source.getPosition();
        int outputCount = outputs.length;
        for (int i = 0; i < outputCount; i++) {
            int sampleSize = ccCount * 3;
            TrackOutput output = outputs[i];
            // Rewinding before each output lets every track receive identical bytes.
            source.setPosition(sampleStartPosition);
            output.sampleData(source, sampleSize);
            // The value -9223372036854775807 is rejected as a time; the sample is written with
            // flags 1, offset 0 and no crypto data.
            Assertions.checkArgument(presentationTimeUs != -9223372036854775807L);
            output.sampleMetadata(presentationTimeUs, 1, sampleSize, 0, null);
        }
    }

    /**
     * Must be called with the parser on a start tag; depth counts nested start and end tags and
     * the method returns once the matching end tag has been consumed.
     */
    public static void skipElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        int next;
        int depth = 1;
        while (depth > 0) {
            next = parser.next();
            if (next == 2) {
                depth++;
            } else if (next == 3) {
                depth--;
            }
        }
    }

    /**
     * Throws a malformed-container ParserException carrying message when condition is false.
     */
    public static void checkCondition(String message, boolean condition) throws ParserException {
        if (!condition) {
            throw ParserException.createForMalformedContainer(message, null);
        }
    }

    /**
     * Throws NullPointerException for null and otherwise has no effect.
     */
    public static void checkProvidesNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * True for the same reference, including both null; otherwise delegates to obj.equals, so null
     * against a non-null value gives false.
     */
    public static boolean safeEquals(Object obj, Object obj2) {
        return obj == obj2 || obj != null && obj.equals(obj2);
    }

    /**
     * Turns KEY=value strings into metadata entries, returning null when no entry could be built.
     */
    public static Metadata parseVorbisComments(List comments) {
        ArrayList entries = new ArrayList();
        for (int i = 0; i < comments.size(); i++) {
            String comment = (String) comments.get(i);
            // Split limit 2 keeps later '=' in the value: ARTIST=A=B gives key ARTIST and value
            // A=B, while a string with no '=' is logged and dropped.
            String[] keyAndValue = comment.split("=", 2);
            if (keyAndValue.length != 2) {
                Log.w("VorbisUtil", "Failed to parse Vorbis comment: ".concat(comment));
            } else if (keyAndValue[0].equals("METADATA_BLOCK_PICTURE")) {
                // Picture blocks are base64 text; bad base64 or a bad block raises a
                // RuntimeException, which is logged and the entry skipped.
                try {
                    byte[] decoded = Base64.decode(keyAndValue[1], 0);
                    entries.add(PictureFrame.fromPictureBlock(new ParsableByteArray(decoded)));
                } catch (RuntimeException e) {
                    Log.w("VorbisUtil", "Failed to parse vorbis picture", e);
                }
            } else {
                entries.add(new VorbisComment(keyAndValue[0], keyAndValue[1]));
            }
        }
        if (entries.isEmpty()) {
            return null;
        }
        return new Metadata(entries);
    }

    /**
     * Reads a Vorbis comment header: an optional type-3 header check, a length-prefixed vendor
     * string, a 32-bit little-endian comment count and that many length-prefixed UTF-8 strings,
     * then an optional framing byte whose low bit must be set.
     */
    public static g30 parseCommentsHeader(ParsableByteArray headerData, boolean hasMetadataHeader, boolean hasFramingBit) throws ParserException {
        if (hasMetadataHeader) {
            // Passing quiet false makes a bad header throw instead of being ignored.
            checkVorbisHeader(3, headerData, false);
        }
        String vendor = headerData.readString((int) headerData.readLittleEndianUnsignedInt(), Charsets.UTF_8);
        long commentCount = headerData.readLittleEndianUnsignedInt();
        String[] comments = new String[(int) commentCount];
        for (int i = 0; i < commentCount; i++) {
            comments[i] = headerData.readString((int) headerData.readLittleEndianUnsignedInt(), Charsets.UTF_8);
        }
        if (hasFramingBit && (headerData.readUnsignedByte() & 1) == 0) {
            throw ParserException.createForMalformedContainer("framing bit expected to be set", null);
        }
        return new g30(vendor, comments);
    }

    /**
     * Emits one i5_2 per event time that has cues, carrying the cues, the start time and the gap
     * to the next event time as its duration. Example: event times 0, 1000 and 2500 with cues at 0
     * and 1000 emit durations 1000 and 1500.
     */
    public static void emitChunks(Subtitle subtitle, Consumer output) {
        for (int i = 0; i < subtitle.getEventTimeCount(); i++) {
            long eventTime = subtitle.getEventTime(i);
            List cues = subtitle.getCues(eventTime);
            if (!cues.isEmpty()) {
                // Cues at the last event have no later time to end them, so this is treated as an
                // error.
                if (i == subtitle.getEventTimeCount() - 1) {
                    throw new IllegalStateException();
                }
                output.accept(new i5_2(cues, eventTime, subtitle.getEventTime(i + 1) - subtitle.getEventTime(i)));
            }
        }
    }

    /**
     * Reads a FLAC seek table block: one skipped header byte, a 24-bit length, then 18-byte points
     * of sample number, offset and 2 skipped bytes. Example: length 54 gives 3 points.
     */
    public static SeekTable parseSeekTable(ParsableByteArray data) {
        data.skipBytes(1);
        int length = data.readUnsignedInt24();
        long tableEnd = (long) data.getPosition() + length;
        int pointCount = length / 18;
        long[] sampleNumbers = new long[pointCount];
        long[] offsets = new long[pointCount];
        int i = 0;
        while (true) {
            if (i >= pointCount) {
                break;
            }
            long sampleNumber = data.readLong();
            // A sample number of -1 marks a placeholder; the arrays are cut to the points read so
            // far and no further points are parsed.
            if (sampleNumber == -1) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = data.readLong();
            data.skipBytes(2);
            i++;
        }
        // Skipping to tableEnd leaves the position after the whole block even when placeholders
        // ended parsing early or the length is not a multiple of 18.
        data.skipBytes((int) (tableEnd - data.getPosition()));
        return new SeekTable(sampleNumbers, offsets);
    }

    /**
     * Peeks ID3 data from dataSource; with decode false, NO_FRAMES_PREDICATE leaves frames
     * undecoded. A null or empty result becomes null.
     */
    public static Metadata extractMetadata(com.google.android.exoplayer2.extractor.ExtractorInput dataSource, boolean decode) throws IOException {
        Id3Decoder.FramePredicate ignoreId3Frame;
        if (decode) {
            ignoreId3Frame = null;
        } else {
            ignoreId3Frame = Id3Decoder.NO_FRAMES_PREDICATE;
        }
        final Metadata metadata = new Id3Peeker().peekId3Data(dataSource, ignoreId3Frame);
        if (metadata == null || metadata.length() == 0) {
            return null;
        }
        return metadata;
    }

    public static uz wrap(hn1 source) {
        return new uz(2, source);
    }

    /**
     * Checks a pack in a fixed order and throws IllegalStateException at the first rule broken, so
     * fixing one problem can reveal the next. Text fields come first, then optional links and
     * email, then the tray image and finally each sticker file, read through
     * PackUtils.readStickerAsset with the context's content resolver.
     */
    public static void validateStickerPack(final Context context, final StickerPack stickerPack) {
        final String identifier = stickerPack.identifier;
        // The double negation equals TextUtils.isEmpty, so null and empty identifiers both fail.
        if (!!TextUtils.isEmpty(identifier)) {
            throw new IllegalStateException("sticker pack identifier is empty".toString());
        }
        Integer identifierLength = identifier != null ? Integer.valueOf(identifier.length()) : null;
        Preconditions.checkNotNull(identifierLength);
        if (!(identifierLength.intValue() <= 128)) {
            throw new IllegalStateException("sticker pack identifier cannot exceed 128 characters".toString());
        }
        // matches() requires every character of the identifier to fall in this class; the '..'
        // sequence is refused separately below.
        Pattern identifierPattern = Pattern.compile("[\\w-.,'\\s]+");
        Preconditions.checkExpressionNotNull(identifierPattern, "compile(pattern)");
        Preconditions.checkParameterNotNull(identifier, "input");
        if (!identifierPattern.matcher(identifier).matches()) {
            throw new IllegalStateException((identifier + " contains invalid characters, allowed characters are a to z, A to Z, _ , ' - . and space character").toString());
        }
        if (!!StringsKt.contains(identifier, "..", false)) {
            throw new IllegalStateException((identifier + " cannot contain ..").toString());
        }
        final String publisher = stickerPack.publisher;
        if (!!TextUtils.isEmpty(publisher)) {
            throw new IllegalStateException("sticker pack publisher is empty, sticker pack identifier: ".concat(identifier).toString());
        }
        Integer publisherLength = publisher != null ? Integer.valueOf(publisher.length()) : null;
        Preconditions.checkNotNull(publisherLength);
        if (!(publisherLength.intValue() <= 128)) {
            throw new IllegalStateException(("sticker pack publisher cannot exceed 128 characters, sticker pack identifier: " + identifier).toString());
        }
        final String name = stickerPack.name;
        if (!!TextUtils.isEmpty(name)) {
            throw new IllegalStateException(("sticker pack name is empty, sticker pack identifier: " + identifier).toString());
        }
        Integer nameLength = name != null ? Integer.valueOf(name.length()) : null;
        Preconditions.checkNotNull(nameLength);
        if (!(nameLength.intValue() <= 128)) {
            throw new IllegalStateException(("sticker pack name cannot exceed 128 characters, sticker pack identifier: " + identifier).toString());
        }
        final String trayImageFile = stickerPack.trayImageFile;
        if (!!TextUtils.isEmpty(trayImageFile)) {
            throw new IllegalStateException(("sticker pack tray id is empty, sticker pack identifier:" + identifier).toString());
        }
        String playStoreLink = stickerPack.androidPlayStoreLink;
        // Empty or null links pass as TRUE; a non-empty link must parse as a URL, or
        // isHttpOrHttpsUrl throws, and must use the http or https scheme.
        Boolean playStoreLinkValid = !TextUtils.isEmpty(playStoreLink) ? playStoreLink != null ? Boolean.valueOf(isHttpOrHttpsUrl(playStoreLink)) : null : Boolean.TRUE;
        Preconditions.checkNotNull(playStoreLinkValid);
        if (!playStoreLinkValid.booleanValue()) {
            throw new IllegalStateException(("Make sure to include http or https in url links, android play store link is not a valid url: " + stickerPack.androidPlayStoreLink).toString());
        }
        String playStoreLink2 = stickerPack.androidPlayStoreLink;
        // The host must equal the expected host exactly, so a subdomain prefix fails.
        Boolean playStoreHostValid = !TextUtils.isEmpty(playStoreLink2) ? playStoreLink2 != null ? Boolean.valueOf(isUrlHostMatching(playStoreLink2, "play.google.com")) : null : Boolean.TRUE;
        Preconditions.checkNotNull(playStoreHostValid);
        if (!playStoreHostValid.booleanValue()) {
            throw new IllegalStateException("android play store link should use play store domain: play.google.com".toString());
        }
        String appStoreLink = stickerPack.iosAppStoreLink;
        Boolean appStoreLinkValid = !TextUtils.isEmpty(appStoreLink) ? appStoreLink != null ? Boolean.valueOf(isHttpOrHttpsUrl(appStoreLink)) : null : Boolean.TRUE;
        Preconditions.checkNotNull(appStoreLinkValid);
        if (!appStoreLinkValid.booleanValue()) {
            throw new IllegalStateException(("Make sure to include http or https in url links, ios app store link is not a valid url: " + stickerPack.iosAppStoreLink).toString());
        }
        String appStoreLink2 = stickerPack.iosAppStoreLink;
        Boolean appStoreHostValid = !TextUtils.isEmpty(appStoreLink2) ? appStoreLink2 != null ? Boolean.valueOf(isUrlHostMatching(appStoreLink2, "itunes.apple.com")) : null : Boolean.TRUE;
        Preconditions.checkNotNull(appStoreHostValid);
        if (!appStoreHostValid.booleanValue()) {
            throw new IllegalStateException("iOS app store link should use app store domain: itunes.apple.com".toString());
        }
        String licenseAgreementLink = stickerPack.licenseAgreementWebsite;
        Boolean licenseLinkValid = !TextUtils.isEmpty(licenseAgreementLink) ? licenseAgreementLink != null ? Boolean.valueOf(isHttpOrHttpsUrl(licenseAgreementLink)) : null : Boolean.TRUE;
        Preconditions.checkNotNull(licenseLinkValid);
        if (!licenseLinkValid.booleanValue()) {
            throw new IllegalStateException(("Make sure to include http or https in url links, license agreement link is not a valid url: " + licenseAgreementLink).toString());
        }
        String privacyPolicyLink = stickerPack.privacyPolicyWebsite;
        Boolean privacyLinkValid = !TextUtils.isEmpty(privacyPolicyLink) ? privacyPolicyLink != null ? Boolean.valueOf(isHttpOrHttpsUrl(privacyPolicyLink)) : null : Boolean.TRUE;
        Preconditions.checkNotNull(privacyLinkValid);
        if (!privacyLinkValid.booleanValue()) {
            throw new IllegalStateException(("Make sure to include http or https in url links, privacy policy link is not a valid url: " + privacyPolicyLink).toString());
        }
        String publisherWebsite = stickerPack.publisherWebsite;
        Boolean websiteValid = !TextUtils.isEmpty(publisherWebsite) ? publisherWebsite != null ? Boolean.valueOf(isHttpOrHttpsUrl(publisherWebsite)) : null : Boolean.TRUE;
        Preconditions.checkNotNull(websiteValid);
        if (!websiteValid.booleanValue()) {
            throw new IllegalStateException(("Make sure to include http or https in url links, publisher website link is not a valid url: " + publisherWebsite).toString());
        }
        String publisherEmail = stickerPack.publisherEmail;
        // An empty email passes; otherwise the platform email pattern must match the whole string.
        Boolean emailValid = !TextUtils.isEmpty(publisherEmail) ? publisherEmail != null ? Boolean.valueOf(Patterns.EMAIL_ADDRESS.matcher(publisherEmail).matches()) : null : Boolean.TRUE;
        Preconditions.checkNotNull(emailValid);
        if (!emailValid.booleanValue()) {
            throw new IllegalStateException(("publisher email does not seem valid, email is: " + publisherEmail).toString());
        }
        try {
            // The 51200-byte limit is inclusive; an empty tray name never reaches here because it
            // was rejected above.
            byte[] trayBytes = trayImageFile != null ? PackUtils.readStickerAsset(identifier, trayImageFile, context.getContentResolver()) : null;
            Integer trayBytesLength = trayBytes != null ? Integer.valueOf(trayBytes.length) : null;
            Preconditions.checkNotNull(trayBytesLength);
            if (!(((long) trayBytesLength.intValue()) <= 51200)) {
                throw new IllegalStateException(("tray image should be less than 50 KB, tray image file: " + trayImageFile).toString());
            }
            Bitmap trayBitmap = BitmapFactory.decodeByteArray(trayBytes, 0, trayBytes.length);
            // Height and width must each be within 24 to 512 pixels inclusive.
            if (!(trayBitmap.getHeight() <= 512 && trayBitmap.getHeight() >= 24)) {
                throw new IllegalStateException(("tray image height should between 24 and 512 pixels, current tray image height is " + trayBitmap.getHeight() + ", tray image file: " + trayImageFile).toString());
            }
            if (!(trayBitmap.getWidth() <= 512 && trayBitmap.getWidth() >= 24)) {
                throw new IllegalStateException(("tray image width should be between 24 and 512 pixels, current tray image width is " + trayBitmap.getWidth() + ", tray image file: " + trayImageFile).toString());
            }
        } catch (IOException e) {
            // Read failures are rethrown as IllegalStateException with the IOException kept as
            // cause.
            throw new IllegalStateException(Helpers.concat("Cannot open tray image, ", trayImageFile), e);
        }
        List<Sticker> list = stickerPack.stickers;
        Preconditions.checkNotNull(list);
        // Packs need between 3 and 30 stickers inclusive.
        if (!(list.size() >= 3 && list.size() <= 30)) {
            throw new IllegalStateException(("sticker pack sticker count should be between 3 to 30 inclusive, it currently has " + list.size() + ", sticker pack identifier: " + identifier).toString());
        }
        for (Sticker sticker : list) {
            // Each sticker needs 1 to 3 emojis and a file name before its file is read.
            if (!(sticker.emojis.size() <= 3)) {
                throw new IllegalStateException(("emoji count exceed limit, sticker pack identifier: " + identifier + ", filename: " + sticker.imageFileName).toString());
            }
            if (!(sticker.emojis.size() >= 1)) {
                throw new IllegalStateException(("To provide best user experience, please associate at least 1 emoji to this sticker, sticker pack identifier: " + identifier + ", filename: " + sticker.imageFileName).toString());
            }
            final String fileName = sticker.imageFileName;
            if (!!TextUtils.isEmpty(fileName)) {
                throw new IllegalStateException(("no file path for sticker, sticker pack identifier:" + identifier).toString());
            }
            try {
                byte[] stickerBytes = PackUtils.readStickerAsset(identifier, fileName, context.getContentResolver());
                boolean animated = stickerPack.animatedStickerPack;
                // Limits are 102400 bytes for static and 512000 for animated packs, both
                // inclusive; the message reports whole kilobytes by integer division.
                if (!animated && stickerBytes.length > 102400) {
                    throw new IllegalStateException("Static sticker should be less than 100 KB, current file is " + (stickerBytes.length / 1024) + " KB, sticker pack identifier: " + identifier + ", filename: " + fileName);
                }
                if (animated && stickerBytes.length > 512000) {
                    throw new IllegalStateException("Animated sticker should be less than 500 KB, current file is " + (stickerBytes.length / 1024) + " KB, sticker pack identifier: " + identifier + ", filename: " + fileName);
                }
                try {
                    // Every sticker must decode as a 512 by 512 WebP; an IllegalArgumentException
                    // from decoding is wrapped below with the file name.
                    WebPImage webPImage = WebPImage.createFromByteArray(stickerBytes, ImageDecodeOptions.defaults());
                    Preconditions.checkExpressionNotNull(webPImage, "createFromByteArray(stic\u2026DecodeOptions.defaults())");
                    if (webPImage.getHeight() != 512) {
                        throw new IllegalStateException("Sticker height should be 512, current height is " + webPImage.getHeight() + ", sticker pack identifier: " + identifier + ", filename: " + fileName);
                    }
                    if (webPImage.getWidth() != 512) {
                        throw new IllegalStateException("Sticker width should be 512, current width is " + webPImage.getWidth() + ", sticker pack identifier: " + identifier + ", filename: " + fileName);
                    }
                    // Animated packs need more than one frame, every frame at least 8 through
                    // checkFrameDurations and total duration at most 10000; static packs need a
                    // single frame.
                    if (animated) {
                        if (webPImage.getFrameCount() <= 1) {
                            throw new IllegalStateException("This pack is marked as animated sticker pack, all stickers should animate, sticker pack identifier: " + identifier + ", filename: " + fileName);
                        }
                        int[] frameDurations = webPImage.getFrameDurations();
                        Preconditions.checkExpressionNotNull(frameDurations, "webPImage.frameDurations");
                        checkFrameDurations(frameDurations, identifier, fileName);
                        if (webPImage.getDuration() > 10000) {
                            throw new IllegalStateException("Sticker animation max duration is: 10000 ms, current duration is: " + webPImage.getDuration() + " ms, sticker pack identifier: " + identifier + ", filename: " + fileName);
                        }
                    } else if (webPImage.getFrameCount() > 1) {
                        throw new IllegalStateException("This pack is not marked as sampleco sticker pack, all stickers should be static stickers, sticker pack identifier: " + identifier + ", filename: " + fileName);
                    }
                } catch (IllegalArgumentException e2) {
                    throw new IllegalStateException("Error parsing webp image, sticker pack identifier: " + identifier + ", filename: " + fileName, e2);
                }
            } catch (IOException e3) {
                throw new IllegalStateException("Cannot open sticker file: sticker pack identifier: " + identifier + ", filename: " + fileName, e3);
            }
        }
    }

    /**
     * Runs the Room query with no cancellation signal; the caller owns the returned cursor and
     * must close it.
     */
    public static final Cursor queryCursor(RoomDatabase database, RoomSQLiteQuery query) {
        Preconditions.checkParameterNotNull(database, "db");
        return database.query(query, null);
    }

    /**
     * Shifts the seconds value by -2082844800 and scales it to milliseconds, so an input of
     * 2082844800 maps to Date(0).
     */
    public static Date macTimeToDate(long timeIntervalSince1904) {
        return new Date((timeIntervalSince1904 + -2082844800) * 1000);
    }

    /**
     * Builds a list of certificate sets, each a list of base64-decoded byte arrays; a zero id or
     * an empty array yields an immutable empty list.
     */
    public static List loadByteArrayLists(Resources resources, int certificatesArrayResId) {
        if (certificatesArrayResId == 0) {
            return Collections.emptyList();
        }
        TypedArray certificatesArray = resources.obtainTypedArray(certificatesArrayResId);
        try {
            if (certificatesArray.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList result = new ArrayList();
            // Type 1 is TypedValue.TYPE_REFERENCE: the array then lists references to string
            // arrays, one set each, skipping zero ids; otherwise the array itself is read as the
            // only set of strings.
            if (certificatesArray.getType(0) == 1) {
                for (int i = 0; i < certificatesArray.length(); i++) {
                    int resourceId = certificatesArray.getResourceId(i, 0);
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList certificates = new ArrayList();
                        for (String str : stringArray) {
                            certificates.add(Base64.decode(str, 0));
                        }
                        result.add(certificates);
                    }
                }
            } else {
                String[] stringArray2 = resources.getStringArray(certificatesArrayResId);
                ArrayList certificates2 = new ArrayList();
                for (String str2 : stringArray2) {
                    certificates2.add(Base64.decode(str2, 0));
                }
                result.add(certificates2);
            }
            return result;
        } finally {
            // Recycled in finally on every path, including the early empty return.
            certificatesArray.recycle();
        }
    }

    /**
     * Renders bytes as an escaped string: quote, apostrophe and backslash (34, 39, 92) get a
     * backslash, bytes 7 to 13 get their letter escapes, printable ASCII passes through and
     * everything else becomes a three-digit octal escape.
     */
    public static String escapeString(ByteString bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int current = bytes.byteAt(i);
            if (current != 34) {
                if (current != 39) {
                    if (current != 92) {
                        switch (current) {
                            case 7:
                                sb.append("\\a");
                                continue;
                            case 8:
                                sb.append("\\b");
                                continue;
                            case 9:
                                sb.append("\\t");
                                continue;
                            case 10:
                                sb.append("\\n");
                                continue;
                            case 11:
                                sb.append("\\v");
                                continue;
                            case 12:
                                sb.append("\\f");
                                continue;
                            case 13:
                                sb.append("\\r");
                                continue;
                            default:
                                // Non-printable bytes become three-digit octal escapes
                                if (current < 32 || current > 126) {
                                    sb.append('\\');
                                    sb.append((char) (((current >>> 6) & 3) + 48));
                                    sb.append((char) (((current >>> 3) & 7) + 48));
                                    current = (current & 7) + 48;
                                }
                                sb.append((char) current);
                                continue;
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    /**
     * A string that java.net.URL cannot parse is logged and thrown as IllegalStateException
     * instead of returning false; a parsable URL is accepted only with the http or https scheme,
     * so an ftp URL returns false.
     */
    public static boolean isHttpOrHttpsUrl(String url) {
        Boolean boolValueOf;
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            Log.e("StickerPackValidator", "url: " + url + " is malformed");
            throw new IllegalStateException(Helpers.concat3("url: ", url, " is malformed"), e);
        }
        if (URLUtil.isHttpUrl(url)) {
            boolValueOf = Boolean.TRUE;
        } else {
            boolValueOf = URLUtil.isHttpsUrl(url) ? Boolean.TRUE : null;
        }
        return boolValueOf != null;
    }

    /**
     * Decodes a four-byte UTF-8 sequence into a surrogate pair at resultPos and resultPos + 1, so
     * resultArr needs two free slots. Bytes 2 to 4 must be continuation bytes, and the shifted-sum
     * test on the first two bytes rejects pairs outside the four-byte range.
     */
    public static void decodeFourByteUtf8(byte byte1, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos) throws InvalidProtocolBufferException {
        if (isNotUtf8Continuation(byte2) || (((byte1 << 28) + (byte2 + 112)) >> 30) != 0 || isNotUtf8Continuation(byte3) || isNotUtf8Continuation(byte4)) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
        int codePoint = ((byte2 & 63) << 12) | ((byte1 & 7) << 18) | ((byte3 & 63) << 6) | (byte4 & 63);
        // 55232 is 0xD800 minus 0x40, which folds the usual subtraction of 0x10000 into the high
        // surrogate; example U+1F600 gives 0xD83D and 0xDE00.
        resultArr[resultPos] = (char) ((codePoint >>> 10) + 55232);
        resultArr[resultPos + 1] = (char) ((codePoint & 1023) + 56320);
    }

    /**
     * Compares the parsed host with expectedHost by exact equality, so case and subdomains matter;
     * a malformed URL is logged and thrown as IllegalStateException.
     */
    public static boolean isUrlHostMatching(String url, String expectedHost) {
        Boolean boolValueOf;
        try {
            boolValueOf = Boolean.valueOf(Preconditions.areEqual(expectedHost, new URL(url).getHost()));
        } catch (MalformedURLException e) {
            Log.e("StickerPackValidator", "url: " + url + " is malformed");
            throw new IllegalStateException(Helpers.concat3("url: ", url, " is malformed"));
        }
        return boolValueOf.booleanValue();
    }

    /**
     * Resumes continuation with result, going through the dispatcher when it is a
     * DispatchedContinuation and resuming directly otherwise. A non-null queryCallback is stored
     * alongside a successful result so it can be called if cancellation drops that result.
     */
    public static final void resumeWithDispatched(Continuation continuation, Object result, Function1 queryCallback) {
        if (!(continuation instanceof DispatchedContinuation)) {
            continuation.resumeWith(result);
            return;
        }
        DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
        Throwable exception = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        // Failures become CompletedExceptionally; successes stay as they are or are paired with
        // the callback.
        Object state = exception == null ? queryCallback != null ? new CompletedWithCancellation(result, queryCallback) : result : new CompletedExceptionally(exception, false);
        Continuation delegate = dispatched.continuation;
        dispatched.getContext();
        CoroutineDispatcher dispatcher = dispatched.dispatcher;
        // When the dispatcher requires it, the state and mode are stored on the continuation and
        // it is handed to dispatch to run later.
        if (!dispatcher.isDispatchNeeded(dispatched.getContext())) {
            EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
            // If an unconfined loop is already running on this thread, the resume is queued into
            // it rather than run now, keeping nested resumes from deepening the stack.
            if (eventLoop.isUnconfinedLoopActive()) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                eventLoop.dispatchUnconfined(dispatched);
            } else {
                // The use count marks this thread's event loop busy while the resume runs inline;
                // it is decremented afterwards, or just before rethrowing if fatal-exception
                // handling itself throws.
                eventLoop.incrementUseCount(true);
                try {
                    Job job = (Job) dispatched.getContext().get(Job.Key);
                    // A cancelled Job makes the continuation receive the cancellation exception
                    // instead of result, after the pending state is offered to
                    // cancelCompletedResult.
                    if (job == null || job.isActive()) {
                        Object countOrElement = dispatched.countOrElement;
                        CoroutineContext context = delegate.getContext();
                        // The coroutine's thread context is installed for the inline resume and
                        // restored in finally, unless an UndispatchedCoroutine reports that it
                        // keeps the context.
                        Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                        UndispatchedCoroutine undispatched = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? kotlinx.coroutines.CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue) : null;
                        try {
                            delegate.resumeWith(result);
                        } finally {
                            if (undispatched == null || undispatched.clearThreadContext()) {
                                ThreadContextKt.restoreThreadContext(context, oldValue);
                            }
                        }
                    } else {
                        CancellationException cause = job.getCancellationException();
                        dispatched.cancelCompletedResult$kotlinx_coroutines_core(state, cause);
                        dispatched.resumeWith(kotlin.ResultKt.createFailure(cause));
                    }
                    // Drains unconfined tasks queued during the resume before returning.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (Throwable th) {
                    try {
                        dispatched.handleFatalException$kotlinx_coroutines_core(th, null);
                    } catch (Throwable fatal) {
                        eventLoop.decrementUseCount(true);
                        throw fatal;
                    }
                }
                eventLoop.decrementUseCount(true);
            }
        } else {
            dispatched._state = state;
            dispatched.resumeMode = 1;
            dispatcher.dispatch(dispatched.getContext(), dispatched);
        }
    }

    public static MoreObjects.ToStringHelper createClassNameLabel(Object obj) {
        return MoreObjects.toStringHelper(obj);
    }

    /**
     * Prefers the transition alpha and falls back to plain alpha for good once that method proves
     * missing; the flag is static, so one failure switches every instance.
     */
    public float getViewAlpha(View view) {
        if (alphaApiAvailable) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                alphaApiAvailable = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * Picks a browser package that offers a Custom Tabs service for web links and caches it in
     * customTabsPackageName. Order of preference: the only supporting package, then the default
     * handler if it supports the service and no app has specialized link handlers, then three
     * fixed browser packages in turn.
     */
    public static String getPreferredBrowserPackage(final Context context) {
        final String cached = customTabsPackageName;
        if (cached != null) {
            return cached;
        }
        final PackageManager packageManager = context.getPackageManager();
        // A fixed http URL is resolved to learn which activities handle web links in general.
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        final ResolveInfo defaultHandler = packageManager.resolveActivity(intent, 0);
        String defaultPackageName = null;
        if (defaultHandler != null) {
            defaultPackageName = defaultHandler.activityInfo.packageName;
        }
        final List<ResolveInfo> handlers = packageManager.queryIntentActivities(intent, 0);
        final ArrayList supportingPackages = new ArrayList();
        // A handler counts only if a service for the Custom Tabs action resolves inside its own
        // package.
        for (final ResolveInfo resolveInfo : handlers) {
            final Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                supportingPackages.add(resolveInfo.activityInfo.packageName);
            }
        }
        // Null is stored when nothing supports the service, and stays null when several do but
        // none matches below, so the lookup repeats on the next call.
        if (supportingPackages.isEmpty()) {
            customTabsPackageName = null;
        } else if (supportingPackages.size() == 1) {
            customTabsPackageName = (String) supportingPackages.get(0);
        } else if (!TextUtils.isEmpty((CharSequence) defaultPackageName) && !AppSettings.hasSpecializedHandlers(context, intent) && supportingPackages.contains((Object) defaultPackageName)) {
            customTabsPackageName = defaultPackageName;
        } else if (supportingPackages.contains((Object) "com.android.chrome")) {
            customTabsPackageName = "com.android.chrome";
        } else if (supportingPackages.contains((Object) "com.chrome.beta")) {
            customTabsPackageName = "com.chrome.beta";
        } else if (supportingPackages.contains((Object) "com.chrome.dev")) {
            customTabsPackageName = "com.chrome.dev";
        }
        return AppSettings.customTabsPackageName;
    }

    // True when an app other than a browser declares a handler for specific hosts and paths of the intent.
    private static boolean hasSpecializedHandlers(final Context context, final Intent intent) {
        try {
            // Flag 64 is GET_RESOLVED_FILTER, needed so resolveInfo.filter is filled in.
            final List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 64);
            if (handlers == null || handlers.size() == 0) {
                return false;
            }
            for (final ResolveInfo resolveInfo : handlers) {
                final IntentFilter filter = resolveInfo.filter;
                // A filter with at least one data authority and one data path counts as
                // specialized, and the first such handler returns true.
                if (filter == null || filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0 || resolveInfo.activityInfo == null) {
                    continue;
                }
                return true;
            }
            return false;
        } catch (RuntimeException ex) {
            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
            return false;
        }
    }

    /**
     * Same fallback as getViewAlpha using the same flag, so a failure in either method switches
     * both to plain alpha.
     */
    public void setViewAlpha(View view, float alpha) {
        if (alphaApiAvailable) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError unused) {
                alphaApiAvailable = false;
            }
        }
        view.setAlpha(alpha);
    }

    /**
     * Writes the hidden mViewFlags field by reflection, replacing bits 2 and 3 (mask 12) with
     * those in flags while keeping the rest. Example: current 0x0D and flags 0x04 give 0x05. flags
     * itself is not masked, so any other bits it carries are ORed in too; access errors are
     * ignored, and nothing is written when the field was not found.
     */
    public void setViewFlags(View view, int flags) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            // Set after the first attempt whether or not it succeeded, so a missing field is never
            // searched for again.
            viewFlagsFieldFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int currentFlags = field.getInt(view);
                // Clear the visibility bits before applying the new ones
                viewFlagsField.setInt(view, flags | (currentFlags & ~12));
            } catch (IllegalAccessException unused2) {
            }
        }
    }
}
